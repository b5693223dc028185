// Stand-in for the package-private / obfuscated members of play-services-maps 17.0.0's GoogleMapOptions
// and StreetViewPanoramaOptions (their byte-flag getters and field constructors, named B(), F(), v(), ...
// in the older release the map/wrappers creators were written for), as readable static helpers.
// A flag byte is -1 for "not set" (null), 1 for true and 0 for false. Release 17 has no version field.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

public final class MapOptionsParcelFields {

    /** The version code the older parcel layout carries in field 1. */
    public static final int VERSION_CODE = 1;

    private MapOptionsParcelFields() {
    }

    public static byte toByte(Boolean value) {
        if (value == null) {
            return -1;
        }
        return value ? (byte) 1 : (byte) 0;
    }

    /**
     * The options argument is ignored: every GoogleMapOptions gives the fixed VERSION_CODE,
     * because there is no version field to read from it.
     */
    public static int versionCode(GoogleMapOptions options) {
        return VERSION_CODE;
    }

    public static byte zOrderOnTop(GoogleMapOptions options) {
        return toByte(options.getZOrderOnTop());
    }

    public static byte useViewLifecycleInFragment(GoogleMapOptions options) {
        return toByte(options.getUseViewLifecycleInFragment());
    }

    public static byte zoomControlsEnabled(GoogleMapOptions options) {
        return toByte(options.getZoomControlsEnabled());
    }

    public static byte compassEnabled(GoogleMapOptions options) {
        return toByte(options.getCompassEnabled());
    }

    public static byte scrollGesturesEnabled(GoogleMapOptions options) {
        return toByte(options.getScrollGesturesEnabled());
    }

    public static byte zoomGesturesEnabled(GoogleMapOptions options) {
        return toByte(options.getZoomGesturesEnabled());
    }

    public static byte tiltGesturesEnabled(GoogleMapOptions options) {
        return toByte(options.getTiltGesturesEnabled());
    }

    public static byte rotateGesturesEnabled(GoogleMapOptions options) {
        return toByte(options.getRotateGesturesEnabled());
    }

    public static byte liteMode(GoogleMapOptions options) {
        return toByte(options.getLiteMode());
    }

    public static byte mapToolbarEnabled(GoogleMapOptions options) {
        return toByte(options.getMapToolbarEnabled());
    }

    public static byte ambientEnabled(GoogleMapOptions options) {
        return toByte(options.getAmbientEnabled());
    }

    /** Builds GoogleMapOptions from the older parcel layout's fields, in field-id order. */
    public static GoogleMapOptions newGoogleMapOptions(int versionCode, byte zOrderOnTop, byte useViewLifecycleInFragment,
                                                       int mapType, CameraPosition camera, byte zoomControlsEnabled,
                                                       byte compassEnabled, byte scrollGesturesEnabled,
                                                       byte zoomGesturesEnabled, byte tiltGesturesEnabled,
                                                       byte rotateGesturesEnabled, byte liteMode,
                                                       byte mapToolbarEnabled, byte ambientEnabled,
                                                       Float minZoomPreference, Float maxZoomPreference,
                                                       LatLngBounds latLngBoundsForCameraTarget) {
        // The versionCode argument is dropped. The constructor's last flag is always passed as -1,
        // the unset value, so the built options leave that option unset whatever the older parcel
        // held.
        return new GoogleMapOptions(zOrderOnTop, useViewLifecycleInFragment, mapType, camera, zoomControlsEnabled,
                compassEnabled, scrollGesturesEnabled, zoomGesturesEnabled, tiltGesturesEnabled,
                rotateGesturesEnabled, liteMode, mapToolbarEnabled, ambientEnabled, minZoomPreference,
                maxZoomPreference, latLngBoundsForCameraTarget, (byte) -1);
    }

    /**
     * The options argument is ignored here too, and the fixed VERSION_CODE is returned for every
     * StreetViewPanoramaOptions.
     */
    public static int versionCode(StreetViewPanoramaOptions options) {
        return VERSION_CODE;
    }

    public static byte userNavigationEnabled(StreetViewPanoramaOptions options) {
        return toByte(options.getUserNavigationEnabled());
    }

    public static byte zoomGesturesEnabled(StreetViewPanoramaOptions options) {
        return toByte(options.getZoomGesturesEnabled());
    }

    public static byte panningGesturesEnabled(StreetViewPanoramaOptions options) {
        return toByte(options.getPanningGesturesEnabled());
    }

    public static byte streetNamesEnabled(StreetViewPanoramaOptions options) {
        return toByte(options.getStreetNamesEnabled());
    }

    public static byte useViewLifecycleInFragment(StreetViewPanoramaOptions options) {
        return toByte(options.getUseViewLifecycleInFragment());
    }

    /** Builds StreetViewPanoramaOptions from the older parcel layout's fields, in field-id order. */
    public static StreetViewPanoramaOptions newStreetViewPanoramaOptions(int versionCode, StreetViewPanoramaCamera camera,
                                                                         String panoramaId, LatLng position, Integer radius,
                                                                         byte userNavigationEnabled, byte zoomGesturesEnabled,
                                                                         byte panningGesturesEnabled, byte streetNamesEnabled,
                                                                         byte useViewLifecycleInFragment) {
        // The versionCode argument is dropped, and the source is always StreetViewSource.DEFAULT,
        // because the older layout has no source field, so a panorama that used another source is
        // rebuilt with DEFAULT.
        return new StreetViewPanoramaOptions(camera, panoramaId, position, radius, userNavigationEnabled,
                zoomGesturesEnabled, panningGesturesEnabled, streetNamesEnabled, useViewLifecycleInFragment,
                StreetViewSource.DEFAULT);
    }
}
