/*
 * Groups the three roles of tenant real-name certification: a view told of success, a presenter
 * that takes the request bean, and an API that uploads multipart file parts and emits a String.
 */
package app.contract;

import com.bravira.shortrent.operator.model.bean.auth.TenantCertificationRequestBean;

import java.util.List;

import io.reactivex.Flowable;
import mvp.BaseView;
import okhttp3.MultipartBody;

/**
 * 租客实名认证提交
 */
public interface TenantCertificationContract {

    interface TenantCertificationView extends BaseView {
        /** 认证提交成功 */
        void onSubmitSuccess();
    }

    interface TenantCertificationPresenterView {
        void certifyTenant(TenantCertificationRequestBean requestBean);
    }

    interface AttachmentApi {
        Flowable<String> uploadAttachments(List<MultipartBody.Part> files);
    }
}
