/*
 * Drives one unlock attempt over Bluetooth LE. It scans for a device whose advertised name matches
 * the name stored by setBluetoothAdapter, connects to that device's GATT server, subscribes to a
 * notify characteristic and writes a login command to a write characteristic. The device's first
 * notification goes to NetWorkClass, which fetches the open command from the server and writes it
 * back through sendMessage; the second notification reports success to the listener. Scanning,
 * reconnecting and the first reply each have a bounded retry or a timeout, tracked in shared
 * mutable fields and two Handlers. setBluetoothAdapter and setOpenLockListener must be called
 * before start.
 */
package com.example.bluetoothsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.example.bluetoothsdk.base.ResponseCodeEnum;
import com.example.bluetoothsdk.listener.OpenLockListener;
import com.example.bluetoothsdk.utils.StringUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A shared singleton whose public fields hold the state of the current attempt; the scan callback,
 * the GATT callback and the timeout runnables all read and write them.
 */
public class BlueToothActivity {

    public BluetoothAdapter bluetoothAdapter;

    /**
     * Set by the scan callback when the name matches; while it is null, connectBlueTooth reports
     * UNCONNECTED_BLUETOOTH_CODE instead of connecting.
     */
    public BluetoothDevice mbluetoothDevice;

    /**
     * The current GATT client, or null after closeGatt; sendMessage does nothing while it is null.
     */
    public BluetoothGatt mBluetoothGatt;

    public String blueToothName;

    /**
     * Stays null until initBLE finds it, and sendMessage writes through it, so nothing can be sent
     * before services are discovered.
     */
    public BluetoothGattCharacteristic writeCharacteristic;

    /**
     * Holds the named devices seen in the current scan, used only to skip repeat advertisements;
     * each bluetoothDiscovery call replaces it, and a match clears it.
     */
    public List<BluetoothDevice> bluetoothDeviceList;
    /**
     * The number of rescans allowed after the first scan window before UNFIND_BLUETOOTH_CODE is
     * reported.
     */
    public static final int disCoverTimeNum = 3;
    /**
     * Counts the rescans done so far. The value 99 marks a found device or an opened lock, so a
     * pending scan timeout then neither rescans nor reports failure.
     */
    public int disCoverTimeTime = 0;
    /**
     * The length of the next scan window in milliseconds: 3000 for the first window and 7000 for
     * each rescan.
     */
    public long disCoverTime = 3000;
    public boolean hasFindBlueTooth = false;
    /**
     * Runs the scan-window timeouts; start removes any that are still pending.
     */
    public Handler myHandler = new Handler();
    /**
     * Counts reconnects after a disconnect. With the cap of 3, the fourth disconnect reports
     * failure instead of reconnecting.
     */
    public int connectTime = 0;
    public static final int reConnectTime = 3;
    // 第一次发送指令超时
    public boolean isFirstInstructionTimeOut = false;
    //是否已启动锁
    public boolean hasOpenLock = false;

    //登陆指令
    public String command;
    // 回调
    public OpenLockListener openLockListener;

    // 第一次写数据标记
    public boolean isFirst = true;

    /**
     * The application context from init, used only to open the GATT connection.
     */
    public Context context;

    public BlueToothActivity(Context context) {
        this.context = context;
    }

    public static BlueToothActivity instance;

    /**
     * Creates the singleton once with the application context, and later calls keep the first
     * instance; getInstance returns null until this has run.
     */
    public static void init(Context context){
        if (instance == null){
            instance = new BlueToothActivity(context.getApplicationContext());
        }
    }
    public static BlueToothActivity getInstance() {
        return instance;
    }

    /**
     * Stores the adapter, the advertised name to match and the hex login command. start needs the
     * adapter, and connectBlueTooth stops early while the command is empty.
     */
    public void setBluetoothAdapter(BluetoothAdapter bluetoothAdapter, String blueToothName, String command) {
        this.bluetoothAdapter = bluetoothAdapter;
        this.blueToothName = blueToothName;
        this.command = command;
    }

    public void setOpenLockListener(OpenLockListener listener) {
        openLockListener = listener;
    }

