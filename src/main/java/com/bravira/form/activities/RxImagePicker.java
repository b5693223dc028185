/*
 * Exposes image picking as an RxJava Observable. start launches ShadowActivity for one image or
 * ShadowMultipleActivity for several, and returns the shared subject. The shadow activity passes
 * the picked images back through onHandleResult, which emits them to whoever is subscribed at that
 * moment. The one subject is reused for every pick.
 */
package com.bravira.form.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import rx.Observable;

import com.bravira.form.features.ImagePicker;
import com.bravira.form.model.Image;

import java.util.List;

import rx.subjects.PublishSubject;

import rx.subjects.SerializedSubject;

public class RxImagePicker {

    @SuppressLint("StaticFieldLeak")
    public static RxImagePicker INSTANCE;

    public SerializedSubject<List<Image>, List<Image>> subject = new SerializedSubject<>(PublishSubject.create());

    public static RxImagePicker getInstance() {
        if (INSTANCE == null)
            INSTANCE = new RxImagePicker();
        return INSTANCE;
    }

    /**
     * A maxImages of 0 selects single mode; any other value, e.g. 5, selects multi mode with
     * limit(5) and the multiple-selection shadow activity.
     */
    private void startImagePicker(final Context context, ImagePicker picker, int maxImages) {

        if(maxImages == 0){
            picker.single();
            picker.folderMode(true);

            final Intent intent = ShadowActivity.getStartIntent(context, picker.getIntent(context).getExtras());

            // NEW_TASK lets a non-activity context, such as the application, start the activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else{
            picker.multi();
            picker.limit(maxImages);
            picker.folderMode(true);

            final Intent intent = ShadowMultipleActivity.getStartIntent(context, picker.getIntent(context).getExtras());

            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

        }

    }

    public void onHandleResult(List<Image> imagePaths){
        subject.onNext(imagePaths);
    }

    public Observable<List<Image>> start(final Context context, ImagePicker picker, int maxImages) {
        startImagePicker(context, picker, maxImages);
        return subject;
    }
}
