/*
 * Contract for submitting operator certification. The presenter takes a
 * HoperatorCertificationRequest, the view is told of success or an error string, and
 * ImageUploadApi uploads images as multipart parts.
 */
package contract;

import com.bravira.shortrent.operator.model.bean.login.HoperatorCertificationRequest;

import java.util.List;

import io.reactivex.Flowable;
import mvp.BaseView;
import okhttp3.MultipartBody;

/**
 * 运维实名认证提交
 */
public interface FaceIdentifyResultContract {

    interface FaceIdentifyResultView extends BaseView {
        /** 认证提交成功 */
        void onLoginSuccess();

        /** 认证提交失败 */
        void onRequestError(String error);
    }

    interface FaceIdentifyResultPresenterContract {
        void submit(HoperatorCertificationRequest hoperatorCertificationRequest);
    }

    interface ImageUploadApi {
        Flowable<String> uploadImages(List<MultipartBody.Part> files);
    }
}
