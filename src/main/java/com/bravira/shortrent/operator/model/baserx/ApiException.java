/*
 * Unchecked exception carrying the server's failure code with its message; RxSubscriber.onError
 * passes both to onFailure.
 */
package com.bravira.shortrent.operator.model.baserx;

/**
 * 服务器返回失败时携带服务器的 msg 和 code
 */
public class ApiException extends RuntimeException {
    public final int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
