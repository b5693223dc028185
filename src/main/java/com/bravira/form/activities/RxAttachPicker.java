/*
 * Bridges the attachment picker to RxJava. start sets the picker to single, folder mode with the
 * current selection, launches ShadowAttachActivity with the picker's extras and returns the shared
 * subject. ShadowAttachActivity later feeds the chosen paths back through onHandleResult. As a
 * PublishSubject, it delivers only to subscribers present at emission, and each keeps receiving
 * later picks until it unsubscribes.
 */
package com.bravira.form.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import rx.Observable;

import com.bravira.form.attach.AttachPicker;

import java.util.ArrayList;

import rx.subjects.PublishSubject;

import rx.subjects.SerializedSubject;

public class RxAttachPicker {
    @SuppressLint("StaticFieldLeak")
    public static RxAttachPicker INSTANCE;

    /**
     * Serialized, so onNext calls from different threads are delivered one at a time.
     */
    public SerializedSubject<ArrayList<String>, ArrayList<String>> subject = new SerializedSubject<>(PublishSubject.create());

    public static RxAttachPicker getInstance() {
        if (INSTANCE == null)
            INSTANCE = new RxAttachPicker();
        return INSTANCE;
    }

    private void startAttachPicker(final Context context, AttachPicker picker, ArrayList<String> selectedAttachs) {
        picker.single();
        picker.folderMode(true);
        picker.setCurrentAttachs(selectedAttachs);

        final Intent intent = ShadowAttachActivity.getStartIntent(context, picker.getIntent(context).getExtras());

        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public void onHandleResult(ArrayList<String> attachPaths){
        subject.onNext(attachPaths);
    }

    public Observable<ArrayList<String>> start(final Context context, AttachPicker picker, ArrayList<String> selectedAttachs) {
        startAttachPicker(context, picker, selectedAttachs);
        return subject;
    }
}
