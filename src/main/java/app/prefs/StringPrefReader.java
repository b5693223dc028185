/*
 * Wraps a string SharedPreferences read as a Callable, so that PrefValue can run it through
 * FlagsStrictMode.runWithLaxPolicy.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class StringPrefReader implements Callable<String> {
    public final SharedPreferences preferences;
    public final String key;
    public final String defaultValue;

    public StringPrefReader(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String read() {
        // Unlike the numeric readers, a null default passes straight through and comes back when
        // the key is absent.
        return preferences.getString(key, defaultValue);
    }

    @Override
    public String call() throws java.lang.Exception {
        return read();
    }
}
