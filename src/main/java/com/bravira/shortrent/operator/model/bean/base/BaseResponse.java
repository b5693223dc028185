/*
 * Generic envelope for server replies holding code, msg and typed data; isSuccess compares code
 * with 200 alone.
 */
package com.bravira.shortrent.operator.model.bean.base;

import java.io.Serializable;

/**
 * 服务器返回的统一外层: code 为 200 表示成功, msg 为提示信息, data 为数据
 */
public class BaseResponse<T> implements Serializable {
    public static final int SUCCESS_CODE = 200;

    public int code;
    public String msg;
    public T data;

    /**
     * Any other code counts as failure, including 0 left behind when the reply has no code.
     */
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
