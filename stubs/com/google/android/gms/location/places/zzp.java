// Stand-in for legacy Play services Places (com.google.android.gms:play-services-places, not served here;
// its obfuscated attribution entry): a version code, an attribution text and a code, parcelled by
// places.PlaceAttributionCreator.
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import places.PlaceAttributionCreator;

public final class zzp implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzp> CREATOR = new PlaceAttributionCreator();

    /** Version code. */
    public final int versionCode;
    /** The attribution text. */
    public final String text;
    /** The attribution's code. */
    public final int code;

    public zzp(int versionCode, String text, int code) {
        this.versionCode = versionCode;
        this.text = text;
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PlaceAttributionCreator.write(this, dest, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof zzp)) {
            return false;
        }
        zzp that = (zzp) other;
        return versionCode == that.versionCode && code == that.code && Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(versionCode, text, code);
    }
}
