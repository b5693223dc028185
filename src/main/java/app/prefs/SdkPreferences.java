/*
 * Lazily opens the flags preferences once through PrefsOpener and returns that same instance on
 * every later call.
 */
package app.prefs;

import com.google.android.gms.flags.impl.FlagsStrictMode;

import android.content.Context;
import android.content.SharedPreferences;

public class SdkPreferences {

    public  static SharedPreferences preferences;
    public static SharedPreferences getSharedPreferences(Context context) {
        // Locking on the SharedPreferences class makes concurrent first calls open the file only
        // once. After the first call, the context argument is ignored.
        synchronized (SharedPreferences.class) {
           if (preferences == null) {
               preferences = FlagsStrictMode.runWithLaxPolicy(new PrefsOpener(context));
            }
            return preferences;
        }
    }


}
