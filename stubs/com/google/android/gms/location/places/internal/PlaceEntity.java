// Stand-in for legacy Play services Places (com.google.android.gms:play-services-places, not served here;
// its PlaceEntity): an immutable place, parcelled by places.parcel.PlaceEntityCreator. The one-letter
// getters are the ones that creator calls, named after the field ids they carry.
package com.google.android.gms.location.places.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import places.Place;
import places.parcel.PlaceEntityCreator;

public final class PlaceEntity implements Place, Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<PlaceEntity> CREATOR = new PlaceEntityCreator();

    /** Version code (field 1000). */
    public final int versionCode;
    private final String id;                       // 1
    private final List<Integer> typesList;         // 20
    private final List<Integer> placeTypes;        // 13
    private final Bundle bundle;                   // 2
    private final String name;                     // 19
    private final String attributions;             // 14
    private final String phoneNumber;              // 15
    private final String note;                     // 16
    private final List<String> stringList;         // 17
    private final LatLng latLng;                   // 4
    private final float level;                     // 5
    private final LatLngBounds viewport;           // 6
    private final String address;                  // 7
    private final Uri websiteUri;                  // 8
    private final boolean permanentlyClosed;       // 9
    private final float rating;                    // 10
    private final int priceLevel;                  // 11
    private final zzs placeData;                   // 3
    private final zzu extraData;                   // 21

    public PlaceEntity(int versionCode, String id, List<Integer> typesList, List<Integer> placeTypes, Bundle bundle,
                       String name, String attributions, String phoneNumber, String note, List<String> stringList,
                       LatLng latLng, float level, LatLngBounds viewport, String address, Uri websiteUri,
                       boolean permanentlyClosed, float rating, int priceLevel, zzs placeData, zzu extraData) {
        this.versionCode = versionCode;
        this.id = id;
        this.typesList = typesList == null ? Collections.<Integer>emptyList() : new ArrayList<>(typesList);
        this.placeTypes = placeTypes == null ? Collections.<Integer>emptyList() : new ArrayList<>(placeTypes);
        this.bundle = bundle == null ? new Bundle() : bundle;
        this.name = name;
        this.attributions = attributions;
        this.phoneNumber = phoneNumber;
        this.note = note;
        this.stringList = stringList == null ? Collections.<String>emptyList() : new ArrayList<>(stringList);
        this.latLng = latLng;
        this.level = level;
        this.viewport = viewport;
        this.address = address;
        this.websiteUri = websiteUri;
        this.permanentlyClosed = permanentlyClosed;
        this.rating = rating;
        this.priceLevel = priceLevel;
        this.placeData = placeData;
        this.extraData = extraData;
    }

    /** Field 2. */
    public Bundle u() {
        return bundle;
    }

    /** Field 3. */
    public zzs w() {
        return placeData;
    }

    /** Field 5. */
    public float c() {
        return level;
    }

    /** Field 7. */
    public String v() {
        return address;
    }

    /** Field 9. */
    public boolean s() {
        return permanentlyClosed;
    }

    /** Field 16. */
    public String q() {
        return note;
    }

    /** Field 17. */
    public List<String> r() {
        return stringList;
    }

    /** Field 20. */
    public List<Integer> g() {
        return typesList;
    }

    /** Field 21. */
    public zzu t() {
        return extraData;
    }

    @Override
    public CharSequence getAddress() {
        return address;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Locale getLocale() {
        // Always the device's current default locale in this stub, where the Play services entity
        // returns the locale stored with it.
        return Locale.getDefault();
    }

    @Override
    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public List<Integer> getPlaceTypes() {
        return placeTypes;
    }

    @Override
    public CharSequence getAttributions() {
        return attributions;
    }

    @Override
    public float getRating() {
        return rating;
    }

    @Override
    public LatLngBounds getViewport() {
        return viewport;
    }

    @Override
    public int getPriceLevel() {
        return priceLevel;
    }

    @Override
    public Uri getWebsiteUri() {
        return websiteUri;
    }

    @Override
    public CharSequence getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public CharSequence getName() {
        return name;
    }

    @Override
    public Place freeze() {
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
        PlaceEntityCreator.write(this, dest, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PlaceEntity)) {
            return false;
        }
        PlaceEntity that = (PlaceEntity) other;
        return versionCode == that.versionCode && Objects.equals(id, that.id) && Objects.equals(typesList, that.typesList)
                && Objects.equals(placeTypes, that.placeTypes) && Objects.equals(name, that.name)
                && Objects.equals(attributions, that.attributions) && Objects.equals(phoneNumber, that.phoneNumber)
                && Objects.equals(note, that.note) && Objects.equals(stringList, that.stringList)
                && Objects.equals(latLng, that.latLng) && Float.compare(level, that.level) == 0
                && Objects.equals(viewport, that.viewport) && Objects.equals(address, that.address)
                && Objects.equals(websiteUri, that.websiteUri) && permanentlyClosed == that.permanentlyClosed
                && Float.compare(rating, that.rating) == 0 && priceLevel == that.priceLevel
                && Objects.equals(placeData, that.placeData) && Objects.equals(extraData, that.extraData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, latLng);
    }

    @Override
    public String toString() {
        return "PlaceEntity{id=" + id + ", name=" + name + ", latLng=" + latLng + "}";
    }
}
