/*
 * Callbacks for a Bluetooth discovery run: started, each device found, then finished.
 */
package com.example.bluetoothsdk.listener;

import android.bluetooth.BluetoothDevice;

/**
 * 监听搜索蓝牙的设备状况
 */
public interface BlueToothDeviceListener {

    public void onStartBlueToothDeviceListener();

    public void onAddBlueToothDeviceListener(BluetoothDevice bluetoothDevice);

    public void onFinishBlueToothDeviceListener();

}
