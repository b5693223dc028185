package map.wrappers;

import static org.junit.Assert.*;

import android.graphics.*;
import android.location.Location;
import android.os.*;

import com.google.android.gms.dynamic.*;
import com.google.android.gms.maps.*;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.*;

import java.lang.reflect.*;
import java.util.*;

import com.bravira.shortrent.operator.LibTest;
import org.junit.Test;

public class MapWrappersTest extends LibTest {
    static final LatLng HERE = new LatLng(39.9, 116.4);

    /** Any interface: logs each call as "name[args]" (model wrappers shown as their delegate) and answers `answer`. */
    static <T> T recorder(Class<T> type, List<String> log, Object answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            switch (m.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return type.getSimpleName() + "@" + System.identityHashCode(proxy);
            }
            List<Object> shown = new ArrayList<>();
            for (Object a : args == null ? new Object[0] : args) {
                shown.add(a != null && a.getClass().getName().startsWith("model.") ? a.getClass().getMethod("getDelegate").invoke(a) : a);
            }
            log.add(m.getName() + shown);
            if (answer instanceof Exception) throw (Exception) answer;
            return m.getReturnType() == boolean.class ? Boolean.TRUE : answer;
        }));
    }

    @Test
    public void cameraUpdateFactoryCallsItsDelegate() {
        CameraUpdateFactory.factory = null;
        try {
            CameraUpdateFactory.zoomIn();
            fail();
        } catch (NullPointerException expected) {
            assertEquals("CameraUpdateFactory is not initialized", expected.getMessage());
        }
        List<String> calls = new ArrayList<>();
        IObjectWrapper remote = ObjectWrapper.wrap("update");
        CameraUpdateFactory.setFactory(recorder(ICameraUpdateFactoryDelegate.class, calls, remote));
        LatLngBounds bounds = new LatLngBounds(new LatLng(39, 116), new LatLng(40, 117));
        assertSame(remote, CameraUpdateFactory.scrollBy(1f, 2f).getRemote());
        CameraUpdateFactory.zoomBy(3f);
        CameraUpdateFactory.zoomBy(2f, new Point(4, 5));
        CameraUpdateFactory.newLatLngBounds(bounds, 100, 200, 8);
        assertEquals(Arrays.asList("scrollBy[1.0, 2.0]", "zoomBy[3.0]", "zoomByWithFocus[2.0, 4, 5]",
                "newLatLngBoundsWithSize[" + bounds + ", 100, 200, 8]"), calls);
        CameraUpdateFactory.setFactory(recorder(ICameraUpdateFactoryDelegate.class, calls, new RemoteException()));
        try {
            CameraUpdateFactory.newLatLng(HERE);
            fail();
        } catch (RuntimeRemoteException expected) {
        }
    }

    @Test
    public void listenerAdaptersForwardEachCallback() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Location location = new Location("gps");
        int forwarded = 0;
        for (String name : ("Camera CameraChange Cancel Circle Click CustomView Drag Finish GroundOverlay Idle InfoWindow "
                + "LongClick Marker Poi Polyline Snapshot Start Style Tap Tile Zoom StreetViewLocation").split(" ")) {
            Constructor<?> ctor = Class.forName("map.wrappers." + (name.startsWith("Street") ? "" : "Map") + name + "Adapter").getConstructors()[0];
            List<String> log = new ArrayList<>();
            Object adapter = ctor.newInstance(new MapDelegate(), recorder(ctor.getParameterTypes()[1], log, "view"));
            for (Method m : adapter.getClass().getDeclaredMethods()) {
                if (!Modifier.isPublic(m.getModifiers()) || m.isSynthetic()) continue;
                Class<?> t = m.getParameterCount() == 0 ? null : m.getParameterTypes()[0];
                Object arg = t == null ? null : t == int.class ? 7 : t == LatLng.class ? HERE : t == Bitmap.class ? bitmap
                        : t == CameraPosition.class ? CameraPosition.fromLatLngZoom(HERE, 3)
                        : t == PointOfInterest.class ? new PointOfInterest(HERE, "poi", "望京")
                        : t == IObjectWrapper.class ? ObjectWrapper.wrap(name.equals("Snapshot") ? bitmap : location)
                        : recorder(t, new ArrayList<>(), null);
                log.clear();
                Object result = t == null ? m.invoke(adapter) : m.invoke(adapter, arg);
                Object sent = arg instanceof IObjectWrapper ? ObjectWrapper.unwrap((IObjectWrapper) arg) : arg;
                assertEquals(name + "." + m.getName(), Collections.singletonList(sent == null ? "[]" : "[" + sent + "]"),
                        Collections.singletonList(log.get(0).substring(log.get(0).indexOf('['))));
                assertEquals(1, log.size());
                if (result instanceof IObjectWrapper) assertEquals("view", ObjectWrapper.unwrap((IObjectWrapper) result));
                if (result != null) assertNotEquals(false, result);
                forwarded++;
            }
        }
        assertEquals(27, forwarded);

        List<String> log = new ArrayList<>();
        LocationSourceStub stub = new LocationSourceStub(new MapDelegate(), new LocationSource() {
            public void activate(OnLocationChangedListener listener) { listener.onLocationChanged(location); }
            public void deactivate() { log.add("deactivate"); }
        });
        stub.activate(recorder(mapdelegates.ILocationChangedCallback.class, log, null));
        stub.deactivate();
        assertEquals(Arrays.asList("onLocationChanged[" + location + "]", "deactivate"), log);
    }

    @Test
    public void optionsCreatorsWriteAndReadBack() {
        GoogleMapOptions map = new GoogleMapOptions().mapType(2).compassEnabled(true).liteMode(false)
                .minZoomPreference(3f).camera(CameraPosition.fromLatLngZoom(HERE, 4));
        Parcel parcel = Parcel.obtain();
        GoogleMapOptionsCreator.write(map, parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(map.toString(), new GoogleMapOptionsCreator().createFromParcel(parcel).toString());
        StreetViewPanoramaOptions street = new StreetViewPanoramaOptions().panoramaId("pano").position(HERE, 50).streetNamesEnabled(false);
        parcel = Parcel.obtain();
        StreetViewPanoramaOptionsCreator.write(street, parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(street.toString(), new StreetViewPanoramaOptionsCreator().createFromParcel(parcel).toString());
    }
}
