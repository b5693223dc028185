/*
 * Contract for operator face comparison. The view gets one of two navigation callbacks, the
 * presenter takes a UserCertificationRequestBean, and UploadApi sends multipart parts.
 */
package contract;

import com.bravira.shortrent.operator.model.bean.auth.UserCertificationRequestBean;

import java.util.List;

import io.reactivex.Flowable;
import mvp.BaseView;
import okhttp3.MultipartBody;

/**
 * 运维人脸比对
 */
public interface FaceIdentifyContract {

    interface FaceIdentifyView extends BaseView {
        /** 比对成功 */
        void navigateToSuccessResult();

        /** 比对失败 */
        void navigateToFailResult();
    }

    interface FaceIdentifyPresenterContract {
        void uploadCertification(UserCertificationRequestBean userCertificationRequestBean);
    }

    interface UploadApi {
        /**
         * Each Part is one form field or file of the multipart body; the reply arrives as a
         * Flowable of String.
         */
        Flowable<String> uploadFiles(List<MultipartBody.Part> files);
    }
}
