/*
 * Wraps a long SharedPreferences read as a Callable, so that PrefValue can run it through
 * FlagsStrictMode.runWithLaxPolicy.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class LongPrefReader implements Callable<Long> {
    public final SharedPreferences preferences;
    public final String key;
    public final Long defaultValue;

    public LongPrefReader(SharedPreferences preferences, String key, Long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Long read() {
        // A null defaultValue is unboxed to a primitive long here and throws NullPointerException.
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public Long call() throws Exception {
        return read();
    }
}
