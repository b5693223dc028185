/*
 * Wraps a network helper and a Bluetooth helper behind one lazily created singleton that reports
 * lock-open results to a single outside listener. The constructor initialises both helpers and
 * registers this instance as each one's OpenLockListener, so their results come back here and are
 * forwarded unchanged. Callers must run init before getInstance, which otherwise returns null.
 * They must also call setOpenLockListener before any result arrives, because both callbacks
 * forward to that field without a check. openLock only hands the adapter and lock id to the
 * network helper.
 */
package com.example.bluetoothsdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.example.bluetoothsdk.listener.OpenLockListener;

/**
 * 打开锁类，监听板子或者服务器端打开锁，最后返回打开锁状态
 */
public class OutSideClass implements OpenLockListener {

    public Context context;//上下文
    public static OutSideClass instance;//单例
    public NetWorkClass netWorkClass;//处理网络的类
    public BlueToothActivity blueToothActivity;//处理蓝牙的类
    public OpenLockListener openLockListener;//对外的监听接口

    public OutSideClass(Context context) {
        this.context = context;
        //初始化网络工厂
        NetWorkClass.init(context);
        netWorkClass = NetWorkClass.getInstance();
        // Both helpers report to this instance, which is the single point that relays results
        // outward.
        netWorkClass.setOpenLockListener(this);
        //初始化蓝牙工厂
        BlueToothActivity.init(context);
        blueToothActivity = BlueToothActivity.getInstance();
        blueToothActivity.setOpenLockListener(this);
    }

    /**
     * 获取类的对象
     */
    public static OutSideClass getInstance() {
        return instance;
    }

    /**
     * 初始化一类的对象
     */
    public static void init(Context context) {
        if (instance == null) {
            // The application context is stored, so the singleton does not keep the caller's own
            // context; later init calls are ignored.
            instance = new OutSideClass(context.getApplicationContext());
        }
    }

    /**
     * 设置打开锁的对象，蓝牙适配器
     *
     * @param lockId 锁的id
     * @param bluetoothAdapter 蓝牙适配器
     */
    public void openLock(String lockId, BluetoothAdapter bluetoothAdapter) {
        // The adapter is set before the lock id.
        netWorkClass.setBluetoothAdapter(bluetoothAdapter);
        netWorkClass.setLockId(lockId);
    }

    /**
     * 监听打开失败
     *
     * @param errno 错误码
     * @param errmsg 错误信息
     */
    @Override
    public void openLockFailed(int errno,String errmsg) {
        openLockListener.openLockFailed(errno,errmsg);
    }

    /**
     * 监听打开成功
     *
     * @param boxName 盒子名称
     */
    @Override
    public void openLockSuccess(String boxName) {
        openLockListener.openLockSuccess(boxName);
    }

    /**
     * 设置对外的监听接口
     *
     * @param openLockListener 打开锁结果的监听
     */
    public void setOpenLockListener(OpenLockListener openLockListener) {
        this.openLockListener = openLockListener;
    }
}
