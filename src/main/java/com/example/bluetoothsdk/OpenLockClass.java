/*
 * Runs a two-step Bluetooth LE unlock that is coordinated with an HTTP backend. openLock resets
 * the per-attempt state and fetches a login command, then the lock info that names the device to
 * scan for. A matching scan result leads to a GATT connection, service discovery, notification
 * setup and a write of the login command. The lock's notification reply is posted to the server,
 * which returns an open command; writing that and receiving the second reply ends in
 * openLockSuccess. Scan callbacks, GATT callbacks, OkHttp threads and Handler runnables all read
 * and write the shared public flags, and the listener must be set before openLock because success
 * and failure paths call it without a null check.
 */
package com.example.bluetoothsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.example.bluetoothsdk.base.LockConstant;
import com.example.bluetoothsdk.base.ResponseCodeEnum;
import com.example.bluetoothsdk.listener.OpenLockListener;
import com.example.bluetoothsdk.model.CommandBean;
import com.example.bluetoothsdk.model.LockBean;
import com.example.bluetoothsdk.model.LoginBean;
import com.example.bluetoothsdk.utils.StringUtils;

import com.example.bluetoothsdk.utils.JsonUtil;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One instance can be shared through init/getInstance, but the public constructor also allows
 * separate objects, each with its own flags, handlers and GATT connection.
 */
public class OpenLockClass {
    /**
     * 第一次指令未返回或者第一次指令发送失败超时处理的Handler
     */
    public Handler firstTimeOutHandler = new Handler();
    /**
     * 第二次指令未返回或者第二次指令发送失败超时处理的Handler
     */
    public Handler secondTimeOutHandler = new Handler();
    /**
     * 标记当前是第几次指令
     */
    public boolean isFirst = true;
    /**
     * 当前上下文
     */
    public Context context;
    /**
     * 当前连接蓝牙的重连次数
     */
    public int connectTime = 0;
    /**
     * Upper bound for reconnects after a disconnection: with connectTime starting at 0, the lock
     * is reconnected up to three times, and the fourth disconnect reports
     * UNCONNECTED_BLUETOOTH_CODE.
     */
    public static final int reConnectTime = 3;
    /**
     * 扫描蓝牙的时间
     */
    public long disCoverTime = 3000;
    /**
     * 当前蓝牙扫描次数
     */
    public int disCoverTimeTime = 0;
    /**
     * 扫描次数
     */
    public static final int disCoverTimeNum = 3;
    /**
     * 蓝牙适配器对象
     */
    public BluetoothAdapter bluetoothAdapter;
    /**
     * 扫描到的蓝牙列表
     */
    public List<BluetoothDevice> bluetoothDeviceList;
    /**
     * 反馈开门结果的接口
     */
    public OpenLockListener openLockListener;
    /**
     * 根据蓝牙名字匹配到的蓝牙对象
     */
    public BluetoothDevice mbluetoothDevice;
    /**
     * 标记已经找到蓝牙设备
     */
    public boolean hasFindBlueTooth = false;
    /**
     * 标记第一次指令发送超时
     */
    public boolean isFirstInstructionTimeOut = false;
    /**
     * 标记第二次指令发送超时
     */
    public boolean isSecondInstructionTimeOut = false;
    /**
     * 标记已开锁
     */
    public boolean hasOpenLock = false;
    /**
     * 蓝牙对象
     */
    public BluetoothGatt mBluetoothGatt;
    /**
     * 蓝牙写特征
     */
    public BluetoothGattCharacteristic writeCharacteristic;

