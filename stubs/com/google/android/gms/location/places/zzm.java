// Stand-in for legacy Play services Places (com.google.android.gms:play-services-places, not served here;
// its obfuscated place request): a PlaceFilter with the update interval, priority and expiration and two
// flags, parcelled by places.PlaceFilterCreator.
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import places.PlaceFilterCreator;

public final class zzm implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzm> CREATOR = new PlaceFilterCreator();

    /** Version code. */
    public final int versionCode;
    private final PlaceFilter filter;
    private final long interval;
    private final int priority;
    private final long expiration;
    private final boolean firstFlag;
    private final boolean secondFlag;

    public zzm(int versionCode, PlaceFilter filter, long interval, int priority, long expiration,
               boolean firstFlag, boolean secondFlag) {
        this.versionCode = versionCode;
        this.filter = filter;
        this.interval = interval;
        this.priority = priority;
        this.expiration = expiration;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    /** The filter. */
    public PlaceFilter getFilter() {
        return filter;
    }

    /** The update interval in milliseconds. */
    public long getInterval() {
        return interval;
    }

    /** The priority. */
    public int getPriority() {
        return priority;
    }

    /** The expiration time in milliseconds. */
    public long getExpiration() {
        return expiration;
    }

    public boolean r() {
        return firstFlag;
    }

    public boolean s() {
        return secondFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PlaceFilterCreator.write(this, dest, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof zzm)) {
            return false;
        }
        zzm that = (zzm) other;
        return versionCode == that.versionCode && interval == that.interval && priority == that.priority
                && expiration == that.expiration && firstFlag == that.firstFlag
                && secondFlag == that.secondFlag && Objects.equals(filter, that.filter);
    }

    @Override
    public int hashCode() {
        return Objects.hash(versionCode, filter, interval, priority, expiration, firstFlag, secondFlag);
    }
}
