/*
 * Writes one value of each type into the google_sdk_flags preferences file, then reads each back
 * through its PrefValue reader using the SharedPreferences that SdkPreferences returns, including
 * the default for a key that is absent.
 */
package app.prefs;

import static org.junit.Assert.*;
import android.content.*;
import com.bravira.shortrent.operator.LibTest;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PrefValueTest extends LibTest {
    @Test
    public void flagReadersReadTheSdkFlagsPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("google_sdk_flags", 0).edit()
                .putString("s", "on").putLong("l", 5L).putInt("i", 3).putBoolean("b", true).commit();
        SdkPreferences.preferences = null; // each test has a new application
        SharedPreferences prefs = SdkPreferences.getSharedPreferences(context);
        assertEquals("on", PrefValue.StringPref.getString(prefs, "s", "off"));
        assertEquals(Long.valueOf(5), PrefValue.LongPref.getLong(prefs, "l", 0L));
        assertEquals(Integer.valueOf(3), PrefValue.IntPref.getInteger(prefs, "i", 0));
        assertEquals(Boolean.TRUE, PrefValue.BooleanPref.getBoolean(prefs, "b", false));
        // A key that was never written falls back to the given default.
        assertEquals("off", PrefValue.StringPref.getString(prefs, "missing", "off"));
    }
}
