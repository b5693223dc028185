/*
 * Fixed table of unlock failure codes from 1001 to 1006, each paired with a user-facing message
 * returned by getMessage.
 */
package com.example.bluetoothsdk.base;

/**
 * 开锁失败的错误码和错误信息
 */
public enum ResponseCodeEnum {

    //网络请求失败（服务器不可达、返回码不是200、数据解析失败）
    NET_ERROR_CODE(1001, "网络请求失败"),
    //扫描超时，没有找到锁的蓝牙设备
    UNFIND_BLUETOOTH_CODE(1002, "未找到蓝牙设备"),
    //蓝牙连接失败
    UNCONNECTED_BLUETOOTH_CODE(1003, "蓝牙连接失败"),
    //获取读写通道失败
    SET_AISLE_FAILED_CODE(1004, "设置蓝牙通道失败"),
    //登陆指令发出后没有应答
    INSTRUCTION_FAILED_CODE(1005, "指令发送失败"),
    //蓝牙返回的数据为空
    UNGET_BLUETOOTH_DATA_CODE(1006, "未获取到蓝牙数据");

    /**
     * The codes are unique and follow the unlock steps: network request, scan, connection, channel
     * setup, login reply, then empty lock data.
     */
    private final int code;
    private final String message;

    ResponseCodeEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
