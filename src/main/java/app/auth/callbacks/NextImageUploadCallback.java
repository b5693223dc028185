/*
 * Takes the photo delivered for RealNameNextActivity, stores it on the activity and sends a
 * certification request with the photo and the tenant's zjhm through the activity's presenter.
 * Unlike the face-identify callback, it changes no views. Errors show the localized message.
 */
package app.auth.callbacks;

import app.image.ImageCallback;

import com.bravira.shortrent.operator.model.bean.auth.UserCertificationRequestBean;
import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameNextActivity;

import java.io.File;

public class NextImageUploadCallback implements ImageCallback {

    public final RealNameNextActivity activity;

    public NextImageUploadCallback(RealNameNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(File file) {
        RealNameNextActivity.setFaceImageFile(activity, file);
        UserCertificationRequestBean bean = new UserCertificationRequestBean();
        bean.setFaceImg(file);
        bean.setSn(RealNameNextActivity.getTenant(activity).zjhm);
        RealNameNextActivity.presenterOf(activity).certifyUser(bean);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Throwable e) {
        activity.showError(e.getLocalizedMessage());
    }
}
