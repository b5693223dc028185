/*
 * Holds no state and declares only nested listener interfaces that map event callbacks are
 * forwarded to. Each interface carries one event kind, with either a wrapper model for the item
 * involved or a Maps type such as LatLng, CameraPosition or PointOfInterest. Most have one method.
 * The custom view, ground overlay and style interfaces group two or three related callbacks, so an
 * implementer has to handle each of them.
 */
package map.wrappers;

import android.graphics.Bitmap;
import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;

import model.CameraMoveWrapper;
import model.MapClickWrapper;
import model.MapItemWrapper;
import model.MarkerWrapper;
import model.PolylineWrapper;
import model.StyleWrapper;

/**
 * The map whose events the Map*Adapter binder callbacks pass on, and the listener interfaces
 * those adapters forward to.
 */
public class MapDelegate {

    /**
     * The start of a camera move arrives as a CameraMoveWrapper rather than as a raw position.
     * Later changes to the camera use OnCameraChangeListener with a CameraPosition.
     */
    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(CameraMoveWrapper move);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public interface OnIdleListener {
        void onIdle();
    }

    public interface OnStartListener {
        void onStart();
    }

    /**
     * Circle, info window and tile events share the MapItemWrapper argument, so one implementation
     * can serve several kinds of item.
     */
    public interface OnCircleListener {
        void onCircleEvent(MapItemWrapper item);
    }

    public interface OnInfoWindowListener {
        void onInfoWindowEvent(MapItemWrapper item);
    }

    public interface OnTileListener {
        void onTileEvent(MapItemWrapper item);
    }

    public interface OnMapClickListener {
        void onMapClick(MapClickWrapper click);
    }

    public interface OnDragListener {
        void onMapDrag(LatLng latLng);
    }

    public interface OnLongClickListener {
        void onLongClick(LatLng latLng);
    }

    /** Each method returns the view (or null for the default) to show for the item. */
    public interface OnCustomViewListener {
        /**
         * The Object return type lets a caller hand back whatever view type the map side expects.
         * The window and contents methods are asked separately.
         */
        Object getCustomWindow(MapItemWrapper item);

        Object getCustomContents(MapItemWrapper item);
    }

    /**
     * Dragging is split into a start, each move and an end, so all three methods must be
     * implemented even when only the drop matters.
     */
    public interface OnGroundOverlayListener {
        void onDragStart(MapItemWrapper item);

        void onDrag(MapItemWrapper item);

        void onDragEnd(MapItemWrapper item);
    }

    public interface OnMarkerListener {
        void onMarkerEvent(MarkerWrapper marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(PolylineWrapper polyline);
    }

    public interface OnPoiClickListener {
        void onPoiClick(PointOfInterest poi);
    }

    public interface OnSnapshotReadyListener {
        void onSnapshotReady(Bitmap snapshot);
    }

    /**
     * Loading reports no details, while a change passes the new StyleWrapper.
     */
    public interface OnStyleLoadedListener {
        void onStyleLoaded();

        void onStyleChanged(StyleWrapper style);
    }

    /** Returns true when the tap was handled. */
    public interface OnTapListener {
        /**
         * The boolean return is the only result that flows back to the caller among these
         * listeners, apart from the custom view methods.
         */
        boolean onTap(MapItemWrapper item);
    }

    public interface OnZoomListener {
        void onZoom(int value);
    }

    public interface OnStreetViewLocationListener {
        void onStreetViewLocation(Location location);
    }
}