    /**
     * Starts an LE scan and posts a runnable that stops it after disCoverTime ms. If nothing
     * matched, it rescans with 7000 ms windows until disCoverTimeTime reaches disCoverTimeNum.
     * Trace: the first window is 3000 ms with a count of 0; the count then goes to 1, 2 and 3 with
     * a rescan each time; after the fourth window 3 >= 3 reports UNFIND_BLUETOOTH_CODE. The worst
     * case is 3000 + 3 × 7000 = 24000 ms.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void bluetoothDiscovery() {
        Log.d("data", "bluetoothDiscovery：扫描次数" + disCoverTimeTime);
        bluetoothAdapter.startLeScan(leScanCallback);

        Runnable mRunnable = new Runnable(){
            @Override
            public void run() {
                Log.d("data", disCoverTime / 1000 + "秒后");
                Log.d("data", "自然停止扫描蓝牙");
                bluetoothAdapter.stopLeScan(leScanCallback);
                //判断有没有匹配到已知蓝牙
                if(!hasFindBlueTooth){
                    // 99 is a sentinel set on a name match and at the end of an unlock, which also
                    // clears hasFindBlueTooth. A scan timer still pending at that point therefore
                    // neither rescans nor reports a failure.
                    if(disCoverTimeTime == 99){
                        Log.d("data","已经找到蓝牙设备");
                    }else {
                        if(disCoverTimeTime >= disCoverTimeNum){
                            //说明当前已经达到扫描次数，退出
                            disCoverTimeTime = 0;
                            disCoverTime = 3000;
                            Log.d("data", "未找到蓝牙设备" + disCoverTimeTime);
                            errorListener(ResponseCodeEnum.UNFIND_BLUETOOTH_CODE.getCode(),ResponseCodeEnum.UNFIND_BLUETOOTH_CODE.getMessage());
                        }else {
                            disCoverTimeTime++;
                            Log.d("data", "未找到蓝牙设备:" + disCoverTimeTime);
                            // Windows after the first are longer; this value is read by the
                            // recursive call just below when it posts its own stop timer.
                            disCoverTime = 7000;
                            //继续扫描
                            Log.d("data", "重新扫描:" + disCoverTimeTime);
                            bluetoothDiscovery();
                        }
                    }
                }
            }
        };
        // Each scan posts its own stop runnable on myHandler, and openLock removes any that are
        // still pending before a new attempt starts.
        myHandler.postDelayed(mRunnable, disCoverTime);
    }
    /**
     * Shared by all scan stop timers; openLock clears it with removeCallbacksAndMessages(null).
     */
    public Handler myHandler = new Handler();

    //连接蓝牙
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void connectBlueTooth() {
        // Without a login command there is nothing to write after connecting, so the method
        // returns without notifying the listener.
        if(TextUtils.isEmpty(command)){
            return;
        }
        if (mbluetoothDevice != null) {
            // Closes the previous client before connectGatt replaces the field, so a reconnect
            // does not leave the old GATT client open; connectGatt is called with autoConnect
            // false, which requests a direct connection.
            if (mBluetoothGatt != null)
                mBluetoothGatt.close();
            //获取gatt
            mBluetoothGatt = mbluetoothDevice.connectGatt(context, false, mGattCallback);
        } else {
            Log.d("data", "蓝牙对象为空");
            errorListener(ResponseCodeEnum.UNCONNECTED_BLUETOOTH_CODE.getCode(),ResponseCodeEnum.UNCONNECTED_BLUETOOTH_CODE.getMessage());
        }
    }


    /**
     * 构造方法
     * @param mContext 上下文
     */
    public OpenLockClass(Context mContext){
        // openLock overwrites this context with the one passed to it, so the constructor value
        // only matters until the first unlock.
        context = mContext;
    }
    /**
     * Stays null until init runs; only the first init creates it.
     */
    public static OpenLockClass instance;

    /**
     * 初始化单例
     */
    public static void init(Context mContext){
        // Later init calls are ignored, and the application context is stored so the singleton
        // does not hold an Activity.
        if(instance == null){
            instance = new OpenLockClass(mContext.getApplicationContext());
        }
    }
    /**
     * Returns null if init has not been called yet.
     */
    public static OpenLockClass getInstance(){
        return instance;
    }
    /**
     * 封装网络请求结果返回错误
     */
    private void errorListener(int errorCode,String errorMsg){
        // Failure paths in the HTTP, scan and GATT code all end here, and openLockListener must be
        // non-null or this call throws.
        Log.d("data","errorMsg:" + errorMsg);
        openLockListener.openLockFailed(errorCode,errorMsg);
    }

