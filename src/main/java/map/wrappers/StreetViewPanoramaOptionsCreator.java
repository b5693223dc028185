package map.wrappers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import safeparcel.SafeParcelWriter;

/**
 * Creator that writes and reads StreetViewPanoramaOptions as a safe-parcel object tagged with
 * field ids 1 through 10.
 */
public class StreetViewPanoramaOptionsCreator implements Parcelable.Creator<StreetViewPanoramaOptions> {
    /**
     * The ids must match the case labels in createFromParcel. A null camera, string, position or
     * Integer is left out because false is passed.
     */
    public static void write(StreetViewPanoramaOptions options, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, options.v());
        SafeParcelWriter.writeParcelable(parcel, 2, options.s(), flags, false);
        SafeParcelWriter.writeString(parcel, 3, options.c(), false);
        SafeParcelWriter.writeParcelable(parcel, 4, options.getPosition(), flags, false);
        SafeParcelWriter.writeIntegerObject(parcel, 5, options.q(), false);
        SafeParcelWriter.writeByte(parcel, 6, options.z());
        SafeParcelWriter.writeByte(parcel, 7, options.y());
        SafeParcelWriter.writeByte(parcel, 8, options.A());
        SafeParcelWriter.writeByte(parcel, 9, options.B());
        SafeParcelWriter.writeByte(parcel, 10, options.x());
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public StreetViewPanoramaOptions[] createArray(int size) {
        return new StreetViewPanoramaOptions[size];
    }

    @Override
    public StreetViewPanoramaOptions createFromParcel(Parcel parcel) {
        // Byte fields default to 0 here, unlike the -1 used in GoogleMapOptionsCreator. A missing
        // id therefore reads as 0.
        int field1 = 0;
        StreetViewPanoramaCamera camera = null;
        int end = zzb.b(parcel);
        byte field6 = 0;
        byte field7 = 0;
        byte field8 = 0;
        byte field9 = 0;
        byte field10 = 0;
        String field3 = null;
        LatLng position = null;
        // This stays null when id 5 is absent, so the constructor receives a null Integer and not
        // 0.
        Integer field5 = null;
        // Read fields by id until the end of the object; unknown ids are skipped.
        while(true) {
            if(parcel.dataPosition() < end) {
                int header = zzb.a(parcel);
                switch(zzb.a(header)) {
                    case 1: {
                        field1 = zzb.n(parcel, header);
                        break;
                    }
                    case 2: {
                        camera = zzb.a(parcel, header, StreetViewPanoramaCamera.CREATOR);
                        break;
                    }
                    case 3: {
                        field3 = zzb.x(parcel, header);
                        break;
                    }
                    case 4: {
                        position = zzb.a(parcel, header, LatLng.CREATOR);
                        break;
                    }
                    case 5: {
                        field5 = zzb.o(parcel, header);
                        break;
                    }
                    case 6: {
                        field6 = zzb.l(parcel, header);
                        break;
                    }
                    case 7: {
                        field7 = zzb.l(parcel, header);
                        break;
                    }
                    case 8: {
                        field8 = zzb.l(parcel, header);
                        break;
                    }
                    case 9: {
                        field9 = zzb.l(parcel, header);
                        break;
                    }
                    case 10: {
                        field10 = zzb.l(parcel, header);
                        break;
                    }
                    default: {
                        zzb.i(parcel, header);
                        break;
                    }
                }
            }
            else {
                break;
            }
        }

        // Reading past end means the last field claimed more bytes than the object holds. The read
        // is rejected.
        if(parcel.dataPosition() != end) {
            throw new zzb.zza(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }

        // Argument order follows the field ids. Swapping ids 6 to 10 would pass byte values to the
        // wrong parameters without any error.
        return new StreetViewPanoramaOptions(field1, camera, field3, position, field5, field6, field7, field8, field9, field10);
    }

    @Override
    public StreetViewPanoramaOptions[] newArray(int size) {
        return this.createArray(size);
    }
}
