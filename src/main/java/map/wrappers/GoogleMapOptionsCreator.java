package map.wrappers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import safeparcel.SafeParcelWriter;

/**
 * Creator that writes and reads GoogleMapOptions as a safe-parcel object whose fields are tagged
 * by numeric id rather than by position.
 */
public class GoogleMapOptionsCreator implements Parcelable.Creator<GoogleMapOptions> {
    /**
     * The ids written here must match the case labels in createFromParcel. Id 13 is used by
     * neither side, so the reader never sees it.
     */
    public static void write(GoogleMapOptions options, Parcel parcel, int flags) {
        // The start offset is kept so that finishObjectHeader can record the object's total length
        // once every field has been written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, options.B());
        SafeParcelWriter.writeByte(parcel, 2, options.F());
        SafeParcelWriter.writeByte(parcel, 3, options.G());
        SafeParcelWriter.writeInt(parcel, 4, options.u());
        // With false, a null value is left out of the parcel, and the reader then keeps its null
        // default for that id.
        SafeParcelWriter.writeParcelable(parcel, 5, options.c(), flags, false);
        SafeParcelWriter.writeByte(parcel, 6, options.H());
        SafeParcelWriter.writeByte(parcel, 7, options.I());
        SafeParcelWriter.writeByte(parcel, 8, options.J());
        SafeParcelWriter.writeByte(parcel, 9, options.K());
        SafeParcelWriter.writeByte(parcel, 10, options.L());
        SafeParcelWriter.writeByte(parcel, 11, options.M());
        SafeParcelWriter.writeByte(parcel, 12, options.N());
        SafeParcelWriter.writeByte(parcel, 14, options.O());
        SafeParcelWriter.writeByte(parcel, 15, options.P());
        SafeParcelWriter.writeFloatObject(parcel, 16, options.w(), false);
        SafeParcelWriter.writeFloatObject(parcel, 17, options.v(), false);
        SafeParcelWriter.writeParcelable(parcel, 18, options.r(), flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Backs newArray. Slots start as null, as Parcelable.Creator expects.
     */
    public GoogleMapOptions[] createArray(int size) {
        return new GoogleMapOptions[size];
    }

    @Override
    public GoogleMapOptions createFromParcel(Parcel parcel) {
        // Any id missing from the parcel keeps its default here: null for objects and floats, 0
        // for ints, and -1 for every byte field.
        Float field17 = null;
        int field4 = 0;
        Float field16 = null;
        LatLngBounds bounds = null;
        int field1 = 0;
        byte field15 = -1;
        byte field14 = -1;
        byte field12 = -1;
        byte field11 = -1;
        byte field10 = -1;
        byte field9 = -1;
        byte field8 = -1;
        byte field7 = -1;
        byte field6 = -1;
        byte field3 = -1;
        byte field2 = -1;
        CameraPosition position = null;
        // end marks where this object's data stops. Each field is read only while the position is
        // before it.
        int end = zzb.b(parcel);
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
                        field2 = zzb.l(parcel, header);
                        break;
                    }
                    case 3: {
                        field3 = zzb.l(parcel, header);
                        break;
                    }
                    case 4: {
                        field4 = zzb.n(parcel, header);
                        break;
                    }
                    case 5: {
                        position = zzb.a(parcel, header, CameraPosition.CREATOR);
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
                    case 11: {
                        field11 = zzb.l(parcel, header);
                        break;
                    }
                    case 12: {
                        field12 = zzb.l(parcel, header);
                        break;
                    }
                    case 14: {
                        field14 = zzb.l(parcel, header);
                        break;
                    }
                    case 15: {
                        field15 = zzb.l(parcel, header);
                        break;
                    }
                    case 16: {
                        field16 = zzb.t(parcel, header);
                        break;
                    }
                    case 17: {
                        field17 = zzb.t(parcel, header);
                        break;
                    }
                    case 18: {
                        bounds = zzb.a(parcel, header, LatLngBounds.CREATOR);
                        break;
                    }
                    default: {
                        // Unknown ids are skipped rather than rejected, so a parcel that carries
                        // extra fields still reads.
                        zzb.i(parcel, header);
                        break;
                    }
                }
            }
            else {
                break;
            }
        }

        // If the last field ran past end, the whole read fails instead of returning a partly
        // filled object.
        if(parcel.dataPosition() != end) {
            throw new zzb.zza(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }

        // Arguments follow the field ids in ascending order, with 13 absent. Reordering them would
        // silently swap fields that share a type.
        return new GoogleMapOptions(field1, field2, field3, field4, position, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field17, bounds);
    }

    @Override
    public GoogleMapOptions[] newArray(int size) {
        return this.createArray(size);
    }
}
