/*
 * Wraps an int SharedPreferences read as a Callable, so that PrefValue can run it through
 * FlagsStrictMode.runWithLaxPolicy.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class IntPrefReader implements Callable<Integer> {
    public final SharedPreferences preferences;
    public final String key;
    public final Integer defaultValue;

    public IntPrefReader(SharedPreferences preferences, String key, Integer defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Integer read() {
        // A null defaultValue is unboxed to a primitive int here and throws NullPointerException.
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public Integer call() throws Exception {
        return read();
    }
}
