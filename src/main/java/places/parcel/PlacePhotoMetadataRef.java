/*
 * Reads one photo's width, height and attributions from a DataHolder row, and freeze copies them
 * into an immutable Frozen value. Every photo request, from the row or from the copy, goes through
 * photoResult. That returns a completed PendingResult with API_NOT_CONNECTED and no photo, so no
 * image is ever loaded and the requested sizes have no effect.
 */
package places.parcel;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.location.places.PlacePhotoResult;

import places.PlacePhotoMetadata;
import places.StatusUtils;

/**
 * One row of a photo metadata buffer: columns "photo_width", "photo_height" and
 * "photo_attributions". The photos themselves come from the Places service, which this client
 * cannot reach, so a photo request completes at once with an API_NOT_CONNECTED status.
 */
public class PlacePhotoMetadataRef extends DataBufferRef implements PlacePhotoMetadata {
    public static final String COLUMN_WIDTH = "photo_width";
    public static final String COLUMN_HEIGHT = "photo_height";
    public static final String COLUMN_ATTRIBUTIONS = "photo_attributions";

    public PlacePhotoMetadataRef(DataHolder dataHolder, int row) {
        super(dataHolder, row);
    }

    static PendingResult<PlacePhotoResult> photoResult() {
        // Each call builds a new completed result. The null second argument means the result has
        // no photo, so callers must check the status before reading it.
        return PendingResults.immediatePendingResult(
                new PlacePhotoResult(StatusUtils.toStatus(CommonStatusCodes.API_NOT_CONNECTED), null));
    }

    @Override
    public CharSequence getAttributions() {
        // Attributions are null, not empty, when the column is missing or its cell is null.
        return hasColumn(COLUMN_ATTRIBUTIONS) && !hasNull(COLUMN_ATTRIBUTIONS) ? getString(COLUMN_ATTRIBUTIONS) : null;
    }

    @Override
    public PendingResult<PlacePhotoResult> getPhoto(GoogleApiClient googleApiClient) {
        // Passes on the row's own size, but getScaledPhoto ignores sizes, so the result is the
        // same unavailable one.
        return getScaledPhoto(googleApiClient, getWidth(), getHeight());
    }

    @Override
    public PendingResult<PlacePhotoResult> getScaledPhoto(GoogleApiClient googleApiClient, int width, int height) {
        return photoResult();
    }

    @Override
    public int getWidth() {
        // A missing column reads as 0, and only the column's presence is checked.
        return hasColumn(COLUMN_WIDTH) ? getInteger(COLUMN_WIDTH) : 0;
    }

    @Override
    public int getHeight() {
        return hasColumn(COLUMN_HEIGHT) ? getInteger(COLUMN_HEIGHT) : 0;
    }

    @Override
    public PlacePhotoMetadata freeze() {
        // The values are read once, so the copy keeps working after the buffer is released. A row
        // without size columns freezes to 0 x 0.
        return new Frozen(getAttributions(), getWidth(), getHeight());
    }

    /** Photo metadata copied out of its buffer, usable after the buffer is released. */
    static final class Frozen implements PlacePhotoMetadata {
        private final CharSequence attributions;
        private final int width;
        private final int height;

        Frozen(CharSequence attributions, int width, int height) {
            this.attributions = attributions;
            this.width = width;
            this.height = height;
        }

        @Override
        public CharSequence getAttributions() {
            return attributions;
        }

        @Override
        public PendingResult<PlacePhotoResult> getPhoto(GoogleApiClient googleApiClient) {
            // The copy has no photo source either and returns the same unavailable result as the
            // row.
            return photoResult();
        }

        @Override
        public PendingResult<PlacePhotoResult> getScaledPhoto(GoogleApiClient googleApiClient, int width, int height) {
            return photoResult();
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public PlacePhotoMetadata freeze() {
            // The copy holds its own values, so it returns itself.
            return this;
        }

        @Override
        public boolean isDataValid() {
            // The copy never reads a buffer, so it always reports valid data.
            return true;
        }
    }
}
