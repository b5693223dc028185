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
    public final int versionCode;
    /** The place. */
    public final PlaceEntity place;
    /** The likelihood, 0..1. */
    public final float likelihood;

    public zzp(int versionCode, PlaceEntity place, float likelihood) {
        this.versionCode = versionCode;
        this.place = place;
        this.likelihood = likelihood;
    }

    @Override
    public Place getPlace() {
        return place;
    }

    @Override
    public float getLikelihood() {
        return likelihood;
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
        return versionCode == that.versionCode && Float.compare(likelihood, that.likelihood) == 0 && Objects.equals(place, that.place);
    }

    @Override
    public int hashCode() {
        return Objects.hash(versionCode, place, likelihood);
    }
}
