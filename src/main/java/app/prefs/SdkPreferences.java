package app.prefs;

import Va.gb_2;

import android.content.Context;
import android.content.SharedPreferences;

public class SdkPreferences {

    public  static SharedPreferences preferences;
    public static SharedPreferences getSharedPreferences(Context context) {
        synchronized (SharedPreferences.class) {
           if (preferences == null) {
               preferences = gb_2.a(new PrefsOpener(context));
            }
            return preferences;
        }
    }


}
