// Stand-in for legacy Play services Places (com.google.android.gms:play-services-places, not served here;
// its obfuscated the extended details of a place (field 21 of PlaceEntity)): a list of text values.
package com.google.android.gms.location.places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class zzu implements Parcelable {
    public static final Parcelable.Creator<zzu> CREATOR = new Parcelable.Creator<zzu>() {
        @Override
        public zzu createFromParcel(Parcel in) {
            List<String> values = new ArrayList<>();
            in.readStringList(values);
            return new zzu(values);
        }

        @Override
        public zzu[] newArray(int size) {
            return new zzu[size];
        }
    };

    private final List<String> values;

    public zzu(List<String> values) {
        this.values = values == null ? new ArrayList<String>() : new ArrayList<>(values);
    }

    public List<String> getValues() {
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(values);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof zzu && values.equals(((zzu) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
