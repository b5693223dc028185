// Stand-in for legacy Play services Places (com.google.android.gms:play-services-places, not served here;
// PlaceReport): a report that the device is at a place.
package com.google.android.gms.location.places;

public final class PlaceReport {
    private final String placeId;
    private final String tag;

    public PlaceReport(String placeId, String tag) {
        this.placeId = placeId;
        this.tag = tag;
    }

    public static PlaceReport create(String placeId, String tag) {
        return new PlaceReport(placeId, tag);
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getTag() {
        return tag;
    }
}
