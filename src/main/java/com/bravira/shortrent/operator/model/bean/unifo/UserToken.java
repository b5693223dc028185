/*
 * Keeps app-wide session state in one shared instance: a first-run flag, the current LoginInfo and
 * a DES key string. init must run before getInstance returns anything but null. isLogin depends on
 * getLoginInfo, which may load the stored copy through SpUtils.
 */
package com.bravira.shortrent.operator.model.bean.unifo;

import android.content.Context;

import com.bravira.shortrent.operator.model.bean.login.LoginInfo;

import util.SpUtils;

public class UserToken {
    public boolean isFirst;
    public static UserToken instance;
    public Context context;

    public LoginInfo loginInfo;

    public String DESKey;

    public UserToken(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // Only the first call creates the instance, and later calls ignore their context. The
        // application context is kept rather than the one passed in, so an activity handed to init
        // is not held.
        if (instance == null) {
            instance = new UserToken(context.getApplicationContext());
        }
    }

    public static UserToken getInstance() {
        return instance;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public boolean isFirst() {
        return isFirst;
    }


    /**
     * Setting null makes the next getLoginInfo reload from SpUtils rather than report that no one
     * is logged in.
     */
    public void setLoginInfo(LoginInfo info) {
        this.loginInfo = info;
    }

    public LoginInfo getLoginInfo() {
        if (loginInfo == null) {
            // fall back to the login info saved in preferences
            loginInfo = SpUtils.getLoginInfo();
        }
        // If SpUtils also yields null, null is returned, and the next call tries SpUtils again.
        return loginInfo;
    }

    public void setDESKey(String DESKey) {
        this.DESKey = DESKey;
    }

    public String getDESKey() {
        return DESKey;
    }

    public boolean isLogin(){
        return getLoginInfo()!=null;
    }
}
