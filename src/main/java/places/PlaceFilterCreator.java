/*
 * Writes and rebuilds zzm requests in the SafeParcel field format. write stores a nested
 * PlaceFilter as field 2, then interval as 3, priority as 4 and expiration as 5, the flags from
 * r() and s() as 6 and 7, and the version as 1000. readFromParcel reads the fields in whatever
 * order they arrive until the object's end and passes them to the zzm constructor. The Creator
 * methods pass the work to readFromParcel and createArray.
 */
package places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.zzm;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PlaceFilterCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public static void write(zzm request, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Because of the false argument, a null filter is left out of the parcel rather than
        // written, so readFromParcel keeps filter at null.
        SafeParcelWriter.writeParcelable(parcel, 2, request.getFilter(), flags, false);
        SafeParcelWriter.writeLong(parcel, 3, request.getInterval());
        SafeParcelWriter.writeInt(parcel, 4, request.getPriority());
        SafeParcelWriter.writeLong(parcel, 5, request.getExpiration());
        SafeParcelWriter.writeBoolean(parcel, 6, request.r());
        SafeParcelWriter.writeBoolean(parcel, 7, request.s());
        SafeParcelWriter.writeInt(parcel, 1000, request.versionCode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public zzm readFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        PlaceFilter filter = null;
        // Defaults for fields that are missing: interval -1, priority -1, expiration
        // Long.MAX_VALUE, both flags false, version 0, filter null. For example, a parcel holding
        // only field 3 with value 5000 gives interval 5000 and every other value at these
        // defaults.
        long interval = -1;
        long expiration = Long.MAX_VALUE;
        int priority = -1;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // The nested filter is built by PlaceFilter.CREATOR from the bytes of field 2.
                    filter = SafeParcelReader.createParcelable(parcel, header, PlaceFilter.CREATOR);
                    break;
                case 3:
                    interval = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    priority = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    expiration = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Anything other than stopping exactly at end means a field ran past the object's declared
        // size, and parsing fails with a ParseException.
        if (parcel.dataPosition() == end) {
            // The order of the constructor arguments decides which slot each value fills: field 6
            // goes to the first boolean and field 7 to the second.
            return new zzm(versionCode, filter, interval, priority, expiration, firstFlag, secondFlag);
        }
        throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public zzm[] createArray(int size) {
        return new zzm[size];
    }
}
