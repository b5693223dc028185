/*
 * Launches the token picker through ShadowTokenActivity and returns a shared subject. That subject
 * emits the chosen tokens once the shadow activity calls onHandleResult. The caller's data source
 * travels as an intent extra beside the picker's own extras. The PublishSubject is reused on every
 * start, so a subscriber gets only results emitted after it subscribes, later picks included.
 */
package com.bravira.form.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import rx.Observable;

import com.bravira.form.model.FormTokenObject;
import com.bravira.form.tokens.TokensPicker;

import java.util.ArrayList;

import rx.subjects.PublishSubject;

import rx.subjects.SerializedSubject;

public class RxTokenPicker {
    @SuppressLint("StaticFieldLeak")
    public static RxTokenPicker INSTANCE;

    public SerializedSubject<ArrayList<FormTokenObject>, ArrayList<FormTokenObject>> subject = new SerializedSubject<>(PublishSubject.create());

    public static RxTokenPicker getInstance() {
        if (INSTANCE == null)
            INSTANCE = new RxTokenPicker();
        return INSTANCE;
    }

    private void startTokenPicker(final Context context, TokensPicker picker, ArrayList<FormTokenObject> dataSource) {


        final Intent intent = ShadowTokenActivity.getStartIntent(context, picker.getIntent(context).getExtras())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Added after the picker extras, so it replaces any value they held under the same key.
        intent.putExtra(TokensPicker.EXTRA_DATA_SOURCE, dataSource);


        context.startActivity(intent);
    }

    public void onHandleResult(ArrayList<FormTokenObject> tokens){
        subject.onNext(tokens);
    }

    public Observable<ArrayList<FormTokenObject>> start(final Context context, TokensPicker picker, ArrayList<FormTokenObject> dataSource) {
        startTokenPicker(context, picker, dataSource);
        return subject;
    }
}
