/*
 * Wraps a boolean SharedPreferences read as a Callable, so that PrefValue can run it through
 * FlagsStrictMode.runWithLaxPolicy.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class BooleanPrefReader implements Callable<Boolean> {
    public final SharedPreferences preferences;
    public final String key;
    public final Boolean defaultValue;

    public BooleanPrefReader(SharedPreferences preferences, String key, Boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Boolean read() {
        // A null defaultValue is unboxed to a primitive here and throws NullPointerException.
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public Boolean call() throws Exception {
        return read();
    }
}
