/*
 * Writes and reads a zzp in the SafeParcel format: a nested PlaceEntity under field 1, a float
 * likelihood under field 2 and the version code under field 1000. read looks fields up by id and
 * skips unknown ones, so field order in the parcel does not matter. createFromParcel and newArray
 * expose the pair through Parcelable.Creator.
 */
package places.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.location.places.internal.zzp;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PlaceLikelihoodCreator implements Parcelable.Creator {
    public static void write(zzp likelihood, Parcel parcel, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With false as the last argument, a null place is not written, so read returns a zzp with
        // a null place.
        SafeParcelWriter.writeParcelable(parcel, 1, likelihood.place, flags, false);
        SafeParcelWriter.writeFloat(parcel, 2, likelihood.likelihood);
        SafeParcelWriter.writeInt(parcel, 1000, likelihood.versionCode);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public zzp read(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        // Absent fields keep these defaults; a parcel with only field 2 gives version code 0, a
        // null place and the written likelihood.
        PlaceEntity placeEntity = null;
        float likelihood = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // The nested place is rebuilt with PlaceEntity.CREATOR rather than read field
                    // by field here.
                    placeEntity = SafeParcelReader.createParcelable(parcel, header, PlaceEntity.CREATOR);
                    break;
                case 2:
                    likelihood = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // This is the same overread check as for PlaceEntity: ending past end throws
        // ParseException.
        if (parcel.dataPosition() == end) {
            return new zzp(versionCode, placeEntity, likelihood);
        }
        StringBuilder stringBuilder = new StringBuilder(37);
        stringBuilder.append("Overread allowed size end=");
        stringBuilder.append(end);
        throw new SafeParcelReader.ParseException(stringBuilder.toString(), parcel);
    }

    public zzp[] createArray(int size) {
        return new zzp[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return read(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
