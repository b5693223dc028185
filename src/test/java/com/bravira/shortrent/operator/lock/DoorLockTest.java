/*
 * Drives the operator app's door-lock tab under Robolectric. Before each test a lock server is
 * started on a free loopback port and its address is stored for the fragment, the Bluetooth SDK's
 * singletons are cleared, and the shadow adapter is enabled with location granted. Tests tap rows
 * of the lock list, hand a simulated lock's advertisement to the LE scan callbacks registered at
 * that moment, and read the outcome from the latest toast, the dialog and the lock's counters. Two
 * kinds of waiting are mixed: waitFor polls in real time without moving the looper clock, while
 * idle moves that clock on to expire the SDK's scan windows and timeouts.
 */
package com.bravira.shortrent.operator.lock;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravira.shortrent.operator.AppTest;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.ui.activity.MainActivity;
import com.bravira.shortrent.operator.ui.fragment.DoorLockFragment;
import com.example.bluetoothsdk.BlueToothActivity;
import com.example.bluetoothsdk.NetWorkClass;
import com.example.bluetoothsdk.OutSideClass;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jpeng.jptabbar.JPTabBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import lockdevice.LockDevice;
import mine.StoreSwitchListener;
import permission.PermissionRequester;
import server.BackendServer;
import server.LockServer;
import util.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The door-lock tab: the store's locks, the search, and unlocking through the lock server and the lock's Bluetooth. */
public class DoorLockTest extends AppTest {
    /**
     * Created and started anew by startLockServer for each test and stopped by stopLockServer;
     * lockInRange also asks it for the Bluetooth name that belongs to a lock id.
     */
    private LockServer lockServer;
    /**
     * Set by lockInRange and passed to advertise, so lockInRange has to run before any
     * advertisement in a test.
     */
    private BluetoothDevice device;

    @Before
    public void startLockServer() throws Exception {
        // Binding port 0 lets the system pick a free loopback port; the socket closes at the end
        // of the try block, so the port is only reserved until LockServer binds it.
        int port;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        // The lock server's data is the whole of stubs/server/locks.json, read as UTF-8 text.
        lockServer = new LockServer(new String(Files.readAllBytes(Paths.get("stubs/server/locks.json")), StandardCharsets.UTF_8));
        lockServer.start(port);
        // Stored under the fragment's key before any test opens the tab, so the app's unlock
        // requests go to this per-test server.
        SpUtils.put(DoorLockFragment.KEY_LOCK_BASE_URI, "http://127.0.0.1:" + port);
        // A new process: the SDK's singletons start afresh.
        OutSideClass.instance = null;
        NetWorkClass.instance = null;
        BlueToothActivity.instance = null;
        // The adapter is enabled and both location permissions are granted by default;
        // unlockFailuresShowTheSdkMessageAndCloseTheDialog denies fine location itself and grants
        // it back afterwards.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stopLockServer() {
        // Stopping after each test frees the port, since the next @Before starts a new server on a
        // fresh one.
        lockServer.stop();
    }