    /**
     * Resets per-attempt flags before scanning, the scan count too (a found device or an opened
     * lock leaves it at 99, which would stop the next attempt's timeout from rescanning). A scan
     * window still pending from the previous attempt is dropped, so it cannot act on this one.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void start() {
        myHandler.removeCallbacksAndMessages(null);
        disCoverTimeTime = 0;
        disCoverTime = 3000;
        connectTime = 0;
        isFirst = true;
        isFirstInstructionTimeOut = false;
        hasOpenLock = false;
        bluetoothDiscovery();
    }

    /**
     * Opens a fresh GATT client to the matched device without auto-connect, closing any previous
     * client first; the results arrive in mGattCallback. An empty command returns here without
     * notifying the listener.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void connectBlueTooth() {
        if (TextUtils.isEmpty(command)) {
            return;
        }
        if (mbluetoothDevice != null) {
            if (mBluetoothGatt != null) {
                mBluetoothGatt.close();
            }
            mBluetoothGatt = mbluetoothDevice.connectGatt(context, false, mGattCallback);
        } else {
            Log.d("data", "蓝牙对象为空");
            errorListener(ResponseCodeEnum.UNCONNECTED_BLUETOOTH_CODE.getCode(), ResponseCodeEnum.UNCONNECTED_BLUETOOTH_CODE.getMessage());
        }
    }

    /**
     * Reports a failure code and message to the listener, so setOpenLockListener must have been
     * called first.
     */
    private void errorListener(int errorCode, String errorMsg) {
        Log.d("data", "errorMsg:" + errorMsg);
        openLockListener.openLockFailed(errorCode, errorMsg);
    }

