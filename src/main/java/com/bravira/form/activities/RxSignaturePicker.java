/*
 * Wraps the signature pad in an RxJava Observable. start sets the picker to single, folder mode,
 * launches ShadowSignatureActivity with the picker's extras and returns the shared subject. The
 * shadow activity later hands the drawn Bitmap to onHandleResult for emission. As a
 * PublishSubject, it delivers only to subscribers present when the Bitmap arrives.
 */
package com.bravira.form.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import rx.Observable;

import com.bravira.form.signaturepad.SignaturePicker;

import rx.subjects.PublishSubject;

import rx.subjects.SerializedSubject;

public class RxSignaturePicker {

    @SuppressLint("StaticFieldLeak")
    public static RxSignaturePicker INSTANCE;

    public SerializedSubject<Bitmap, Bitmap> subject = new SerializedSubject<>(PublishSubject.create());

    public static RxSignaturePicker getInstance() {
        if (INSTANCE == null)
            INSTANCE = new RxSignaturePicker();
        return INSTANCE;
    }

    private void startSignaturePicker(final Context context, SignaturePicker picker) {

        picker.single();
        picker.folderMode(true);

        final Intent intent = ShadowSignatureActivity.getStartIntent(context, picker.getIntent(context).getExtras());

        // SINGLE_TOP reuses a ShadowSignatureActivity already on top rather than stacking a second
        // one.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public void onHandleResult(Bitmap signature){
        subject.onNext(signature);
    }

    public Observable<Bitmap> start(final Context context, SignaturePicker picker) {
        startSignaturePicker(context, picker);
        return subject;
    }
}
