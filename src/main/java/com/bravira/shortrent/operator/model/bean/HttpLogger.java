/*
 * Writes each line from the OkHttp logging interceptor to logcat at debug level under the tag
 * "HttpLogger".
 */
package com.bravira.shortrent.operator.model.bean;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络请求日志
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Log.d("HttpLogger", message);
    }
}
