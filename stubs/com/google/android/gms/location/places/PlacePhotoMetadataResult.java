// Stand-in for legacy Play services Places (com.google.android.gms:play-services-places, not served here;
// PlacePhotoMetadataResult): the outcome of a photo metadata request, with the rows of photo metadata.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public class PlacePhotoMetadataResult implements Result {
    private final Status status;
    private final DataHolder dataHolder;

    public PlacePhotoMetadataResult(Status status, DataHolder dataHolder) {
        this.status = status;
        this.dataHolder = dataHolder;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    /** The photo metadata rows (wrap in places.PlacePhotoMetadataBuffer to read them). */
    public DataHolder getDataHolder() {
        return dataHolder;
    }
}
