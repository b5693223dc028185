/*
 * Stores a place in a DataHolder row as marshalled Parcel bytes and reads it back. toBytes writes
 * a PlaceEntity into a pooled Parcel, and freeze unmarshals the row's bytes into a new
 * PlaceEntity. Every getter calls freeze afresh, so reading several fields parses the row several
 * times; a caller that needs many fields can freeze once and read from the result.
 */
package places.parcel;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Locale;

import places.Place;

/**
 * One row of a place buffer. The row's "place_data" column holds the place as parcel bytes (see
 * toBytes); freeze reads them back into a PlaceEntity and every getter reads from that.
 */
public class PlaceRef extends DataBufferRef implements Place {
    public static final String COLUMN_PLACE_DATA = "place_data";

    public PlaceRef(DataHolder dataHolder, int row) {
        super(dataHolder, row);
    }

    /** The bytes a place is stored as in the "place_data" column. */
    public static byte[] toBytes(PlaceEntity place) {
        // Parcels come from a pool. The finally block returns this one even if writing fails, and
        // marshall copies the bytes out before that.
        Parcel parcel = Parcel.obtain();
        try {
            // Marshalled Parcel bytes are meant to be read back on the same platform through
            // freeze, not kept in persistent storage.
            place.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public Place freeze() {
        // The column must hold bytes written by toBytes.
        byte[] bytes = getByteArray(COLUMN_PLACE_DATA);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data, so it is reset to 0 before
            // createFromParcel reads.
            parcel.setDataPosition(0);
            return PlaceEntity.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public CharSequence getAddress() {
        // Each getter unmarshals the whole row again and returns one field of the new entity.
        return freeze().getAddress();
    }

    @Override
    public String getId() {
        return freeze().getId();
    }

    @Override
    public Locale getLocale() {
        return freeze().getLocale();
    }

    @Override
    public LatLng getLatLng() {
        return freeze().getLatLng();
    }

    @Override
    public List<Integer> getPlaceTypes() {
        return freeze().getPlaceTypes();
    }

    @Override
    public CharSequence getAttributions() {
        return freeze().getAttributions();
    }

    @Override
    public float getRating() {
        return freeze().getRating();
    }

    @Override
    public LatLngBounds getViewport() {
        return freeze().getViewport();
    }

    @Override
    public int getPriceLevel() {
        return freeze().getPriceLevel();
    }

    @Override
    public Uri getWebsiteUri() {
        return freeze().getWebsiteUri();
    }

    @Override
    public CharSequence getPhoneNumber() {
        return freeze().getPhoneNumber();
    }

    @Override
    public CharSequence getName() {
        return freeze().getName();
    }
}