    /**
     * 通过反射刷新Gatt缓存
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)

    public static boolean refreshGattCache(BluetoothGatt gatt) {
        // Invokes the hidden BluetoothGatt.refresh through reflection. The result is false for a
        // null gatt, when the method cannot be found, or when any exception is thrown, and
        // otherwise it is the Boolean that refresh returns.
        try {
            Method refresh = null;
            boolean result = false;
            if (gatt != null) {
                refresh = BluetoothGatt.class.getMethod("refresh");
                if (refresh != null) {
                    refresh.setAccessible(true);
                    result = (Boolean) refresh.invoke(gatt);
                }
            }
            return result;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Both fields are set per attempt: lockId by openLock, and command by getFirstCommand from the
     * server reply. command holds the hex login command that is written first.
     */
    public String lockId;
    public String command;
    /**
     * 第一次获取command
     */
    private void getFirstCommand() {
        // GET {baseUri}/lock/{lockId}/loginCommand. A code of 200 stores the command and chains to
        // requestLockInfo, and any other code or an exception reports NET_ERROR_CODE. The callback
        // runs on an OkHttp thread.
        OkHttpClient okHttpClient = new OkHttpClient();
        String url = LockConstant.baseUri + "/lock/" + lockId + "/loginCommand";
        final Request request = new Request.Builder()
                .url(url)   //地址
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("data", "getFirstCommand" + "onFailure: " + e.toString());
                errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(),ResponseCodeEnum.NET_ERROR_CODE.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A missing body, malformed JSON or a null data field throws inside the try
                    // and is reported as NET_ERROR_CODE by the catch.
                    String result = response.body().string();
                    Log.d("data", "onResponse: " +  result);
                    CommandBean mCommandBean = JsonUtil.fromJson(result, CommandBean.class);
                    if (mCommandBean.getCode() == 200) {
                        command = mCommandBean.getData().getCommand();
                        Log.d("data","command: " + command);
                        requestLockInfo();
                    }else {
                        Log.d("data","获取commamd失败: ");
                        errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(),ResponseCodeEnum.NET_ERROR_CODE.getMessage());
                    }
                }catch (Exception e){
                    Log.e("data","getFirstCommand Exception: " +  e.toString());
                    errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(),ResponseCodeEnum.NET_ERROR_CODE.getMessage());
                }
            }
        });
    }


    /**
     * 第二次获取command
     * @param commandId 返回的loginCommand
     */
    private void getSecondCommand(String commandId) {
        // Sends the lock's first notification reply, as hex, to the server twice: as the login
        // query parameter and inside a JSON LoginBean body. The code-200 reply carries the open
        // command, which is then written to the lock.
        Log.d("data","getSecondCommandlogin:" + commandId);
        MediaType JSON = MediaType.parse("application/json");
        OkHttpClient okHttpClient = new OkHttpClient();
        LoginBean mLoginBean = new LoginBean(commandId);
        String url = LockConstant.baseUri + "/lock/" + lockId + "/openCommand?login=" + commandId;
        final Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, JsonUtil.toJson(mLoginBean))) //json格式请求
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("data", "getSecondCommandonFailure: " + e.getMessage());
                errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(),ResponseCodeEnum.NET_ERROR_CODE.getMessage());
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //返回 的结果数据
                try {
                    String result = response.body().string();
                    Log.d("data", "getSecondCommandonResponse: " + result);
                    CommandBean mCommandBean = JsonUtil.fromJson(result, CommandBean.class);
                    if (mCommandBean.getCode() == 200) {
                        String openCommand = mCommandBean.getData().getCommand();
                        Log.d("data", "getSecondCommandloginCommand: " + openCommand);
                        //发送第二次蓝牙指令
                        isFirst = false;
                        // isFirst was cleared just before this write, so onCharacteristicChanged
                        // treats the reply to it as the second reply. The 5000 ms second timeout
                        // starts once the write has been issued.
                        sendMessage(openCommand);
                        setSecondWriteTimeOutTime();
                    }else {
                        Log.d("data", "获取第二次commamd失败: ");
                        errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(),ResponseCodeEnum.NET_ERROR_CODE.getMessage());
                    }
                }catch (Exception e){
                    Log.e("data", "getSecondCommandException: " + e.toString());
                    errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(),ResponseCodeEnum.NET_ERROR_CODE.getMessage());
                }

            }
        });
    }

    /**
     * 要连接的4s锁的名字
     */
    public String blueToothName;

    private void requestLockInfo(){
        // GET {baseUri}/lock/{lockId}/info. Scanning starts only after both the login command and
        // the device name are known, because the scan callback compares device names against
        // blueToothName.
        String url = LockConstant.baseUri + "/lock/" + lockId + "/info";
        final OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("data", "requestLockInfo" +"onFailure: " +e.toString());
                errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(),ResponseCodeEnum.NET_ERROR_CODE.getMessage());
            }
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.d("data","requestLockInfo  onResponse: " + result );
                    LockBean mLockBean = JsonUtil.fromJson(result, LockBean.class);
                    if(mLockBean.getCode() == 200){
                        blueToothName = mLockBean.getData().getBlueName();
                        Log.d("data", "蓝牙名字：" + blueToothName);

                        // Scanning begins from the HTTP callback thread with disCoverTime and
                        // disCoverTimeTime as reset by openLock.
                        bluetoothDiscovery();
                    }else {
                        errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(),ResponseCodeEnum.NET_ERROR_CODE.getMessage());
                        Log.e("data", "requestLockInfo  failed: ");
                    }
                }catch (Exception e){
                    Log.e("data", "requestLockInfo  Exception: " + e.toString());
                    errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(),ResponseCodeEnum.NET_ERROR_CODE.getMessage());
                }
            }
        });
    }
    /**
     * 扫描到设备回调方法
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        // Records each named device once. An exact name match stops the scan, clears the list and
        // sets hasFindBlueTooth plus the 99 sentinel so the pending stop timer stays silent, then
        // connects. Devices with a null or empty name are skipped.
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            //把每次有信号的蓝牙设备存储起来
            if (device != null && device.getName() != null && !device.getName().isEmpty()) {
                // BluetoothDevice equality compares addresses, so repeated advertisements from the
                // same device are added and checked only once per scan session.
                if (!bluetoothDeviceList.contains(device)) {
                    Log.d("data", "添加了" + bluetoothDeviceList.size() + "条数据");
                    bluetoothDeviceList.add(device);
                    if (device.getName().equals(blueToothName)) {
                        //匹配到了就不用再扫描了，直接连接蓝牙
                        mbluetoothDevice = device;
                        bluetoothAdapter.stopLeScan(leScanCallback);
                        bluetoothDeviceList.clear();
                        hasFindBlueTooth = true;
                        disCoverTimeTime = 99;
                        Log.d("data", "匹配到了蓝牙   " + device.getName() + "  并且提前关闭扫描蓝牙");
                        //开始连接蓝牙
                        connectBlueTooth();
                    }
                }
            }
        }
    };




    /**
     * 搜索服务
     * @param gatt 当前连接的蓝牙gatt
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void initBLE(BluetoothGatt gatt) {
        // A null gatt returns without notifying the listener. The method itself uses the
        // mBluetoothGatt field rather than the parameter.
        if (gatt == null) {
            return;
        }
        // getService returns null when a service is absent, so a lock without the ffe5/ffe9 write
        // path or the ffe0/ffe4 notify path throws here, and the catch reports
        // SET_AISLE_FAILED_CODE.
        try {
            //发送蓝牙指令1
            BluetoothGattService service_write = mBluetoothGatt.getService(UUID.fromString("0000ffe5-0000-1000-8000-00805f9b34fb"));
            BluetoothGattCharacteristic wtiteCharacteristic = service_write.getCharacteristic(UUID.fromString("0000ffe9-0000-1000-8000-00805f9b34fb"));
            writeCharacteristic = wtiteCharacteristic;
            //设置服务
            BluetoothGattService service_notify = mBluetoothGatt.getService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"));
            BluetoothGattCharacteristic notifyCharacteristic = service_notify.getCharacteristic(UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb"));
            Log.d("data", "wtiteCharacteristic: " + wtiteCharacteristic);
            Log.d("data", "notifyCharacteristic: " + notifyCharacteristic);
            //打开蓝牙特征的通知
            mBluetoothGatt.setCharacteristicNotification(notifyCharacteristic, true);
            //打开设备端的通知，第一次指令在onDescriptorWrite里发送
            BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            // 0x2902 is the standard Client Characteristic Configuration descriptor. When writing
            // ENABLE_NOTIFICATION_VALUE to it is accepted, the first command waits for
            // onDescriptorWrite; if the descriptor is missing or the write is refused, the command
            // is sent right away below.
            if (descriptor != null && descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                    && mBluetoothGatt.writeDescriptor(descriptor)) {
                return;
            }
            Log.d("data", "设置通知结束");
            //发送第一次蓝牙指令
            sendMessage(command);
            setFirstWriteTimeOutTime();
        }catch (Exception e){
            Log.d("data", "设置服务Error： " + e.toString());
            errorListener(ResponseCodeEnum.SET_AISLE_FAILED_CODE.getCode(),ResponseCodeEnum.SET_AISLE_FAILED_CODE.getMessage());
        }
    }

    /**
     * 蓝牙指令发送
     * @param message 蓝牙指令
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void sendMessage(String message) {
        // With no open GATT client nothing is written and no error is raised. The hex string is
        // converted to bytes by StringUtils.
        if (mBluetoothGatt != null) {
            byte[] msg = StringUtils.hexStringToBytes(message);
            Log.d("data", "sendMesssage: "+msg);
            Log.d("data", "sendMesssage: "+StringUtils.bytesToHexString(msg));
            // writeCharacteristic is set in initBLE, so this only works after service discovery.
            // The value is set first because writeCharacteristic sends whatever value the
            // characteristic currently holds.
            writeCharacteristic.setValue(msg);
            mBluetoothGatt.writeCharacteristic(writeCharacteristic);
        }
    }


    //------------------------------------------》第一次超时和第二次超时《--------------------------------------------------------------

    /**
     * 设置第一次开门指令超时
     */
    private void setFirstWriteTimeOutTime(){
        // The flag is cleared by the first notification in onCharacteristicChanged. If it is still
        // set and the lock has not opened 5000 ms later, the connection is closed and
        // INSTRUCTION_FAILED_CODE is reported.
        isFirstInstructionTimeOut = true;
        Runnable mRunnable = new Runnable(){
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void run() {
                if(isFirstInstructionTimeOut && !hasOpenLock){
                    closeGatt();
                    errorListener(ResponseCodeEnum.INSTRUCTION_FAILED_CODE.getCode(),ResponseCodeEnum.INSTRUCTION_FAILED_CODE.getMessage());
                }
            }
        };
        //重连时只保留最新的超时
        firstTimeOutHandler.removeCallbacksAndMessages(null);
        // Pending first-timeout runnables are removed just above, so after a reconnect only the
        // newest 5000 ms window can fire.
        firstTimeOutHandler.postDelayed(mRunnable, 5000);
    }
    /**
     * 设置第二次开门指令超时
     */
    private void setSecondWriteTimeOutTime(){
        // If no second reply arrives within 5000 ms, this resets the state the same way the normal
        // second reply does and reports success with an empty string, not a failure.
        isSecondInstructionTimeOut = true;
        Runnable mRunnable = new Runnable(){
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void run() {
                if(isSecondInstructionTimeOut && !hasOpenLock){
                    Log.d("data", "第二次卡指令");
                    //重新初始化变量、确保重新开门
                    isSecondInstructionTimeOut = false;
                    isFirst = true;
                    hasFindBlueTooth = false;
                    disCoverTimeTime = 99;
                    // Setting hasOpenLock also turns any pending first-timeout runnable into a
                    // no-op, since that runnable checks !hasOpenLock.
                    hasOpenLock = true;
                    closeGatt();
                    openLockListener.openLockSuccess("");
                }
            }
        };
        secondTimeOutHandler.postDelayed(mRunnable, 5000);
    }

    //------------------------------------------》连接蓝牙结果处理《--------------------------------------------------------------
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        //返回蓝牙状态
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // On connect, service discovery is started on the mBluetoothGatt field. On disconnect,
            // the client is closed and reconnected until connectTime reaches reConnectTime;
            // STATE_CONNECTING is only logged.
            super.onConnectionStateChange(gatt, status, newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.d("data", "onConnectionStateChange STATE_CONNECTED-->" + newState);
                //当蓝牙连接成功的时候，开启服务查找：
                mBluetoothGatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.d("data", "onConnectionStateChange STATE_DISCONNECTED-->" + newState);
                //关闭当前连接
                closeGatt();
                //连接失败
                if(connectTime < reConnectTime){
                    connectTime++;
                    Log.d("data", "连接失败connectTime" + connectTime);
                    //重连后从登录指令重新开始
                    isFirst = true;
                    connectBlueTooth();
                }else {
                    // Resets the reconnect count so that a later connection starts with a full set
                    // of retries.
                    connectTime = 0;
                    //关闭当前连接
                    closeGatt();
                    errorListener(ResponseCodeEnum.UNCONNECTED_BLUETOOTH_CODE.getCode(),ResponseCodeEnum.UNCONNECTED_BLUETOOTH_CODE.getMessage());
                }
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                Log.d("data", "onConnectionStateChange STATE_CONNECTING-->" + newState);
            }
        }

        //返回蓝牙服务
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // Only a GATT_SUCCESS status moves on to characteristic setup; any other status
            // reports SET_AISLE_FAILED_CODE without closing the connection.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("data", "发现设备，遍历服务，初始化特征");
                //重新初始化蓝牙参数
                initBLE(gatt);
            } else {
                Log.e("data", "onServicesDiscovered fail-->" + status);
                errorListener(ResponseCodeEnum.SET_AISLE_FAILED_CODE.getCode(),ResponseCodeEnum.SET_AISLE_FAILED_CODE.getMessage());
            }
        }

        //读取蓝牙特征
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("data", "获取读取到的特征值:" + characteristic.getValue().toString());
            } else {
                Log.d("data", "onCharacteristicRead fail-->" + status);
            }
        }

        //返回蓝牙读取内容
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The notification bytes become a hex string, and isFirst decides whether they are the
            // login reply or the open reply.
            String data = StringUtils.bytesToHexString(characteristic.getValue());
            Log.d("data", "收到蓝牙返回的数据onCharacteristicChanged: " + data);
            if (isFirst) {
                //第一次开锁
                isFirstInstructionTimeOut = false;
                // An empty first reply cannot be sent to the server, so the connection is closed
                // and UNGET_BLUETOOTH_DATA_CODE is reported. The first timeout flag was already
                // cleared, so that runnable will not report a second error.
                if(TextUtils.isEmpty(data)){
                    closeGatt();
                    errorListener(ResponseCodeEnum.UNGET_BLUETOOTH_DATA_CODE.getCode(),ResponseCodeEnum.UNGET_BLUETOOTH_DATA_CODE.getMessage());
                    return;
                }
                //调用服务器获取第2次开锁指令
                getSecondCommand(data);
            } else {
                //第二次开锁
                isSecondInstructionTimeOut = false;
                //初始化变量，确保下次可以正常开门
                isFirst = true;
                // These resets match the second-timeout path: hasFindBlueTooth false together with
                // sentinel 99 keeps any pending scan timer silent, and hasOpenLock disarms both
                // timeout runnables.
                hasFindBlueTooth = false;
                disCoverTimeTime = 99;
                hasOpenLock = true;
                Log.d("data","第二次读取结束");
                closeGatt();
                // Both branches report success. TextUtils.isEmpty also covers null, so the
                // listener receives "" instead of a null string.
                if(TextUtils.isEmpty(data)){
                    openLockListener.openLockSuccess("");
                }else {
                    //开门成功
                    openLockListener.openLockSuccess(data);
                }
            }
            super.onCharacteristicChanged(gatt, characteristic);
        }

        //写成功之后返回
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // Only logs; a successful write does not move the flow forward, because progress
            // depends on notifications and the timeouts.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("data", "onCharacteristicWrite写入成功" + characteristic.getValue().toString());
            } else {
                Log.e("data", "onCharacteristicWrite失败");
            }
        }

        //读取到描述
        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            // Only logs the status of descriptor reads.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.d("data", "onDescriptorRead读取成功");
                } else {
                    Log.e("data", "onDescriptorRead读取失败");
                }
            }
        }

        //写成功后反馈
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // The first command is sent whatever the status. If notifications were not enabled, no
            // reply arrives and the 5000 ms first timeout reports INSTRUCTION_FAILED_CODE.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("data", "开启监听成功");
            } else {
                Log.d("data", "开启监听失败");
            }
            //发送第一次蓝牙指令
            sendMessage(command);
            setFirstWriteTimeOutTime();
        }

        //操作成功后反馈
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            // Only logs the result of RSSI reads.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("data", "onReadRemoteRssi成功");
            } else {
                Log.d("data", "onReadRemoteRssi失败" + status);
            }
        }
    };

    /**
     * 关闭当前连接
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void closeGatt(){
        // The cache is refreshed before disconnect and close, while the client is still usable.
        // Setting the field to null makes later closeGatt and sendMessage calls no-ops until a new
        // connectGatt.
        if (mBluetoothGatt != null) {
            refreshGattCache(mBluetoothGatt);
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
            Log.d("data", "关闭mBluetoothGatt");
        }
    }


    /**
     * @param lockId 锁id
     * @param mContext 上下文对象
     * @param mBluetoothAdapter 蓝牙对象
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void openLock(String lockId, Context mContext, BluetoothAdapter mBluetoothAdapter) {
        // Entry point for an unlock. It resets every per-attempt flag and counter, drops pending
        // scan timers, closes any previous connection, and then starts the HTTP chain that leads
        // to scanning.
        this.lockId = lockId;
        this.context = mContext;
        this.bluetoothAdapter = mBluetoothAdapter;
        //上一次未结束的扫描计时不再作用于这一次
        myHandler.removeCallbacksAndMessages(null);
        // A fresh list keeps devices seen in an earlier attempt from being skipped by the contains
        // check in leScanCallback.
        bluetoothDeviceList = new ArrayList<>();
        isFirstInstructionTimeOut = false;
        isSecondInstructionTimeOut = false;
        isFirst = true;
        hasOpenLock = false;
        hasFindBlueTooth = false;
        disCoverTimeTime = 0;
        connectTime = 0;
        // Restores the short first scan window, since retries in bluetoothDiscovery raise it to
        // 7000 ms.
        disCoverTime = 3000;
        closeGatt();
        getFirstCommand();
    }

    /**
     * 结果监听
     */
    public void setOpenLockListener(OpenLockListener listener) {
        // Must be called before openLock, because failure and success paths call this listener
        // without checking for null.
        openLockListener = listener;
    }

}
