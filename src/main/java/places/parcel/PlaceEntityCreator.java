/*
 * Serializes a PlaceEntity into a Parcel in the SafeParcel format and rebuilds one from it. write
 * puts each property under a fixed numeric field id inside an object header, and read walks the
 * fields by id. The two methods must therefore agree on every id and type, but the order in which
 * fields appear does not matter to read. createFromParcel and newArray let the class serve as a
 * Parcelable.Creator, delegating to read and createArray.
 */
package places.parcel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.location.places.internal.zzs;
import com.google.android.gms.location.places.internal.zzu;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PlaceEntityCreator implements Parcelable.Creator {
    /**
     * Fields are written in the order shown, but read looks each one up by id, so placing field
     * 1000 between 7 and 8 does no harm; ids 12 and 18 are never written. Passing false as the
     * last argument leaves a null value out of the parcel, and read then keeps its null default.
     */
    public static void write(PlaceEntity placeEntity, Parcel parcel, int flags) {
        // beginObjectHeader returns the position that finishObjectHeader later needs to fill in
        // the object's total size; without that size, validateObjectHeader in read cannot find
        // where the object ends.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, placeEntity.getId(), false);
        SafeParcelWriter.writeBundle(parcel, 2, placeEntity.u(), false);
        // flags is handed to each nested parcelable so it writes itself with the same flags the
        // outer call received.
        SafeParcelWriter.writeParcelable(parcel, 3, placeEntity.w(), flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, placeEntity.getLatLng(), flags, false);
        SafeParcelWriter.writeFloat(parcel, 5, placeEntity.c());
        SafeParcelWriter.writeParcelable(parcel, 6, placeEntity.getViewport(), flags, false);
        SafeParcelWriter.writeString(parcel, 7, placeEntity.v(), false);
        SafeParcelWriter.writeInt(parcel, 1000, placeEntity.versionCode);
        SafeParcelWriter.writeParcelable(parcel, 8, placeEntity.getWebsiteUri(), flags, false);
        SafeParcelWriter.writeBoolean(parcel, 9, placeEntity.s());
        SafeParcelWriter.writeFloat(parcel, 10, placeEntity.getRating());
        SafeParcelWriter.writeInt(parcel, 11, placeEntity.getPriceLevel());
        SafeParcelWriter.writeIntegerList(parcel, 13, placeEntity.getPlaceTypes(), false);
        // These casts require the getters to return a String or null; any other object type throws
        // ClassCastException here.
        SafeParcelWriter.writeString(parcel, 14, (String) placeEntity.getAttributions(), false);
        SafeParcelWriter.writeString(parcel, 15, (String) placeEntity.getPhoneNumber(), false);
        SafeParcelWriter.writeString(parcel, 16, placeEntity.q(), false);
        SafeParcelWriter.writeStringList(parcel, 17, placeEntity.r(), false);
        SafeParcelWriter.writeString(parcel, 19, (String) placeEntity.getName(), false);
        SafeParcelWriter.writeIntegerList(parcel, 20, placeEntity.g(), false);
        SafeParcelWriter.writeParcelable(parcel, 21, placeEntity.t(), flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * Every local starts at the value read returns when its field is absent: null for objects, and
     * 0, 0.0f or false for primitives. For example, a parcel holding only fields 1 and 1000 yields
     * an entity with that id and version code, priceLevel 0, rating 0.0f and permanentlyClosed
     * false.
     */
    public PlaceEntity read(Parcel parcel) {
        ArrayList<Integer> typesList = null;
        LatLngBounds latLngBounds = null;
        String address = null;
        int priceLevel = 0;
        Uri uri = null;
        boolean permanentlyClosed = false;
        float rating = 0.0f;
        float level = 0.0f;
        zzu extraData = null;
        int versionCode = 0;
        zzs placeData = null;
        ArrayList<Integer> placeTypes = null;
        ArrayList<String> stringList = null;
        String attributions = null;
        Bundle bundle = null;
        String phoneNumber = null;
        String note = null;
        String name = null;
        String id = null;
        LatLng latLng = null;
        // validateObjectHeader reads the object header and returns the position just past this
        // object's data, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Each header carries a field id, and the matching case reads exactly that field's
            // data, leaving the position at the next header.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 3:
                    placeData = SafeParcelReader.createParcelable(parcel, header, zzs.CREATOR);
                    break;
                case 4:
                    latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 5:
                    level = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 6:
                    latLngBounds = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    break;
                case 7:
                    address = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 9:
                    permanentlyClosed = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    rating = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 11:
                    priceLevel = SafeParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    placeTypes = SafeParcelReader.createIntegerList(parcel, header);
                    break;
                case 14:
                    attributions = SafeParcelReader.createString(parcel, header);
                    break;
                case 15:
                    phoneNumber = SafeParcelReader.createString(parcel, header);
                    break;
                case 16:
                    note = SafeParcelReader.createString(parcel, header);
                    break;
                case 17:
                    stringList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 19:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 20:
                    typesList = SafeParcelReader.createIntegerList(parcel, header);
                    break;
                case 21:
                    extraData = SafeParcelReader.createParcelable(parcel, header, zzu.CREATOR);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                // Unknown ids are skipped rather than rejected, so a parcel with extra fields
                // still parses.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The loop stops once the position reaches or passes end. Ending past end means a field
        // read more bytes than the header allowed, so the object is rejected with ParseException
        // instead of being returned.
        if (parcel.dataPosition() == end) {
            // Arguments are positional and follow the constructor, not id order. Field 20 (typesList)
            // comes before field 13 (placeTypes), and field 5 (level) comes before field 10
            // (rating).
            return new PlaceEntity(versionCode, id, typesList, placeTypes, bundle, name, attributions, phoneNumber, note, stringList, latLng, level, latLngBounds, address, uri, permanentlyClosed, rating, priceLevel, placeData, extraData);
        }
        // 37 is only the builder's initial capacity; the builder grows as needed once end is
        // appended.
        StringBuilder stringBuilder = new StringBuilder(37);
        stringBuilder.append("Overread allowed size end=");
        stringBuilder.append(end);
        throw new SafeParcelReader.ParseException(stringBuilder.toString(), parcel);
    }

    public PlaceEntity[] createArray(int size) {
        return new PlaceEntity[size];
    }

    /**
     * The Creator interface is used with raw types, so these methods return Object and Object[]
     * and delegate to the typed read and createArray.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        return read(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
