/*
 * Converts StreetViewPanoramaOptions to and from the SafeParcel form, where each field carries a
 * numeric id. write emits ids 1 through 10 inside an object header; createFromParcel reads them
 * back in any order, skips unknown ids and builds the options through MapOptionsParcelFields. Ids
 * and types must match between the two methods.
 */
package map.wrappers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.MapOptionsParcelFields;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class StreetViewPanoramaOptionsCreator implements Parcelable.Creator<StreetViewPanoramaOptions> {
    public static void write(StreetViewPanoramaOptions options, Parcel parcel, int flags) {
        // The returned position lets finishObjectHeader write the total length, which
        // createFromParcel uses as its end bound.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, MapOptionsParcelFields.versionCode(options));
        // With the last argument false, a null value is omitted; the same holds for ids 3 to 5,
        // and the reader then keeps null for that id.
        SafeParcelWriter.writeParcelable(parcel, 2, options.getStreetViewPanoramaCamera(), flags, false);
        SafeParcelWriter.writeString(parcel, 3, options.getPanoramaId(), false);
        SafeParcelWriter.writeParcelable(parcel, 4, options.getPosition(), flags, false);
        // Radius is a nullable Integer written as an object field, so absent and zero stay
        // distinct: absent reads back as null, zero as 0.
        SafeParcelWriter.writeIntegerObject(parcel, 5, options.getRadius(), false);
        // Flags go out as raw bytes from MapOptionsParcelFields and come back unchanged into the
        // factory.
        SafeParcelWriter.writeByte(parcel, 6, MapOptionsParcelFields.userNavigationEnabled(options));
        SafeParcelWriter.writeByte(parcel, 7, MapOptionsParcelFields.zoomGesturesEnabled(options));
        SafeParcelWriter.writeByte(parcel, 8, MapOptionsParcelFields.panningGesturesEnabled(options));
        SafeParcelWriter.writeByte(parcel, 9, MapOptionsParcelFields.streetNamesEnabled(options));
        SafeParcelWriter.writeByte(parcel, 10, MapOptionsParcelFields.useViewLifecycleInFragment(options));
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public StreetViewPanoramaOptions[] createArray(int size) {
        return new StreetViewPanoramaOptions[size];
    }

    @Override
    public StreetViewPanoramaOptions createFromParcel(Parcel parcel) {
        int versionCode = 0;
        StreetViewPanoramaCamera camera = null;
        // Returns the absolute end of this object, so the loop reads only its own fields.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Flag bytes default to 0 here when their id is missing, unlike the -1 defaults in
        // GoogleMapOptionsCreator.
        byte userNavigationEnabled = 0;
        byte zoomGesturesEnabled = 0;
        byte panningGesturesEnabled = 0;
        byte streetNamesEnabled = 0;
        byte useViewLifecycleInFragment = 0;
        String panoramaId = null;
        LatLng position = null;
        Integer radius = null;
        // Read fields by id until the end of the object; unknown ids are skipped.
        while(true) {
            if(parcel.dataPosition() < end) {
                // The header holds the id and the field's length; the id picks the case and the
                // read call consumes that length.
                int header = SafeParcelReader.readHeader(parcel);
                // A repeated id overwrites the earlier value.
                switch(SafeParcelReader.getFieldId(header)) {
                    case 1: {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                        break;
                    }
                    case 2: {
                        camera = SafeParcelReader.createParcelable(parcel, header, StreetViewPanoramaCamera.CREATOR);
                        break;
                    }
                    case 3: {
                        panoramaId = SafeParcelReader.createString(parcel, header);
                        break;
                    }
                    case 4: {
                        position = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                        break;
                    }
                    case 5: {
                        radius = SafeParcelReader.readIntegerObject(parcel, header);
                        break;
                    }
                    case 6: {
                        userNavigationEnabled = SafeParcelReader.readByte(parcel, header);
                        break;
                    }
                    case 7: {
                        zoomGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                        break;
                    }
                    case 8: {
                        panningGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                        break;
                    }
                    case 9: {
                        streetNamesEnabled = SafeParcelReader.readByte(parcel, header);
                        break;
                    }
                    case 10: {
                        useViewLifecycleInFragment = SafeParcelReader.readByte(parcel, header);
                        break;
                    }
                    default: {
                        // Ids outside 1 to 10 are skipped by their length, so extra fields do not
                        // break parsing.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
            }
            else {
                break;
            }
        }

        // Ending beyond end means a field overran the object; ParseException is thrown rather than
        // returning options from misaligned data.
        if(parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }

        // Every decoded value, defaults included, goes to the factory in id order.
        return MapOptionsParcelFields.newStreetViewPanoramaOptions(versionCode, camera, panoramaId, position, radius, userNavigationEnabled, zoomGesturesEnabled, panningGesturesEnabled, streetNamesEnabled, useViewLifecycleInFragment);
    }

    @Override
    public StreetViewPanoramaOptions[] newArray(int size) {
        return this.createArray(size);
    }
}
