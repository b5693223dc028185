/*
 * Base subscriber for request streams that may show a progress dialog and reduces every outcome to
 * onSuccess or onFailure. onStart can open the dialog, and onNext, onError and onComplete each
 * dismiss it before anything else runs. Errors are sorted three ways: an ApiException keeps the
 * server's message and code, an IOException becomes a fixed network message with ERROR_NETWORK,
 * and anything else becomes ERROR_UNKNOWN.
 */
package com.bravira.shortrent.operator.model.baserx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.io.IOException;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 网络请求订阅基类: 可选的加载框, 成功回调 onSuccess, 失败回调 onFailure(服务器的 msg 和 code)
 */
public abstract class RxSubscriber<T> extends DisposableSubscriber<T> {
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_UNKNOWN = -2;

    public Context mContext;
    public boolean showDialog;
    public ProgressDialog dialog;

    public RxSubscriber(Context context) {
        this(context, true);
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dialog opens only for an Activity that is not finishing; any other context, or
        // showDialog false, leaves dialog null, which dismissDialog accepts.
        if (showDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            // Indeterminate and not cancelable, so the user cannot close it while the request
            // runs.
            dialog = ProgressDialog.show(mContext, null, "加载中...", true, false);
        }
    }

    @Override
    public void onNext(T t) {
        dismissDialog();
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        if (e instanceof ApiException) {
            onFailure(e.getMessage(), ((ApiException) e).getCode());
        } else if (e instanceof IOException) {
            onFailure("网络不给力,请稍后再试", ERROR_NETWORK);
        } else {
            // When the exception carries no message, for example a bare NullPointerException, the
            // fixed fallback text is used.
            onFailure(e.getMessage() == null ? "请求失败" : e.getMessage(), ERROR_UNKNOWN);
        }
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Nulled even when the dialog is not showing, so later callbacks never touch a stale
        // dialog.
        dialog = null;
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg, int code);
}
