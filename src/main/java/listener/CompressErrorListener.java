/*
 * Image compression callback for the operator face photo that reacts only to failure, showing the
 * error's localized message on the activity; start and result are ignored.
 */
package listener;

import java.io.File;

import app.image.ImageCallback;

import com.bravira.shortrent.operator.ui.activity.auth.op.LoginFaceIdentifyActivity;

/**
 * 经营者人脸照片压缩失败：提示错误
 */
public class CompressErrorListener implements ImageCallback {
    public final LoginFaceIdentifyActivity activity;

    public CompressErrorListener(LoginFaceIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(File file) {
    }

    @Override
    public void onError(Throwable e) {
        activity.showError(e.getLocalizedMessage());
    }
}
