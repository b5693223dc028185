// Stand-in for legacy Play services Places (com.google.android.gms:play-services-places, not served here;
// PlaceFilter): restricts place results to the given place ids and, optionally, to places open now.
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class PlaceFilter implements Parcelable {
    public static final Parcelable.Creator<PlaceFilter> CREATOR = new Parcelable.Creator<PlaceFilter>() {
        @Override
        public PlaceFilter createFromParcel(Parcel in) {
            boolean requireOpenNow = in.readInt() != 0;
            List<String> placeIds = new ArrayList<>();
            in.readStringList(placeIds);
            return new PlaceFilter(requireOpenNow, placeIds);
        }

        @Override
        public PlaceFilter[] newArray(int size) {
            return new PlaceFilter[size];
        }
    };

    private final boolean requireOpenNow;
    private final List<String> placeIds;

    public PlaceFilter() {
        this(false, null);
    }

    public PlaceFilter(boolean requireOpenNow, Collection<String> placeIds) {
        this.requireOpenNow = requireOpenNow;
        this.placeIds = placeIds == null ? new ArrayList<String>() : new ArrayList<>(placeIds);
    }

    public boolean isRestrictedToPlacesOpenNow() {
        return requireOpenNow;
    }

    /**
     * Returns a List that keeps the given order and any duplicates, where the Play services class
     * returns a Set of the ids.
     */
    public List<String> getPlaceIds() {
        return placeIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requireOpenNow ? 1 : 0);
        dest.writeStringList(placeIds);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PlaceFilter)) {
            return false;
        }
        PlaceFilter that = (PlaceFilter) other;
        return requireOpenNow == that.requireOpenNow && placeIds.equals(that.placeIds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(requireOpenNow, placeIds);
    }
}
