// Stand-in for legacy Play services Places (com.google.android.gms:play-services-places, not served here;
// its obfuscated a nested detail of a place (field 3 of PlaceEntity)): a list of text values.
package com.google.android.gms.location.places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class zzs implements Parcelable {
    public static final Parcelable.Creator<zzs> CREATOR = new Parcelable.Creator<zzs>() {
        @Override
        public zzs createFromParcel(Parcel in) {
            List<String> values = new ArrayList<>();
            in.readStringList(values);
            return new zzs(values);
        }

        @Override
        public zzs[] newArray(int size) {
            return new zzs[size];
        }
    };

    private final List<String> values;

    public zzs(List<String> values) {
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
        return other instanceof zzs && values.equals(((zzs) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
