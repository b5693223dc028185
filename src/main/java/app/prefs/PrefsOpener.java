/*
 * Callable that opens the private "google_sdk_flags" preferences file from a Context, so the open
 * can run through runWithLaxPolicy.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PrefsOpener implements Callable<SharedPreferences> {


    public final Context context;

    public PrefsOpener(Context context) {
        this.context = context;
    }

    public SharedPreferences openPreferences() {
        // MODE_PRIVATE limits the file to this application's user ID.
        return context.getSharedPreferences("google_sdk_flags", Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences call() throws java.lang.Exception {
        return openPreferences();
    }
}
