/*
 * Handles the compressed real-name photo: on success stores the file on the activity, builds a
 * certification request from the activity's ID number and the photo, and sends it through the
 * activity's presenter; on failure shows the error message.
 */
package listener;

import java.io.File;

import app.image.ImageCallback;

import com.bravira.shortrent.operator.model.bean.auth.UserCertificationRequestBean;
import com.bravira.shortrent.operator.ui.activity.auth.op.LoginRealNameNextActivity;

/**
 * 经营者实名认证拍照压缩完成：提交照片和身份证号比对；失败时提示错误
 */
public class CompressResultListener implements ImageCallback {
    public final LoginRealNameNextActivity activity;

    public CompressResultListener(LoginRealNameNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(File file) {
        // Stored on the activity before the upload so the compressed file stays reachable there.
        activity.faceImageFile = file;
        UserCertificationRequestBean bean = new UserCertificationRequestBean();
        bean.setSn(activity.idCard);
        bean.setFaceImg(file);
        activity.presenter.uploadCertification(bean);
    }

    @Override
    public void onError(Throwable e) {
        activity.showError(e.getLocalizedMessage());
    }
}
