/*
 * Drives the operator face check through image compression: when compression starts the form is
 * hidden behind the identifying panel, and when it ends the photo is saved on the activity and
 * submitted with the activity's ID number through its presenter.
 */
package listener;

import android.view.View;

import java.io.File;

import app.image.ImageCallback;
import app.presenter.UserCertificationPresenter;

import com.bravira.shortrent.operator.model.bean.auth.UserCertificationRequestBean;
import com.bravira.shortrent.operator.ui.activity.auth.op.LoginFaceIdentifyActivity;

/**
 * 经营者人脸照片压缩：开始时显示「识别中」，压缩完成后把照片和身份证号提交比对
 */
public class CompressStartListener implements ImageCallback {
    public final LoginFaceIdentifyActivity activity;

    public CompressStartListener(LoginFaceIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Hiding the scroll view and showing flFaceIdentifying swaps the form for the progress
        // panel before the compressed file exists.
        activity.scrollView.setVisibility(View.GONE);
        activity.flFaceIdentifying.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(File file) {
        // The ID number, file and presenter are reached through static accessors on
        // LoginFaceIdentifyActivity, not through fields.
        LoginFaceIdentifyActivity.setFaceImageFile(activity, file);
        UserCertificationRequestBean bean = new UserCertificationRequestBean();
        bean.setSn(LoginFaceIdentifyActivity.getIdCard(activity));
        bean.setFaceImg(file);
        ((UserCertificationPresenter) LoginFaceIdentifyActivity.getPresenter(activity)).uploadCertification(bean);
    }

    @Override
    public void onError(Throwable e) {
    }
}
