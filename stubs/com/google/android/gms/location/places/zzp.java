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
    public final int e;
    /** The attribution text. */
    public final String f_2;
    /** The attribution's code. */
    public final int g;

    public zzp(int versionCode, String text, int code) {
        this.e = versionCode;
        this.f_2 = text;
        this.g = code;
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
        return e == that.e && g == that.g && Objects.equals(f_2, that.f_2);
    }

    @Override
    public int hashCode() {
        return Objects.hash(e, f_2, g);
    }
}