    @Test
    public void lockTabListsCurrentStoresLocksAndReloadsOnStoreSwitch() throws Exception {
        openLockTab();
        // Only the current store's locks appear, in the order the list shows them.
        assertEquals(Arrays.asList("101", "102"), titles("rv_lock"));
        View row = row("rv_lock", "101");
        assertEquals("望京街1号101", text(row, R.id.tv_item_address));
        // A lock row that is bound hides the not-bound label and leaves its unlock button enabled.
        assertEquals(View.GONE, row.findViewById(R.id.tv_item_not_bind).getVisibility());
        assertTrue(row.findViewById(R.id.btn_item_check_lock).isEnabled());

        // 切换门店 (the picker's choice) reloads the tab with the other store's locks.
        new StoreSwitchListener(lockFragment()).onOptionsSelect(1, 0, 0, null);
        // The reload is asynchronous, so the looper is settled before the list is read again.
        app.settle(1000);
        assertEquals(Arrays.asList("A01"), titles("rv_lock"));

        // The locks are unbound on the server meanwhile: pulling the list down shows the empty hint and stops the spinner.
        server.stop();
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        seed.add("locks", new JsonArray());
        server = new BackendServer(seed.toString(), new File("target/server-uploads"));
        server.start(8080);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) app.find("swipeRefreshLayout");
        // Setting the spinner on first makes the final isRefreshing assertion show that the app
        // switched it off after the reload.
        swipe.setRefreshing(true);
        // setRefreshing does not call the refresh listener, so the listener the fragment
        // registered is read from the private mListener field and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        app.settle(1000);
        // With no locks on the server the list has no rows, and the empty hint is shown in its
        // place.
        assertEquals(new ArrayList<String>(), titles("rv_lock"));
        assertTrue(app.texts().toString(), app.texts().contains("暂无门锁，快去添加门锁哦！"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void searchByHouseNumber() throws Exception {
        // openLockTab returns the driver, so the search button can be tapped straight away; the
        // tap opens SearchLockActivity.
        openLockTab().tap("tv_go_search");
        assertEquals("SearchLockActivity", app.current().getClass().getSimpleName());
        search("101");
        // Search results are shown in rvLock, a different list from the tab's rv_lock.
        assertEquals(Arrays.asList("101"), titles("rvLock"));
        search("999");
        assertEquals(new ArrayList<String>(), titles("rvLock"));
        assertTrue(app.texts().toString(), app.texts().contains("查询不到结果"));
        // Clearing the box hides the last result; an empty search lists every lock of the store.
        app.type("et_search", "");
        // Emptying the text box hides the result list before any new search is run.
        assertEquals(View.GONE, app.find("rvLock").getVisibility());
        search("");
        assertEquals(Arrays.asList("101", "102"), titles("rvLock"));
        // The close button leaves the search screen and returns to MainActivity.
        app.tap("iv_close");
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void unlockSucceedsTwiceInARow() throws Exception {
        // The lock has to exist before the tap, because unlocking starts a scan straight away.
        LockDevice lock = lockInRange("ZH101");
        openLockTab();
        tapUnlock("101");
        assertTrue(app.texts().toString(), app.texts().contains("开锁中..."));
        // The lock is advertised only once a scan callback is registered; before that, advertise
        // would reach no callback.
        waitFor(this::scanning);
        lock.advertise(scanners(), device);
        waitFor(() -> LockDevice.OPENED.equals(ShadowToast.getTextOfLatestToast()));
        // A successful unlock leaves no dialog open.
        assertNull(app.dialog());
        // Moves the clock 6 s on between the two unlocks, so the first attempt's timed callbacks
        // have come due before the second attempt starts.
        idle(6000);

        // The second time the lock shows up only after the first 3 s scan window: the scan goes on.
        ShadowToast.reset();
        tapUnlock("101");
        waitFor(this::scanning);
        // 3.5 s passes the end of the first 3 s scan window; the scanning check that follows shows
        // a new window has begun, so the advertisement is still heard.
        idle(3500);
        waitFor(this::scanning);
        lock.advertise(scanners(), device);
        waitFor(() -> LockDevice.OPENED.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(app.dialog());
        // Each of the two successful attempts opened the lock exactly once.
        assertEquals(2, lock.openCount);

        // At once again, the lock out of range now: the last attempt's scan window does not cut this one short.
        unlockNotFound();
    }

    @Test
    public void unlockFailuresShowTheSdkMessageAndCloseTheDialog() throws Exception {
        LockDevice lock = lockInRange("ZH101");
        openLockTab();
        // Location permission refused: no unlock.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With fine location denied, the tap goes through PermissionRequester, whose result the
        // test then delivers by hand.
        tapUnlock("101");
        // The result is given to the child fragment with fine location denied and coarse location
        // granted; the single refusal is enough to stop the unlock.
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        ((Fragment) lockFragment().getChildFragmentManager().findFragmentByTag(PermissionRequester.TAG))
                .onRequestPermissionsResult(PermissionRequester.REQUEST_CODE, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // Runs the posted work so that the toast appears, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请开启地理位置权限才能开锁", ShadowToast.getTextOfLatestToast());
        assertNull(app.dialog());
        // No scan callback is registered, so the refusal stopped the unlock before scanning began.
        assertFalse(scanning());
        // Both permissions are granted again for the rest of the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);

        // 102's lock is unknown to the lock server.
        tapUnlock("102");
        // The lock server has no record of 102, so the attempt ends with the network failure toast
        // before any scan.
        waitFor(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(app.dialog());

        // The lock is in range but never answers the login command (5 s).
        lock.answering = false;
        tapUnlock("101");
        waitFor(this::scanning);
        lock.advertise(scanners(), device);
        // One command has reached the lock but no answer has come back, and the dialog is still
        // open.
        waitFor(() -> lock.received.size() == 1);
        assertTrue(app.dialog() != null);
        // 5 s of clock time expires the wait for the lock's answer.
        idle(5000);
        waitFor(() -> "指令发送失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(app.dialog());

        // The lock is never advertised in unlockNotFound, so the lock's answering flag does not
        // matter there.
        unlockNotFound();

        // The lock is found but its services cannot be discovered.
        lock.servicesFail = true;
        // With service discovery failing, the attempt ends after the lock has been found but
        // before any command is sent.
        tapUnlock("101");
        waitFor(this::scanning);
        lock.advertise(scanners(), device);
        waitFor(() -> "设置蓝牙通道失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(app.dialog());
    }

    @Test
    public void linkDroppedBeforeTheOpenAnswerLogsInAgainAndOpens() throws Exception {
        LockDevice lock = lockInRange("ZH101");
        // With dropOnOpen set, the link goes down before the lock answers the open command.
        lock.dropOnOpen = true;
        openLockTab();
        tapUnlock("101");
        waitFor(this::scanning);
        lock.advertise(scanners(), device);
        // The test waits for the dialog to close rather than for a toast; a single opening then
        // shows that the retry logged in again and opened once.
        waitFor(() -> app.dialog() == null);
        assertEquals(LockDevice.OPENED, ShadowToast.getTextOfLatestToast());
        assertEquals(1, lock.openCount);
    }

    // ------------------------------------------------------------------ helpers

    private com.bravira.shortrent.operator.AppDriver openLockTab() throws Exception {
        // Logs in through AppTest and then clicks the third tab (index 2), which is the lock tab.
        login(PHONE);
        ((JPTabBar) app.find("tab_bar")).tabs.get(2).performClick();
        // Settling lets the lock list load; the driver is returned so the caller can chain the
        // next action.
        return app.settle(500);
    }

    private DoorLockFragment lockFragment() {
        // app.current() is cast to MainActivity, so this helper only works while the main screen
        // is in front.
        for (Fragment f : ((MainActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof DoorLockFragment) return (DoorLockFragment) f;
        }
        throw new IllegalStateException("no DoorLockFragment");
    }

    private void search(String fh) throws Exception {
        // Types the text, sends a key event to the box to start the search, then settles 1 s for
        // the results.
        app.type("et_search", fh).key("et_search").settle(1000);
    }

    /** The titles (house numbers) of the rows shown in a lock list. */
    private List<String> titles(String list) {
        // Reads only the rows the RecyclerView has laid out as children and skips children without
        // a title view; a list with no rows gives an empty list.
        List<String> out = new ArrayList<>();
        RecyclerView rv = (RecyclerView) app.find(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.tv_item_title);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }

    private View row(String list, String fh) {
        ViewGroup rv = (ViewGroup) app.find(list);
        // Returns the first laid-out row whose title equals fh; if none matches, the assertion
        // message lists the titles that were visible.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.tv_item_title);
            if (title != null && fh.contentEquals(title.getText())) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + fh + " in " + titles(list));
    }

    private static String text(View row, int id) {
        // The view found by id is cast to TextView, so id has to name a TextView inside the row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Unlocks 101 with the lock never seen: four scan windows (3 s + 3 x 7 s), then not found. */
    private void unlockNotFound() throws Exception {
        // 20 s of clock time is past 3 + 7 + 7 = 17 s but short of the 24 s that all four windows
        // take, so the dialog is still up; 4.5 s more gives 24.5 s, past the last window.
        tapUnlock("101");
        waitFor(this::scanning);
        idle(20000);
        assertTrue(app.dialog() != null);
        idle(4500);
        waitFor(() -> "未找到蓝牙设备".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(app.dialog());
        // After not finding the lock, the SDK has removed its scan callback as well as closing the
        // dialog.
        assertFalse(scanning());
    }

    private void tapUnlock(String fh) {
        row("rv_lock", fh).findViewById(R.id.btn_item_check_lock).performClick();
        // The tap only posts work, so the main looper is idled to run it without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The lock device for lockId, in range of this phone's Bluetooth (see stubs/lockdevice/LockDevice). */
    private LockDevice lockInRange(String lockId) {
        LockDevice lock = new LockDevice(lockId, lockServer.blueName(lockId));
        // app.lockInRange makes the lock reachable and returns the device that advertise later
        // passes to the scan callbacks.
        device = app.lockInRange(lock);
        return lock;
    }

    private java.util.Set<BluetoothAdapter.LeScanCallback> scanners() {
        // The scan callbacks the SDK has registered on the shadow adapter at this moment;
        // advertise passes the device to them.
        return shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks();
    }

    private boolean scanning() {
        return !scanners().isEmpty();
    }

    /** Runs the main looper without moving its clock until the condition holds (the lock server answers in real time). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s of real time; each round runs the due looper
        // tasks so that server answers are delivered.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, with the latest toast in the message to show where the
        // flow stopped.
        assertTrue("timed out: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /** Moves the main looper's clock on (the SDK's scan windows and timeouts). */
    private static void idle(long ms) {
        // Moving the clock fires every timer that falls due inside the window, in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
