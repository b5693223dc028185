/*
 * Tests the map wrapper layer by standing a reflection proxy from recorder in for each delegate or
 * listener; the proxy logs every call as "name[args]" and returns a fixed answer or throws it. The
 * first test drives the static factory in CameraUpdateFactory: it checks the message when no
 * factory is set, which delegate method each call reaches with which arguments, and that a
 * RemoteException comes out as RuntimeRemoteException. The second test builds each listed adapter
 * reflectively and calls each of its public methods with a made-up argument, expecting the
 * recorder to log exactly that call; it then checks that LocationSourceStub passes a location on.
 * The third round-trips two options objects through their creators in a Parcel. HERE and recorder
 * are shared by all three tests, and CameraUpdateFactory.factory is static state that the first
 * test resets and replaces.
 */
package map.wrappers;

import static org.junit.Assert.*;
import android.graphics.*;
import android.location.Location;
import android.os.*;
import com.bravira.shortrent.operator.LibTest;
import com.google.android.gms.dynamic.*;
import com.google.android.gms.maps.*;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import org.junit.Test;

public class MapWrappersTest extends LibTest {
    static final LatLng HERE = new LatLng(39.9, 116.4);

    /** Any interface: logs calls as "name[args]" (model wrappers as their delegate), answers `answer` (or throws it). */
    static <T> T recorder(Class<T> type, List<String> log, Object answer) {
        // The proxy implements only the given interface and is loaded by that interface's class
        // loader.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            // toString is answered here rather than logged. A recorder passed as an argument is
            // printed in another log entry, and without this it would add a stray "toString[]"
            // entry and return the answer in place of a string.
            if (m.getName().equals("toString")) return "p" + System.identityHashCode(proxy);
            List<Object> shown = new ArrayList<>();
            for (Object a : args == null ? new Object[0] : args) {
                // Arguments whose class is in a package starting with "model." are logged as the
                // result of their getDelegate(), so the log shows the object that reached the
                // delegate.
                shown.add(a != null && a.getClass().getName().startsWith("model.") ? a.getClass().getMethod("getDelegate").invoke(a) : a);
            }
            // List.toString supplies the brackets, so a call with arguments logs as scrollBy[1.0,
            // 2.0] and a call with none logs as zoomIn[].
            log.add(m.getName() + shown);
            // The exception is thrown after the call is logged, so a failing call still shows in
            // the log.
            if (answer instanceof Exception) throw (Exception) answer;
            // A primitive boolean result can't come from a null or non-Boolean answer (the proxy
            // would throw on unboxing), so boolean methods always get TRUE.
            return m.getReturnType() == boolean.class ? Boolean.TRUE : answer;
        }));
    }

    @Test
    public void cameraUpdateFactoryCallsItsDelegate() {
        // The factory is cleared first so that the not-initialized path is tested whatever ran
        // before.
        CameraUpdateFactory.factory = null;
        try {
            CameraUpdateFactory.zoomIn();
            fail();
        } catch (NullPointerException expected) {
            assertEquals("CameraUpdateFactory is not initialized", expected.getMessage());
        }
        List<String> calls = new ArrayList<>();
        // Every non-boolean call on the recorder returns this one wrapper, so getRemote can be
        // checked by identity.
        IObjectWrapper remote = ObjectWrapper.wrap("update");
        CameraUpdateFactory.setFactory(recorder(ICameraUpdateFactoryDelegate.class, calls, remote));
        assertSame(remote, CameraUpdateFactory.scrollBy(1f, 2f).getRemote());
        CameraUpdateFactory.zoomBy(3f);
        // The focus Point is passed as its x and y, so the delegate sees zoomByWithFocus[2.0, 4,
        // 5].
        CameraUpdateFactory.zoomBy(2f, new Point(4, 5));
        CameraUpdateFactory.newLatLngBounds(new LatLngBounds(HERE, HERE), 100, 200, 8);
        assertEquals("[scrollBy[1.0, 2.0], zoomBy[3.0], zoomByWithFocus[2.0, 4, 5], newLatLngBoundsWithSize["
                + new LatLngBounds(HERE, HERE) + ", 100, 200, 8]]", calls.toString());
        // The same log list is reused; from here on, each delegate call throws RemoteException
        // after it is logged.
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
        List<String> log = new ArrayList<>();
        // Counts every adapter method that is exercised; the total is checked against 27 after the
        // loop.
        int forwarded = 0;
        for (String name : ("MapCamera MapCameraChange MapCancel MapCircle MapClick MapCustomView MapDrag MapFinish MapGroundOverlay "
                + "MapIdle MapInfoWindow MapLongClick MapMarker MapPoi MapPolyline MapSnapshot MapStart MapStyle MapTap MapTile "
                + "MapZoom StreetViewLocation").split(" ")) {
            // Only the first public constructor is used. Its second parameter type is the listener
            // interface the recorder implements, and a MapDelegate fills the first.
            Constructor<?> ctor = Class.forName("map.wrappers." + name + "Adapter").getConstructors()[0];
            // The listener answers "view", which is what methods that return a wrapper are
            // expected to return.
            Object adapter = ctor.newInstance(new MapDelegate(), recorder(ctor.getParameterTypes()[1], log, "view"));
            for (Method m : adapter.getClass().getDeclaredMethods()) {
                // getDeclaredMethods leaves out inherited methods, and this check also skips
                // non-public and synthetic ones.
                if (!Modifier.isPublic(m.getModifiers()) || m.isSynthetic()) continue;
                // Only the first parameter is looked at, so each tested method takes at most one
                // argument.
                Class<?> t = m.getParameterCount() == 0 ? null : m.getParameterTypes()[0];
                // Any parameter type not listed gets a recorder with a null answer that writes to
                // the same log. Because of that, a call the adapter makes on its argument would
                // add a log entry and fail the assertion below.
                Object arg = t == null ? null : t == int.class ? 7 : t == LatLng.class ? HERE : t == Bitmap.class ? bitmap
                        : t == CameraPosition.class ? CameraPosition.fromLatLngZoom(HERE, 3)
                        : t == PointOfInterest.class ? new PointOfInterest(HERE, "poi", "望京")
                        : t == IObjectWrapper.class ? ObjectWrapper.wrap(name.equals("MapSnapshot") ? bitmap : location)
                        : recorder(t, log, null);
                // Clearing per method leaves only the entries this one call produces.
                log.clear();
                Object result = t == null ? m.invoke(adapter) : m.invoke(adapter, arg);
                Object sent = arg instanceof IObjectWrapper ? ObjectWrapper.unwrap((IObjectWrapper) arg) : arg;
                // The adapter's method name with "Wrapped" removed must match the listener call,
                // and the argument must arrive unwrapped. For example, an int parameter gets 7 and
                // must log as name[7], and a no-argument method must log as name[].
                assertEquals(name, "[" + m.getName().replace("Wrapped", "") + (sent == null ? "[]" : "[" + sent + "]") + "]", log.toString());
                // A result is either null (void), TRUE (a boolean answer), or a wrapper around the
                // recorder's "view".
                assertTrue(result == null || result.equals(true) || ObjectWrapper.unwrap((IObjectWrapper) result).equals("view"));
                forwarded++;
            }
        }
        assertEquals(27, forwarded);

        log.clear();
        // This LocationSource reports the location at once to whatever listener activate receives.
        LocationSourceStub stub = new LocationSourceStub(new MapDelegate(), new LocationSource() {
            public void activate(OnLocationChangedListener listener) { listener.onLocationChanged(location); }
            public void deactivate() { log.add("deactivate"); }
        });
        stub.activate(recorder(mapdelegates.ILocationChangedCallback.class, log, null));
        stub.deactivate();
        // The expected log shows the location reaching the recorder callback through the stub,
        // followed by the deactivate call.
        assertEquals("[onLocationChanged[" + location + "], deactivate]", log.toString());
    }

    /**
     * Writes, then rewinds to position 0; without the rewind, the creator would start reading at
     * the end of the data.
     */
    static Parcel parcel(Consumer<Parcel> writer) {
        Parcel parcel = Parcel.obtain();
        writer.accept(parcel);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void optionsCreatorsWriteAndReadBack() {
        GoogleMapOptions map = new GoogleMapOptions().mapType(2).compassEnabled(true).liteMode(false)
                .minZoomPreference(3f).camera(CameraPosition.fromLatLngZoom(HERE, 4));
        // The original and the read-back options are compared by their toString output.
        assertEquals(map.toString(), new GoogleMapOptionsCreator().createFromParcel(parcel(p -> GoogleMapOptionsCreator.write(map, p, 0))).toString());
        StreetViewPanoramaOptions street = new StreetViewPanoramaOptions().panoramaId("pano").position(HERE, 50).streetNamesEnabled(false);
        assertEquals(street.toString(), new StreetViewPanoramaOptionsCreator().createFromParcel(
                parcel(p -> StreetViewPanoramaOptionsCreator.write(street, p, 0))).toString());
    }
}
