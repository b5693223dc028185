/*
 * Presents DataHolder rows as photo metadata. Unlike the place buffers it is not a Result, and
 * get(i) creates a new PlacePhotoMetadataRef for row i.
 */
package places;

import places.parcel.PlacePhotoMetadataRef;

import com.google.android.gms.common.data.DataHolder;

import data.DataBuffer;

public class PlacePhotoMetadataBuffer extends DataBuffer<PlacePhotoMetadata> {
    public PlacePhotoMetadataBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public PlacePhotoMetadata get(int i) {
        return new PlacePhotoMetadataRef(this.dataHolder, i);
    }
}
