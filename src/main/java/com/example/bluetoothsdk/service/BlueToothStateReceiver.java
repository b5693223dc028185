/*
 * Receives Bluetooth system broadcasts and turns them into log lines or discovery callbacks.
 * Adapter power changes, ACL connects and disconnects, and bond changes are only logged. Discovery
 * started, device found and discovery finished are forwarded to the single
 * BlueToothDeviceListener. That listener must be set through setBlueToothDeviceListener before
 * discovery broadcasts arrive, because those branches call it without a null check. Actions
 * outside the handled ones fall through every branch and do nothing.
 */
package com.example.bluetoothsdk.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.example.bluetoothsdk.listener.BlueToothDeviceListener;

public class BlueToothStateReceiver extends BroadcastReceiver {

    public BlueToothDeviceListener blueToothDeviceListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only device-level actions (found, ACL, bond) carry this extra; for adapter actions it is
        // null and is used only in the device branches.
        BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // A missing state extra defaults to ERROR, which matches no case, so nothing is
            // logged.
            switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                case BluetoothAdapter.STATE_OFF:
                    Log.d("data", "STATE_OFF 手机蓝牙关闭");
                    break;
                case BluetoothAdapter.STATE_ON:
                    Log.d("data", "STATE_ON 手机蓝牙开启");
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    Log.d("data", "STATE_TURNING_OFF 手机蓝牙正在关闭");
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    Log.d("data", "STATE_TURNING_ON 手机蓝牙正在开启");
                    break;
            }
        } else if (action.equals(BluetoothDevice.ACTION_FOUND)) {
            Log.d("data", "找到设备的广播");
            // BluetoothDevice.toString gives the hardware address; the value only gates the second
            // log line.
            String deviceName = bluetoothDevice.toString();
            // Every found device is forwarded before the log check, even one with no name.
            blueToothDeviceListener.onAddBlueToothDeviceListener(bluetoothDevice);
            if (!TextUtils.isEmpty(deviceName)) {
                Log.d("data", "找到设备的广播" + bluetoothDevice.getName() + ":" + bluetoothDevice.getAddress());

            }

        } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
            Log.d("data", "搜索完成的广播");
            blueToothDeviceListener.onFinishBlueToothDeviceListener();
        } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
            Log.d("data", "开始扫描的广播");
            blueToothDeviceListener.onStartBlueToothDeviceListener();
        } else if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
            Log.d("data", "蓝牙已连接");
            Log.d("data", "蓝牙已连接" + bluetoothDevice.getName() + ":" + bluetoothDevice.getAddress());
            Log.d("data", "蓝牙已连接" + bluetoothDevice);
        } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
            Log.d("data", "蓝牙已断开");
        } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
            Log.d("data", "状态改变");
            // The bond state is read from the device object rather than from the intent's
            // bond-state extra.
            switch (bluetoothDevice.getBondState()) {
                case BluetoothDevice.BOND_BONDED:
                    Log.d("data", "配对结束" + bluetoothDevice.getName() + ":" + bluetoothDevice.getAddress());
                    break;
                case BluetoothDevice.BOND_BONDING:
                    Log.d("data", "正在配对" + bluetoothDevice.getName() + ":" + bluetoothDevice.getAddress());
                    break;
                case BluetoothDevice.BOND_NONE:
                    Log.d("data", "取消配对/未配对" + bluetoothDevice.getName() + ":" + bluetoothDevice.getAddress());
                    break;
            }
        }
    }

    /**
     * 开始/关闭扫描回调/添加扫描到的设备回调
     *
     * @param blueToothDeviceListener 扫描设备的监听
     */
    public void setBlueToothDeviceListener(BlueToothDeviceListener blueToothDeviceListener) {
        this.blueToothDeviceListener = blueToothDeviceListener;
    }
}
