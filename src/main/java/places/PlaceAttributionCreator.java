/*
 * Writes and rebuilds zzp entries in the SafeParcel field format. write opens an object header,
 * writes the text as field 1, the code as field 2 and the version as field 1000, then closes the
 * header so the total length is recorded. readFromParcel reads fields by id up to that recorded
 * end. The Parcelable.Creator methods just pass the work to readFromParcel and createArray, and
 * both sides must use the same field ids.
 */
package places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.zzp;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PlaceAttributionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public static void write(zzp entry, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, entry.text, false);
        SafeParcelWriter.writeInt(parcel, 2, entry.code);
        SafeParcelWriter.writeInt(parcel, 1000, entry.versionCode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public zzp readFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        int versionCode = 0;
        String text = null;
        // Fields can arrive in any order. Ids it does not know are skipped, so a parcel with extra
        // fields still reads. A missing field keeps its default: 0 for code and version, null for
        // text.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The read succeeds only if it ends exactly at end. Going past end means a field's size
        // ran beyond the object, and a ParseException is thrown.
        if (parcel.dataPosition() == end) {
            return new zzp(versionCode, text, code);
        }
        throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public zzp[] createArray(int size) {
        return new zzp[size];
    }
}
