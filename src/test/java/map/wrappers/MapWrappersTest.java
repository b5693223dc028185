package map.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mapdelegates.ILocationChangedCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapWrappersTest {
    static final LatLng HERE = new LatLng(39.9, 116.4);

    /** A stand-in for any interface: logs each call as "name[args]" and answers with a fixed value. */
    static <T> T recorder(Class<T> type, List<String> log, Object answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getName().equals("equals")) return proxy == args[0];
            if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
            if (m.getName().equals("toString")) return type.getSimpleName() + "@" + System.identityHashCode(proxy);
            List<Object> shown = new ArrayList<>();
            for (Object a : args == null ? new Object[0] : args) {
                shown.add(a != null && a.getClass().getPackage().getName().equals("model") ? a.getClass().getMethod("getDelegate").invoke(a) : a);
            }
            log.add(m.getName() + shown);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : answer;
        }));
    }

    @Test
    public void cameraUpdateFactoryCallsItsDelegate() {
        CameraUpdateFactory.factory = null;
        try {
            CameraUpdateFactory.zoomIn();
            fail("no factory set");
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
        CameraUpdateFactory.zoomIn();
        CameraUpdateFactory.zoomOut();
        CameraUpdateFactory.zoomTo(9f);
        CameraUpdateFactory.newLatLngZoom(HERE, 6f);
        CameraUpdateFactory.newLatLngBounds(bounds, 8);
        CameraUpdateFactory.newLatLngBounds(bounds, 100, 200, 8);
        assertEquals(Arrays.asList("scrollBy[1.0, 2.0]", "zoomBy[3.0]", "zoomByWithFocus[2.0, 4, 5]", "zoomIn[]", "zoomOut[]",
                "zoomTo[9.0]", "newLatLngZoom[" + HERE + ", 6.0]", "newLatLngBounds[" + bounds + ", 8]",
                "newLatLngBoundsWithSize[" + bounds + ", 100, 200, 8]"), calls);
        CameraUpdateFactory.setFactory((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ICameraUpdateFactoryDelegate.class}, (p, m, a) -> { throw new RemoteException("gone"); }));
        try {
            CameraUpdateFactory.newLatLng(HERE);
            fail("remote failure must surface");
        } catch (RuntimeRemoteException expected) {
        }
    }

    @Test
    public void mapListenerAdaptersForwardEachCallback() throws Exception {
        String[] adapters = {"Camera", "CameraChange", "Cancel", "Circle", "Click", "CustomView", "Drag", "Finish",
                "GroundOverlay", "Idle", "InfoWindow", "LongClick", "Marker", "Poi", "Polyline", "Snapshot", "Start",
                "Style", "Tap", "Tile", "Zoom"};
        List<String> names = new ArrayList<>();
        for (String a : adapters) names.add("map.wrappers.Map" + a + "Adapter");
        names.add("map.wrappers.StreetViewLocationAdapter");
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Location location = new Location("gps");
        for (String name : names) {
            Constructor<?> ctor = Class.forName(name).getConstructors()[0];
            Class<?> listenerType = ctor.getParameterTypes()[1];
            List<String> log = new ArrayList<>();
            Object adapter = ctor.newInstance(new MapDelegate(), recorder(listenerType, log, "view"));
            for (Method m : adapter.getClass().getDeclaredMethods()) {
                if (!Modifier.isPublic(m.getModifiers()) || m.isSynthetic()) continue;
                Object arg = null;
                if (m.getParameterCount() == 1) {
                    Class<?> t = m.getParameterTypes()[0];
                    arg = t == int.class ? 7 : t == LatLng.class ? HERE : t == Bitmap.class ? bitmap
                            : t == CameraPosition.class ? CameraPosition.fromLatLngZoom(HERE, 3)
                            : t == PointOfInterest.class ? new PointOfInterest(HERE, "poi", "望京")
                            : t == IObjectWrapper.class ? ObjectWrapper.wrap(name.contains("Snapshot") ? bitmap : location)
                            : recorder(t, new ArrayList<>(), null);
                }
                log.clear();
                Object result = m.invoke(adapter, arg == null ? new Object[0] : new Object[]{arg});
                Object expected = arg instanceof IObjectWrapper ? ObjectWrapper.unwrap((IObjectWrapper) arg) : arg;
                assertEquals(name + "." + m.getName(), 1, log.size());
                assertEquals(name + "." + m.getName(), String.valueOf(expected == null ? "[]" : "[" + expected + "]"),
                        log.get(0).substring(log.get(0).indexOf('[')));
                if (result instanceof IObjectWrapper) assertEquals("view", ObjectWrapper.unwrap((IObjectWrapper) result));
                if (result instanceof Boolean) assertEquals(true, result);
            }
        }
    }

    @Test
    public void locationSourceStubBridgesActivateAndDeactivate() throws Exception {
        List<String> log = new ArrayList<>();
        LocationSource source = new LocationSource() {
            public void activate(OnLocationChangedListener listener) { listener.onLocationChanged(new Location("gps")); }
            public void deactivate() { log.add("deactivate"); }
        };
        LocationSourceStub stub = new LocationSourceStub(new MapDelegate(), source);
        stub.activate(recorder(ILocationChangedCallback.class, log, null));
        stub.deactivate();
        assertEquals(2, log.size());
        assertEquals("deactivate", log.get(1));
        assertEquals(true, log.get(0).startsWith("onLocationChanged[Location[gps"));
    }

    @Test
    public void mapOptionsCreatorsWriteAndReadBack() {
        GoogleMapOptions map = new GoogleMapOptions().mapType(2).compassEnabled(true).liteMode(false).zoomControlsEnabled(false)
                .minZoomPreference(3f).maxZoomPreference(18f).camera(CameraPosition.fromLatLngZoom(HERE, 4));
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
