/*
 * Fetches the commands for one lock from a server over HTTP and passes them to BlueToothActivity.
 * setLockId starts a chain of asynchronous OkHttp requests: first the login command, then the
 * lock's Bluetooth name, after which the Bluetooth side scans and connects. When the device
 * answers the login, getSecondCommand sends that reply to the server and writes the returned open
 * command to the device. Every failure goes to one listener as NET_ERROR_CODE, and a response
 * counts as successful only when its JSON code field is 200.
 */
package com.example.bluetoothsdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.example.bluetoothsdk.base.LockConstant;
import com.example.bluetoothsdk.base.ResponseCodeEnum;
import com.example.bluetoothsdk.listener.OpenLockListener;
import com.example.bluetoothsdk.model.CommandBean;
import com.example.bluetoothsdk.model.LockBean;
import com.example.bluetoothsdk.model.LoginBean;

import com.example.bluetoothsdk.utils.JsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A singleton that keeps the lock id, the login command and the Bluetooth name across requests;
 * each callback reads what the previous one stored.
 */
public class NetWorkClass {
    public String lockId;
    /**
     * The login command from the first request, later passed to BlueToothActivity along with the
     * Bluetooth name.
     */
    public String command;
    //回调
    public OpenLockListener openLockListener;
    public BluetoothAdapter bluetoothAdapter;
    public BlueToothActivity blueToothActivity;
    public Context context;
    public String blueToothName;

    public NetWorkClass(Context context) {
        this.context = context;
    }

    public static NetWorkClass instance;

    /**
     * Creates the singleton once with the application context; getInstance returns null until this
     * has run.
     */
    public static void init(Context context){
        if (instance == null){
            instance = new NetWorkClass(context.getApplicationContext());
        }
    }
    public static NetWorkClass getInstance(){
        return instance;
    }


    /**
     * Starts the whole exchange at once, so setBluetoothAdapter and setOpenLockListener must be
     * called first. BlueToothActivity.init must also have run; otherwise the reference taken here
     * is null, and the later call on it lands in requestLockInfo's catch as NET_ERROR_CODE.
     */
    public void setLockId(String lockId) {
        this.lockId = lockId;
        this.blueToothActivity = BlueToothActivity.getInstance();
        //开始调用
        getFirstCommand();
    }

    public void setBluetoothAdapter(BluetoothAdapter bluetoothAdapter){
        this.bluetoothAdapter = bluetoothAdapter;
    }

    public void setOpenLockListener(OpenLockListener listener){
        openLockListener = listener;
    }

    /**
     * Fetches the login command with a GET. The lock-info request is made only from inside the
     * success branch, so the two requests run one after the other.
     */
    private void getFirstCommand(){
        String url = LockConstant.baseUri  + "/lock/" + lockId + "/loginCommand";
        OkHttpClient okHttpClient= new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        final Call call = okHttpClient.newCall(request);
        // enqueue returns at once, and the callbacks run on an OkHttp worker thread, not on the
        // caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("data", "getFirstCommandonFailure: " +e.toString());
                errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(), ResponseCodeEnum.NET_ERROR_CODE.getMessage());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.d("data", "onResponse: " + result);
                    CommandBean model = JsonUtil.fromJson(result, CommandBean.class);
                    // The code field in the JSON decides success, not the HTTP status. A body that
                    // cannot be read, a parse failure or a missing data field lands in the catch as
                    // NET_ERROR_CODE.
                    if (model.getCode() == 200) {
                        command = model.getData().getCommand();
                        Log.d("data", "command: " + command);
                        requestLockInfo();
                    } else {
                        Log.d("data", "获取commamd失败: ");
                        errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(), ResponseCodeEnum.NET_ERROR_CODE.getMessage());

                    }

                } catch (Exception e) {
                    Log.e("data", "getFirstCommand Exception: " +e.toString());
                    errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(), ResponseCodeEnum.NET_ERROR_CODE.getMessage());

                }
            }
        });


    }

    /**
     * Reports the failure to the listener, so setOpenLockListener must have been called before
     * setLockId.
     */
    private void errorListener(int errorCode, String errorMsg) {
        Log.d("data", "errorMsg:" + errorMsg);
        openLockListener.openLockFailed(errorCode, errorMsg);
    }


    /**
     * Fetches the lock's advertised Bluetooth name. On success it gives BlueToothActivity the
     * adapter, that name and the stored login command, then starts scanning, all from the OkHttp
     * callback thread.
     */
    private void requestLockInfo() {
        String url = LockConstant.baseUri + "/lock/" + lockId + "/info";
        OkHttpClient okHttpClient= new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("data", "requestLockInfoonFailure: " +e.toString());
                errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(), ResponseCodeEnum.NET_ERROR_CODE.getMessage());

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.d("data", "requestLockInfo  onResponse: " + result);
                    LockBean model = JsonUtil.fromJson(result, LockBean.class);
                    if (model.getCode() == 200) {
                        blueToothName = model.getData().getBlueName();
                        Log.d("data", "蓝牙名字：" + blueToothName);
                        blueToothActivity.setBluetoothAdapter(bluetoothAdapter, blueToothName, command);
                        blueToothActivity.start();
                    } else {
                        errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(), ResponseCodeEnum.NET_ERROR_CODE.getMessage());
                        Log.e("data", "requestLockInfo  failed: ");
                    }

                } catch (Exception e) {
                    Log.e("data", "requestLockInfo  Exception: " + e.toString());
                    errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(), ResponseCodeEnum.NET_ERROR_CODE.getMessage());
                }
            }
        });

    }

    /**
     * Called from the GATT notification callback with the device's hex reply to the login. That
     * reply goes to the server both as the login query parameter and in the JSON body.
     */
    public void getSecondCommand(String secondBlueToothCommand) {
        Log.d("data", "getSecondCommandlogin:" + secondBlueToothCommand);
        MediaType JSON = MediaType.parse("application/json");
        //设置body
        LoginBean loginBean = new LoginBean(secondBlueToothCommand);
        String url = LockConstant.baseUri + "/lock/"  + lockId + "/openCommand" + "?login=" + secondBlueToothCommand;
        final Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, JsonUtil.toJson(loginBean)))
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("data", "getSecondCommandonFailure: " + e.getMessage());
                errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(), ResponseCodeEnum.NET_ERROR_CODE.getMessage());

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.d("data", "getSecondCommandonResponse: " + result);
                    CommandBean model = JsonUtil.fromJson(result, CommandBean.class);
                    if (model.getCode() == 200) {
                        String openCommand = model.getData().getCommand();
                        Log.d("data", "getSecondCommandloginCommand: " + openCommand);
                        // The open command is written to the device, whose next notification
                        // completes the unlock; sendMessage does nothing if no GATT client is open
                        // at that moment.
                        blueToothActivity.sendMessage(openCommand);
                    } else {
                        Log.d("data", "获取第二次commamd失败: ");
                        errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(), ResponseCodeEnum.NET_ERROR_CODE.getMessage());
                    }

                } catch (Exception e) {
                    Log.e("data", "getSecondCommandException: " + e.toString());
                    errorListener(ResponseCodeEnum.NET_ERROR_CODE.getCode(), ResponseCodeEnum.NET_ERROR_CODE.getMessage());
                }
            }
        });
    }




}
