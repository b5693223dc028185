/*
 * Model of the lock server's lock-info reply, mapped from JSON by field name; data.blueName is the
 * Bluetooth name that the scan matches.
 */
package com.example.bluetoothsdk.model;

/**
 * 锁服务器返回的锁信息：{"code":200,"msg":"...","data":{"blueName":"锁的蓝牙名称"}}
 */
public class LockBean {

    private int code;
    private String msg;
    /**
     * Stays null when the reply has no data object, so check it before reading blueName; code and
     * msg sit at the top level.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        //扫描时匹配的蓝牙名称
        private String blueName;

        public String getBlueName() {
            return blueName;
        }

        public void setBlueName(String blueName) {
            this.blueName = blueName;
        }
    }
}
