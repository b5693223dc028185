package com.example.bluetoothsdk.listener;

/**
 * 监听打开锁是否成功和失败
 */
public interface OpenLockListener {

    //打开成功，并且返回打开的盒子的名称
    public void openLockSuccess(String boxName);
    //打开失败,失败的错误码和错误信息
    public void openLockFailed(int errno,String errmsg);

}