    /**
     * 蓝牙扫描结果回调
     * 先停止扫描， 绑定， 特征指令匹配
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Only named devices not yet seen in this scan are recorded, so repeated
            // advertisements from one device are checked once.
            if (device != null && device.getName() != null && !device.getName().isEmpty() && !bluetoothDeviceList.contains(device)) {
                Log.d("data", "添加了" + bluetoothDeviceList.size() + "条数据");
                bluetoothDeviceList.add(device);
                if (device.getName().equals(blueToothName)) {
                    mbluetoothDevice = device;
                    // The scan stops and hasFindBlueTooth is set before connecting, so the pending
                    // window timeout ends without rescanning or reporting failure.
                    bluetoothAdapter.stopLeScan(leScanCallback);
                    bluetoothDeviceList.clear();
                    hasFindBlueTooth = true;
                    //找到立即停止扫描
                    disCoverTimeTime = 99;
                    Log.d("data", "匹配到了蓝牙   " + device.getName() + "  并且提前关闭扫描蓝牙");
                    connectBlueTooth();

                }
            }
        }
    };


    /**
     * 扫描蓝牙设备
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void bluetoothDiscovery() {
        // Each scan starts with an empty seen-list and closes any client left over from an earlier
        // connection.
        bluetoothDeviceList = new ArrayList<>();
        hasFindBlueTooth = false;
        closeGatt();
        Log.d("data", "bluetoothDiscovery：扫描次数" + disCoverTimeTime);
        bluetoothAdapter.startLeScan(leScanCallback);
        // Runs when the window ends; the scan is stopped whether or not the device was found.
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d("data", disCoverTime / 1000 + "秒后");
                Log.d("data", "自然停止扫描蓝牙");
                bluetoothAdapter.stopLeScan(leScanCallback);
                if (!hasFindBlueTooth) {
                    if (disCoverTimeTime == 99) {
                        Log.d("data", "已经找到蓝牙设备");
                    } else {
                        // Worked example: the first window lasts 3000 ms with the count at 0. Each
                        // miss while the count is below 3 raises the count and rescans with a 7000
                        // ms window, so four scans run (3 + 7 + 7 + 7 = 24 seconds) before the
                        // failure is reported and the count and window are reset.
                        if (disCoverTimeTime >= disCoverTimeNum) {
                            disCoverTimeTime = 0;
                            disCoverTime = 3000;
                            Log.d("data", "未找到蓝牙设备" + disCoverTimeTime);

                            errorListener(ResponseCodeEnum.UNFIND_BLUETOOTH_CODE.getCode(), ResponseCodeEnum.UNFIND_BLUETOOTH_CODE.getMessage());
                        } else {
                            disCoverTimeTime++;
                            Log.d("data", "未找到蓝牙设备:" + disCoverTimeTime);
                            disCoverTime = 7000;
                            Log.d("data", "重新扫描:" + disCoverTimeTime);
                            bluetoothDiscovery();
                        }
                    }
                }
            }
        };
        // The delay read here is the value set before this call, so a rescan started from the
        // runnable gets the 7000 ms window.
        myHandler.postDelayed(myRunnable, disCoverTime);
    }


    /**
     * Receives the GATT events that move the exchange forward, in this order: connect, service
     * discovery, descriptor write, then two notifications.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override //设备连接状态发生变化
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.d("data", "onConnectionStateChange STATE_CONNECTED-->" + newState);
                // Services must be discovered before initBLE can look up the characteristics.
                mBluetoothGatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.d("data", "onConnectionStateChange STATE_DISCONNECTED-->" + newState);
                // The old client is closed before reconnecting because connectBlueTooth opens a
                // new one, which starts again with the login command.
                closeGatt();
                // Example: connectTime goes from 0 to 1, 2 and 3 on the first three disconnects,
                // each followed by a reconnect. The fourth disconnect resets it to 0 and reports
                // UNCONNECTED_BLUETOOTH_CODE.
                if (connectTime < reConnectTime) {
                    connectTime++;
                    Log.d("data", "连接失败connectTime" + connectTime);
                    // The reconnect starts again at the login step, so the next notification is
                    // treated as the login reply.
                    isFirst = true;
                    connectBlueTooth();
                } else {
                    connectTime = 0;
                    closeGatt();
                    errorListener(ResponseCodeEnum.UNCONNECTED_BLUETOOTH_CODE.getCode(), ResponseCodeEnum.UNCONNECTED_BLUETOOTH_CODE.getMessage());
                }
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                Log.d("data", "onConnectionStateChange STATE_CONNECTING-->" + newState);
            }
        }

        @Override  //发现新服务
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("data", "发现设备，遍历服务，初始化特征");
                initBLE(gatt);
            } else {
                Log.e("data", "onServicesDiscovered fail-->" + status);
                errorListener(ResponseCodeEnum.SET_AISLE_FAILED_CODE.getCode(), ResponseCodeEnum.SET_AISLE_FAILED_CODE.getMessage());
            }
        }

        @Override  //读取设备返回的数据
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("data", "获取读取到的特征值:" + characteristic.getValue().toString());
            } else {
                Log.d("data", "onCharacteristicRead fail-->" + status);
            }
        }

        @Override //写入数据
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("data", "onCharacteristicWrite写入成功" + characteristic.getValue().toString());
            } else {
                Log.e("data", "onCharacteristicWrite失败");
            }
        }


        @Override  //读取到蓝牙返回的数据
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            String login = StringUtils.bytesToHexString(characteristic.getValue());
            Log.d("data", "收到蓝牙返回的数据onCharacteristicChanged: " + login);
            // isFirst tells the two replies apart: the first is the reply to the login command,
            // the second the reply to the open command.
            if (isFirst) {
                // Clearing this flag on any first reply stops the five-second timeout from
                // reporting INSTRUCTION_FAILED_CODE.
                isFirstInstructionTimeOut = false;
                if (TextUtils.isEmpty(login)) {
                    closeGatt();
                    errorListener(
                            ResponseCodeEnum.UNGET_BLUETOOTH_DATA_CODE.getCode(),
                            ResponseCodeEnum.UNGET_BLUETOOTH_DATA_CODE.getMessage()
                    );
                    return;
                } else {
                    isFirst = false;
                    // The hex reply is exchanged with the server for the open command, which
                    // NetWorkClass writes back through sendMessage.
                    NetWorkClass.getInstance().getSecondCommand(login);
                }
            } else {
                // Resetting isFirst, setting the count to 99 and marking the lock open makes any
                // pending scan timeout or first-reply timeout do nothing.
                isFirst = true;
                //发送成功，通知解锁成功
                hasFindBlueTooth = false;
                disCoverTimeTime = 99;
                hasOpenLock = true;
                Log.d("data", "第二次读取结束");
                closeGatt();
                if (TextUtils.isEmpty(login)) {
                    openLockListener.openLockSuccess("");
                } else {
                    openLockListener.openLockSuccess(login);
                }
            }
            super.onCharacteristicChanged(gatt, characteristic);
        }

        @Override  //蓝牙开启注册监听的回调传出开启监听成功
        public void onDescriptorWrite(
                BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // The login command is written whether or not the descriptor write succeeded, and the
            // five-second reply timeout starts with it.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("data", "开启监听成功");
            } else {
                Log.d("data", "开启监听失败");
            }
            //写入登陆指令
            sendMessage(command);
            setFirstWriteTimeOutTime();
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("data", "onReadRemoteRssi成功");
            } else {
                Log.d("data", "onReadRemoteRssi失败" + status);
            }
        }

        @Override  //读
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.d("data", "onDescriptorRead读取成功");
                } else {
                    Log.e("data", "onDescriptorRead读取失败");
                }
            }
        }
    };

    /**
     * 断开连接，并释放BluetoothGatt对象。
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void closeGatt() {

        // Clears the device cache, then disconnects and closes the client. The field is nulled so
        // that later calls here and in sendMessage do nothing.
        if (mBluetoothGatt != null) {
            refreshGattCache(mBluetoothGatt);
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
            Log.d("data", "关闭mBluetoothGatt");

        }
    }

    /**
     * 清除蓝牙设备缓存
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean refreshGattCache(BluetoothGatt gatt) {
        // Looks up a public no-argument method named refresh by reflection and returns its result.
        // A null gatt returns false, and any exception, including a missing method, is swallowed
        // and also returns false.
        boolean isRefreshed = false;
        try {
            if (gatt != null) {
                Method refreshMethod = BluetoothGatt.class.getMethod("refresh");
                if (refreshMethod != null) {
                    refreshMethod.setAccessible(true);
                    isRefreshed = (Boolean) refreshMethod.invoke(gatt);
                }
            }
        } catch (Exception e) {
        }
        return isRefreshed;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void initBLE(BluetoothGatt gatt) {
        // The characteristics are looked up on mBluetoothGatt; the gatt argument is only checked
        // for null.
        if (gatt == null) {
            return;
        }
        // A missing service makes getService return null, and the chained call then throws; the
        // catch reports this as SET_AISLE_FAILED_CODE.
        try {
            //获取写入的特征（指令发送的通道）
            writeCharacteristic = this.mBluetoothGatt.getService(UUID.fromString("0000ffe5-0000-1000-8000-00805f9b34fb"))
                    .getCharacteristic(UUID.fromString("0000ffe9-0000-1000-8000-00805f9b34fb"));
            //获取订阅的特征（收数据的通道）
            BluetoothGattCharacteristic notifyCharacteristic = this.mBluetoothGatt.getService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"))
                    .getCharacteristic(UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb"));
            Log.d("data", "wtiteCharacteristic: " + writeCharacteristic);
            Log.d("data", "notifyCharacteristic: " + notifyCharacteristic);
            //打开数据订阅
            this.mBluetoothGatt.setCharacteristicNotification(notifyCharacteristic, true);
            // The device notifies only once its client configuration descriptor is enabled; the
            // login command then goes out from onDescriptorWrite.
            BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            if (descriptor != null && descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                    && this.mBluetoothGatt.writeDescriptor(descriptor)) {
                return;
            }
            // Reached when the descriptor is missing or could not be set or written; the login
            // command is then sent at once, without waiting for a callback.
            Log.d("data", "设置通知结束");
            //写入登陆指令
            sendMessage(command);
            setFirstWriteTimeOutTime();
        } catch (Exception e) {
            Log.d("data", "设置服务Error： " + e.toString());
            errorListener(ResponseCodeEnum.SET_AISLE_FAILED_CODE.getCode(), ResponseCodeEnum.SET_AISLE_FAILED_CODE.getMessage());
        }
    }

    /**
     * 设置第一次超时
     */
    private void setFirstWriteTimeOutTime() {
        // Arms a five-second timeout for the first reply. It reports INSTRUCTION_FAILED_CODE and
        // closes the client only if no reply cleared the flag and the lock was not opened.
        isFirstInstructionTimeOut = true;
        Runnable myRunnable = new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void run() {
                if (isFirstInstructionTimeOut && !hasOpenLock) {
                    closeGatt();
                    errorListener(ResponseCodeEnum.INSTRUCTION_FAILED_CODE.getCode(), ResponseCodeEnum.INSTRUCTION_FAILED_CODE.getMessage());
                }
            }
        };
        // A reconnect arms it again: only the newest one stays pending.
        firstTimeOutHandler.removeCallbacksAndMessages(null);
        firstTimeOutHandler.postDelayed(myRunnable, 5000);
    }

    /**
     * Holds only the first-reply timeout, so start clearing myHandler leaves it alone.
     */
    public Handler firstTimeOutHandler = new Handler();

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void sendMessage(String message) {
        // Converts the hex string to bytes and writes them to the write characteristic. The
        // device's answer arrives as a notification in onCharacteristicChanged, not in
        // onCharacteristicWrite.
        if (mBluetoothGatt != null) {
            byte[] mQuestCmd;
            mQuestCmd = StringUtils.hexStringToBytes(message);
            Log.d("data", "sendMesssage: " + mQuestCmd);
            Log.d("data", "sendMesssage: " + StringUtils.bytesToHexString(mQuestCmd));
            writeCharacteristic.setValue(mQuestCmd);
            mBluetoothGatt.writeCharacteristic(writeCharacteristic);
        }
    }


}
