/*
 * Builds CameraUpdate objects by forwarding each request to one shared static delegate and
 * wrapping the handle it returns. setFactory must run before any builder method, because until
 * then getFactory throws. Every builder turns a checked RemoteException from the delegate into the
 * unchecked RuntimeRemoteException, so callers need no try block.
 */
package map.wrappers;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;

public final class CameraUpdateFactory {
    /**
     * Shared by all callers and read on every builder call; stays null until setFactory stores a
     * delegate.
     */
    public static ICameraUpdateFactoryDelegate factory;

    public static CameraUpdate zoomIn() {
        try {
            return new CameraUpdate(getFactory().zoomIn());
        }
        catch(RemoteException e) {
            // Rethrown unchecked so callers of these static builders need not declare
            // RemoteException; the same pattern repeats in every builder below.
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate zoomOut() {
        try {
            return new CameraUpdate(getFactory().zoomOut());
        }
        catch(RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        try {
            return new CameraUpdate(getFactory().scrollBy(xPixel, yPixel));
        }
        catch(RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate zoomTo(float zoom) {
        try {
            return new CameraUpdate(getFactory().zoomTo(zoom));
        }
        catch(RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The amount is passed to the delegate unchanged.
     */
    public static CameraUpdate zoomBy(float amount) {
        try {
            return new CameraUpdate(getFactory().zoomBy(amount));
        }
        catch(RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate zoomBy(float amount, Point focus) {
        try {
            // The Point is split into its integer x and y; a null focus throws
            // NullPointerException here, before the delegate is reached and outside the
            // RemoteException handling.
            return new CameraUpdate(getFactory().zoomByWithFocus(amount, focus.x, focus.y));
        }
        catch(RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        try {
            return new CameraUpdate(getFactory().newCameraPosition(position));
        }
        catch(RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        try {
            return new CameraUpdate(getFactory().newLatLng(latLng));
        }
        catch(RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        try {
            return new CameraUpdate(getFactory().newLatLngZoom(latLng, zoom));
        }
        catch(RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        try {
            // Sends no width or height; the four-argument overload below calls
            // newLatLngBoundsWithSize with explicit dimensions instead.
            return new CameraUpdate(getFactory().newLatLngBounds(bounds, padding));
        }
        catch(RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        try {
            return new CameraUpdate(getFactory().newLatLngBoundsWithSize(bounds, width, height, padding));
        }
        catch(RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static ICameraUpdateFactoryDelegate getFactory() {
        // Reading the field once into a local makes the null check and the returned value refer to
        // the same delegate even if setFactory runs in between.
        ICameraUpdateFactoryDelegate current = CameraUpdateFactory.factory;
        // Throws NullPointerException with this message when no delegate has been set yet.
        Preconditions.checkNotNull(current, "CameraUpdateFactory is not initialized");
        return current;
    }

    public static void setFactory(ICameraUpdateFactoryDelegate delegate) {
        // A null delegate throws here and leaves the previously stored delegate in place.
        Preconditions.checkNotNull(delegate);
        ICameraUpdateFactoryDelegate checkedDelegate = delegate;
        // Replaces any earlier delegate; CameraUpdate objects already built keep the handles they
        // got from the old one.
        CameraUpdateFactory.factory = checkedDelegate;
    }
}
