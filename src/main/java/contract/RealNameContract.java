/*
 * Declares the tenant face-comparison contract: a view told whether the comparison succeeded or
 * failed, and a presenter that takes one certification request.
 */
package contract;

import com.bravira.shortrent.operator.model.bean.auth.UserCertificationRequestBean;

import java.util.List;

import io.reactivex.Flowable;
import mvp.BaseView;
import okhttp3.MultipartBody;

/**
 * 租客人脸比对
 */
public interface RealNameContract {

    interface RealNameView extends BaseView {
        /** 比对成功 */
        void navigateToSuccessResult();

        /** 比对失败 */
        void navigateToFailResult();
    }

    interface RealNamePresenterView {
        void certifyUser(UserCertificationRequestBean requestBean);
    }

    /**
     * Takes the images as a list of multipart parts and emits String results rather than a parsed
     * bean.
     */
    interface AvatarUploadApi {
        Flowable<String> uploadAvatar(List<MultipartBody.Part> files);
    }
}
