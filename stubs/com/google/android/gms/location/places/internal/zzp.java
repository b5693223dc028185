// Stand-in for legacy Play services Places (com.google.android.gms:play-services-places, not served here;
// its obfuscated PlaceLikelihoodEntity): a place with the likelihood that the device is there, parcelled
// by places.parcel.PlaceLikelihoodCreator.
package com.google.android.gms.location.places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import places.Place;
import places.PlaceLikelihood;
import places.parcel.PlaceLikelihoodCreator;

public final class zzp implements PlaceLikelihood, Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzp> CREATOR = new PlaceLikelihoodCreator();

    /** Version code. */
    public final int a;
    /** The place. */
    public final PlaceEntity b;
    /** The likelihood, 0..1. */
    public final float c;

    public zzp(int versionCode, PlaceEntity place, float likelihood) {
        this.a = versionCode;
        this.b = place;
        this.c = likelihood;
    }

    /** The likelihood. */
    public float m() {
        return c;
    }

    @Override
    public Place getPlace() {
        return b;
    }

    @Override
    public float getLikelihood() {
        return c;
    }

    @Override
    public PlaceLikelihood freeze() {
        return this;
    }

    @Override
    public boolean isDataValid() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PlaceLikelihoodCreator.write(this, dest, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof zzp)) {
            return false;
        }
        zzp that = (zzp) other;
        return a == that.a && Float.compare(c, that.c) == 0 && Objects.equals(b, that.b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
