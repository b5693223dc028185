/*
 * A lazily created singleton over the application's "preference_helper" SharedPreferences file,
 * storing long values. getSp looks the file up through MApplication on every call.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravira.shortrent.operator.MApplication;

/**
 * 偏好设置（如上次登录的门店 PREVIOUS_LOGIN_STORE_ID），退出登录时不清除
 */
public class PreferenceHelper {

    public static final String FILE_NAME = "preference_helper";

    public static PreferenceHelper instance;

    public static PreferenceHelper getInstance() {
        // The object is created on the first call, and later calls return the same one.
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    public SharedPreferences getSp() {
        return MApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public long getLong(String key) {
        // An unset key reads as 0.
        return getSp().getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        // apply writes in the background and returns before the value reaches disk, but later
        // reads in this process already see it.
        getSp().edit().putLong(key, value).apply();
    }

    public void put(String key, long value) {
        // An alias for putLong, used for example to store the chosen store id.
        putLong(key, value);
    }
}
