/*
 * Presents a DataHolder of places as a DataBuffer that is also an API Result. The constructor
 * reads the status and an attributions string from the holder's metadata once, so later calls
 * return those fixed values. get(i) creates a new PlaceRef for row i.
 */
package places;

import places.parcel.PlaceRef;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import data.DataBuffer;

public class PlaceBuffer extends DataBuffer<Place> implements Result {
    public final Status status;

    public final String attributions;

    public PlaceBuffer(DataHolder dataHolder) {
        super(dataHolder);
        this.status = StatusUtils.toStatus(dataHolder.getStatusCode());
        // Attributions is null when there is no metadata bundle or when the bundle has no value
        // under this key.
        this.attributions = (dataHolder == null || dataHolder.getMetadata() == null) ? null : dataHolder.getMetadata().getString("com.google.android.gms.location.places.PlaceBuffer.ATTRIBUTIONS_EXTRA_KEY");
    }

    @Nullable
    public CharSequence getAttributions() {
        return this.attributions;
    }

    @Override // Result
    public Status getStatus() {
        return this.status;
    }

    @Override
    public Place get(int i) {
        return new PlaceRef(this.dataHolder, i);
    }
}
