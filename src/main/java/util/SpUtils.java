/*
 * Wraps the app's private "share_data" preferences. put stores by the value's runtime type, get
 * reads by the default's type, and the login info is kept as one Gson JSON string. Every call
 * fetches the preferences from the application instance, so MApplication must exist first.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravira.shortrent.operator.MApplication;
import com.bravira.shortrent.operator.model.bean.login.LoginInfo;
import com.google.gson.Gson;

/**
 * SharedPreferences 工具类（登录信息、开关等）
 */
public class SpUtils {

    public static final String FILE_NAME = "share_data";

    public static final String KEY_LOGIN_INFO = "LOGIN_INFO";

    public static SharedPreferences getSp() {
        return MApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        // Any other type, null included, is stored as a string through toString, so it can be read
        // back only with a String or a null default.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background; the next read sees the new value at once.
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = getSp();
        // The default decides the read type, so it must match how the key was stored;
        // SharedPreferences throws ClassCastException on a mismatch, such as reading an int key
        // with a String default.
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null default, or one of another type, reads the key as a string with a null fallback.
        return sp.getString(key, null);
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }

    /**
     * 清除所有数据
     */
    public static void clear() {
        // Removes every key in the file, the login info and the server type included.
        getSp().edit().clear().apply();
    }

    /**
     * 保存登录信息
     */
    public static void saveLoginInfo(LoginInfo loginInfo) {
        // A null login info serializes to the string "null", which getLoginInfo parses back to
        // null.
        put(KEY_LOGIN_INFO, new Gson().toJson(loginInfo));
    }

    /**
     * 读取登录信息，没有时返回 null
     */
    public static LoginInfo getLoginInfo() {
        String json = getSp().getString(KEY_LOGIN_INFO, null);
        if (json == null || json.length() == 0) {
            return null;
        }
        return new Gson().fromJson(json, LoginInfo.class);
    }
}
