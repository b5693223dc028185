/*
 * Model of the lock server's command reply, mapped from JSON by field name; data.command holds the
 * hex instruction to write to the lock.
 */
package com.example.bluetoothsdk.model;

/**
 * 锁服务器返回的指令：{"code":200,"msg":"...","data":{"command":"十六进制指令"}}
 */
public class CommandBean {

    private int code;
    private String msg;
    /**
     * Stays null when the reply has no data object, so check it before calling getCommand; code
     * and msg sit beside it at the top level.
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
        //写给锁的十六进制指令
        private String command;

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }
    }
}
