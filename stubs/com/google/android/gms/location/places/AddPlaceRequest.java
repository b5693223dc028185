// Stand-in for legacy Play services Places (com.google.android.gms:play-services-places, not served here;
// AddPlaceRequest): the details of a place to add.
package com.google.android.gms.location.places;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class AddPlaceRequest {
    private final String name;
    private final LatLng latLng;
    private final String address;
    private final List<Integer> placeTypes;
    private final String phoneNumber;
    private final Uri websiteUri;

    /**
     * Stores the arguments unchecked; the Play services class instead rejects a null name,
     * location, address or place-type list.
     */
    public AddPlaceRequest(String name, LatLng latLng, String address, List<Integer> placeTypes,
                           String phoneNumber, Uri websiteUri) {
        this.name = name;
        this.latLng = latLng;
        this.address = address;
        this.placeTypes = placeTypes;
        this.phoneNumber = phoneNumber;
        this.websiteUri = websiteUri;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getAddress() {
        return address;
    }

    public List<Integer> getPlaceTypes() {
        return placeTypes;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Uri getWebsiteUri() {
        return websiteUri;
    }
}
