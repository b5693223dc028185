/*
 * Converts GoogleMapOptions to and from the SafeParcel form, where every field is written with a
 * numeric id and read back by that id. write emits ids 1 through 18, except 13, inside an object
 * header whose length is filled in at the end. createFromParcel walks the fields in whatever order
 * they appear and rebuilds the options through MapOptionsParcelFields. The two methods must agree
 * on each id and its type, so changing one means changing the other. newArray delegates to
 * createArray to meet the Parcelable.Creator contract.
 */
package map.wrappers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapOptionsParcelFields;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GoogleMapOptionsCreator implements Parcelable.Creator<GoogleMapOptions> {
    public static void write(GoogleMapOptions options, Parcel parcel, int flags) {
        // beginObjectHeader reserves a header and returns its position; finishObjectHeader at the
        // end uses it to record the object's byte length, which the reader turns into its end
        // bound.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, MapOptionsParcelFields.versionCode(options));
        // Flag settings are written as the raw bytes MapOptionsParcelFields returns, and
        // createFromParcel hands the same bytes back unchanged.
        SafeParcelWriter.writeByte(parcel, 2, MapOptionsParcelFields.zOrderOnTop(options));
        SafeParcelWriter.writeByte(parcel, 3, MapOptionsParcelFields.useViewLifecycleInFragment(options));
        SafeParcelWriter.writeInt(parcel, 4, options.getMapType());
        // With the last argument false, a null camera is omitted rather than written, and the
        // reader then keeps its null default for id 5.
        SafeParcelWriter.writeParcelable(parcel, 5, options.getCamera(), flags, false);
        SafeParcelWriter.writeByte(parcel, 6, MapOptionsParcelFields.zoomControlsEnabled(options));
        SafeParcelWriter.writeByte(parcel, 7, MapOptionsParcelFields.compassEnabled(options));
        SafeParcelWriter.writeByte(parcel, 8, MapOptionsParcelFields.scrollGesturesEnabled(options));
        SafeParcelWriter.writeByte(parcel, 9, MapOptionsParcelFields.zoomGesturesEnabled(options));
        SafeParcelWriter.writeByte(parcel, 10, MapOptionsParcelFields.tiltGesturesEnabled(options));
        SafeParcelWriter.writeByte(parcel, 11, MapOptionsParcelFields.rotateGesturesEnabled(options));
        SafeParcelWriter.writeByte(parcel, 12, MapOptionsParcelFields.liteMode(options));
        // Id 13 is neither written here nor read below; a parcel that carries it goes through
        // skipUnknownField.
        SafeParcelWriter.writeByte(parcel, 14, MapOptionsParcelFields.mapToolbarEnabled(options));
        SafeParcelWriter.writeByte(parcel, 15, MapOptionsParcelFields.ambientEnabled(options));
        // Nullable Float preferences; with false a null value is omitted, so the reader's
        // minZoomPreference and maxZoomPreference stay null.
        SafeParcelWriter.writeFloatObject(parcel, 16, options.getMinZoomPreference(), false);
        SafeParcelWriter.writeFloatObject(parcel, 17, options.getMaxZoomPreference(), false);
        SafeParcelWriter.writeParcelable(parcel, 18, options.getLatLngBoundsForCameraTarget(), flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public GoogleMapOptions[] createArray(int size) {
        return new GoogleMapOptions[size];
    }

    @Override
    public GoogleMapOptions createFromParcel(Parcel parcel) {
        // Each local holds the value used when its id is absent from the parcel: null for objects,
        // 0 for ints and -1 for the flag bytes.
        Float maxZoomPreference = null;
        int mapType = 0;
        Float minZoomPreference = null;
        LatLngBounds bounds = null;
        int versionCode = 0;
        byte ambientEnabled = -1;
        byte mapToolbarEnabled = -1;
        byte liteMode = -1;
        byte rotateGesturesEnabled = -1;
        byte tiltGesturesEnabled = -1;
        byte zoomGesturesEnabled = -1;
        byte scrollGesturesEnabled = -1;
        byte compassEnabled = -1;
        byte zoomControlsEnabled = -1;
        byte useViewLifecycleInFragment = -1;
        byte zOrderOnTop = -1;
        CameraPosition position = null;
        // Reads this object's header and returns the absolute position where it ends, so the loop
        // below stops at this object's data even when more follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Read fields by id until the end of the object; unknown ids are skipped.
        while(true) {
            if(parcel.dataPosition() < end) {
                // The header carries the field id and its length; getFieldId picks the id for the
                // switch, and each read call uses the length from the same header.
                int header = SafeParcelReader.readHeader(parcel);
                // If an id appears twice, the later value overwrites the earlier one.
                switch(SafeParcelReader.getFieldId(header)) {
                    case 1: {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                        break;
                    }
                    case 2: {
                        zOrderOnTop = SafeParcelReader.readByte(parcel, header);
                        break;
                    }
                    case 3: {
                        useViewLifecycleInFragment = SafeParcelReader.readByte(parcel, header);
                        break;
                    }
                    case 4: {
                        mapType = SafeParcelReader.readInt(parcel, header);
                        break;
                    }
                    case 5: {
                        position = SafeParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
                        break;
                    }
                    case 6: {
                        zoomControlsEnabled = SafeParcelReader.readByte(parcel, header);
                        break;
                    }
                    case 7: {
                        compassEnabled = SafeParcelReader.readByte(parcel, header);
                        break;
                    }
                    case 8: {
                        scrollGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                        break;
                    }
                    case 9: {
                        zoomGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                        break;
                    }
                    case 10: {
                        tiltGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                        break;
                    }
                    case 11: {
                        rotateGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                        break;
                    }
                    case 12: {
                        liteMode = SafeParcelReader.readByte(parcel, header);
                        break;
                    }
                    case 14: {
                        mapToolbarEnabled = SafeParcelReader.readByte(parcel, header);
                        break;
                    }
                    case 15: {
                        ambientEnabled = SafeParcelReader.readByte(parcel, header);
                        break;
                    }
                    case 16: {
                        minZoomPreference = SafeParcelReader.readFloatObject(parcel, header);
                        break;
                    }
                    case 17: {
                        maxZoomPreference = SafeParcelReader.readFloatObject(parcel, header);
                        break;
                    }
                    case 18: {
                        bounds = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                        break;
                    }
                    default: {
                        // Ids this reader does not handle, including 13 and any above 18, are
                        // jumped over by their length, so parcels carrying extra fields still
                        // parse.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                }
            }
            else {
                break;
            }
        }

        // Ending past end means the last field's length ran over the object's bounds; that raises
        // ParseException instead of returning options built from misaligned data.
        if(parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }

        // Passes every decoded value, defaults included, in id order to build the options object.
        return MapOptionsParcelFields.newGoogleMapOptions(versionCode, zOrderOnTop, useViewLifecycleInFragment, mapType, position, zoomControlsEnabled, compassEnabled, scrollGesturesEnabled, zoomGesturesEnabled, tiltGesturesEnabled, rotateGesturesEnabled, liteMode, mapToolbarEnabled, ambientEnabled, minZoomPreference, maxZoomPreference, bounds);
    }

    @Override
    public GoogleMapOptions[] newArray(int size) {
        return this.createArray(size);
    }
}
