/*
 * The app's Application subclass. When the process starts, it stores itself in a static field,
 * loads user state through UserToken.init, and then starts the push and analytics SDKs. It also
 * keeps the LoginInfo that is passed between the login screen and the identity-result screen.
 */
package com.bravira.shortrent.operator;

import android.app.Application;

import com.bravira.shortrent.operator.model.bean.login.LoginInfo;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.service.MIntentService;
import com.bravira.shortrent.operator.service.MPushService;
import com.getui.gs.sdk.GsManager;
import com.igexin.sdk.PushManager;

/**
 * 应用入口：保存全局实例，初始化用户信息
 */
public class MApplication extends Application {

    /**
     * This is null until onCreate runs, so getInstance returns null if it is called before the
     * Application is created.
     */
    public static MApplication instance;

    /**
     * 登录后、实名认证完成前暂存的登录信息（LoginActivity 写入，LoginFaceIdentifyResultActivity 读取）
     */
    public LoginInfo loginInfo;

    public static MApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before UserToken.init and initSdk, so anything those calls reach can already use
        // getInstance.
        instance = this;
        // 用户信息（内存 + SharedPreferences 中保存的登录信息）
        UserToken.init(this);
        // 推送、统计等第三方 SDK 的初始化放在这里
        initSdk();
    }

    /**
     * 第三方 SDK 初始化（推送、统计）
     */
    public void initSdk() {
        // 个推推送：启动推送服务，注册接收 clientid、透传消息等的服务
        PushManager.getInstance().initialize(getApplicationContext(), MPushService.class);
        // The push SDK is given its service classes here; clientid and pass-through messages
        // arrive in those services rather than in this class.
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), MIntentService.class);
        // 个数统计：记录各页面事件
        GsManager.getInstance().init(getApplicationContext());
    }

    /**
     * Held only in memory, so it is lost if the process is killed and must be set again after a
     * restart.
     */
    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }
}
