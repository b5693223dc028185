/*
 * Gives static typed getters for preference values. Each getter builds the matching reader
 * Callable and returns what FlagsStrictMode.runWithLaxPolicy gives back from it. The nested
 * classes hold only static methods and inherit nothing beyond the type parameter.
 */
package app.prefs;

import com.google.android.gms.flags.impl.FlagsStrictMode;

import android.content.SharedPreferences;

public abstract class PrefValue<T> {
    public static class StringPref extends PrefValue<String> {
        public static String getString(SharedPreferences preferences, String key, String defaultValue) {
            // A null defaultValue is allowed here, because the string read does not unbox.
            return FlagsStrictMode.runWithLaxPolicy( new StringPrefReader(preferences, key, defaultValue));
        }
    }


    public static class LongPref extends PrefValue<Long> {
        /**
         * Long, Integer and Boolean defaults must be non-null, because their readers unbox them.
         */
        public static Long getLong(SharedPreferences preferences, String key, Long defaultValue) {
            return FlagsStrictMode.runWithLaxPolicy( new LongPrefReader(preferences, key, defaultValue));
        }

    }


    public static class IntPref extends PrefValue<Integer> {

        public static Integer getInteger(SharedPreferences preferences, String key, Integer defaultValue) {
            return FlagsStrictMode.runWithLaxPolicy(new IntPrefReader(preferences, key, defaultValue));
        }


    }


    public static class BooleanPref extends PrefValue<Boolean> {


        public static Boolean getBoolean(SharedPreferences preferences, String key, Boolean defaultValue) {
            return FlagsStrictMode.runWithLaxPolicy(new BooleanPrefReader(preferences, key, defaultValue));
        }
    }
}
