package app.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrefValueTest {
    @Test
    public void flagReadersReadTheSdkFlagsPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("google_sdk_flags", Context.MODE_PRIVATE).edit()
                .putString("s", "on").putLong("l", 5L).putInt("i", 3).putBoolean("b", true).commit();
        SdkPreferences.preferences = null; // a new application per test
        SharedPreferences prefs = SdkPreferences.getSharedPreferences(context);
        assertEquals("on", PrefValue.StringPref.getString(prefs, "s", "off"));
        assertEquals(Long.valueOf(5), PrefValue.LongPref.getLong(prefs, "l", 0L));
        assertEquals(Integer.valueOf(3), PrefValue.IntPref.getInteger(prefs, "i", 0));
        assertEquals(Boolean.TRUE, PrefValue.BooleanPref.getBoolean(prefs, "b", false));
        assertEquals("off", PrefValue.StringPref.getString(prefs, "missing", "off"));
        assertEquals(Integer.valueOf(9), PrefValue.IntPref.getInteger(prefs, "missing", 9));
    }
}
