/*
 * Submits a tenant certification as one multipart upload through AttachmentServiceImpl, made of
 * seven text fields from the request bean plus a faceImg body. TenantCertSubscriber then calls the
 * view's onSubmitSuccess or showError. The subscription is tracked in a manager that detach clears
 * after the base detach.
 */
package app.presenter;

import com.bravira.shortrent.operator.model.bean.auth.TenantCertificationRequestBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.base.AbstractPresenter;
import app.contract.TenantCertificationContract;
import app.rx.RxSubscriptionManager;
import app.scheduler.RxSchedulers;
import places.api.impl.AttachmentServiceImpl;

public class TenantCertificationPresenter extends AbstractPresenter<TenantCertificationContract.TenantCertificationView>
        implements TenantCertificationContract.TenantCertificationPresenterView {

    public RxSubscriptionManager subscriptions = new RxSubscriptionManager();
    public TenantCertificationContract.AttachmentApi api;

    public TenantCertificationPresenter() {
        api = new AttachmentServiceImpl();
    }

    @Override
    public void certifyTenant(TenantCertificationRequestBean requestBean) {

        // The parts are sent in the order they are added. Each two-argument createFormData call
        // takes a String value, so every one of these getters must return a String.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("orderId",requestBean.getOrderId()));
        parts.add(MultipartBody.Part.createFormData("tenantId",requestBean.getTenantId()));
        parts.add(MultipartBody.Part.createFormData("lxdh", requestBean.getLxdh()));
        parts.add(MultipartBody.Part.createFormData("zjhm", requestBean.getZjhm()));
        parts.add(MultipartBody.Part.createFormData("zkxm", requestBean.getZkxm()));
        parts.add(MultipartBody.Part.createFormData("zklx", requestBean.getZklx()));
        parts.add(MultipartBody.Part.createFormData("zjzl", requestBean.getZjzl()));
        // The face image uses the fixed file name "filename" and a multipart/form-data media type,
        // the same as CertificationPresenter's upload.
        parts.add(MultipartBody.Part.createFormData("faceImg", "filename", RequestBody.create(MediaType.parse("multipart/form-data"), requestBean.getFaceImg())));

        // Unlike CertificationPresenter's subscriber, TenantCertSubscriber passes no isShow flag
        // to its base.
        subscriptions.add(api.uploadAttachments(parts)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new TenantCertSubscriber(this,context)));
    }

    @Override
    public void detach() {
        super.detach();
        subscriptions.clear();
    }
}
