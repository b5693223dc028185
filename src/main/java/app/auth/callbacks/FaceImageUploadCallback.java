/*
 * Handles the chosen face photo by hiding the face-identify form, showing the identifying panel,
 * storing the file on the activity and asking the presenter to certify the user with the photo and
 * the tenant's zjhm. Failures show the throwable's localized message, and onStart does nothing.
 */
package app.auth.callbacks;

import android.view.View;

import app.image.ImageCallback;

import com.bravira.shortrent.operator.model.bean.auth.UserCertificationRequestBean;
import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameFaceIdentifyActivity;

import java.io.File;

public class FaceImageUploadCallback implements ImageCallback {

    public final RealNameFaceIdentifyActivity activity;

    public FaceImageUploadCallback(RealNameFaceIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(File file) {
        activity.scrollView.setVisibility(View.GONE);
        activity.flFaceIdentifying.setVisibility(View.VISIBLE);
        RealNameFaceIdentifyActivity.setFaceImageFile(activity, file);
        UserCertificationRequestBean bean = new UserCertificationRequestBean();
        bean.setFaceImg(file);
        // zjhm is read from the tenant info the activity holds at the moment the photo arrives,
        // not when the screen opened.
        bean.setSn(RealNameFaceIdentifyActivity.getTenantInfo(activity).zjhm);
        RealNameFaceIdentifyActivity.getPresenter(activity).certifyUser(bean);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Throwable e) {
        activity.showError(e.getLocalizedMessage());
    }
}
