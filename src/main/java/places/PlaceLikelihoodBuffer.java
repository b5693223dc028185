/*
 * Presents each row of a DataHolder as a place paired with its likelihood, along with a request
 * status derived from the holder's status code. get builds a new result on each call: PlaceRef
 * reads the row's place, LikelihoodRef reads the float column of the same row, and both are passed
 * to zzp.
 */
package places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.location.places.internal.zzp;

import data.DataBuffer;

import places.parcel.PlaceRef;

/**
 * The places the device may be at, each with its likelihood (rows with a place and a
 * "place_likelihood" column), and the status of the request.
 */
public class PlaceLikelihoodBuffer extends DataBuffer<PlaceLikelihood> implements Result {
    public static final String COLUMN_LIKELIHOOD = "place_likelihood";

    public final Status status;

    public PlaceLikelihoodBuffer(DataHolder dataHolder) {
        super(dataHolder);
        // The status is computed once, so a buffer built on DataHolder.empty(API_NOT_CONNECTED)
        // reports that code with the name StatusUtils gives it.
        this.status = StatusUtils.toStatus(dataHolder.getStatusCode());
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public PlaceLikelihood get(int i) {
        // Freezing copies the row out, so the returned place stays usable after this buffer is
        // released; i must be a valid row index.
        PlaceEntity place = (PlaceEntity) new PlaceRef(this.dataHolder, i).freeze();
        return new zzp(0, place, new LikelihoodRef(this.dataHolder, i).getLikelihood());
    }

    static final class LikelihoodRef extends DataBufferRef {
        LikelihoodRef(DataHolder dataHolder, int row) {
            super(dataHolder, row);
        }

        float getLikelihood() {
            return getFloat(COLUMN_LIKELIHOOD);
        }
    }
}
