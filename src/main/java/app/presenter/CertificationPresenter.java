/*
 * Uploads a certification request as a multipart form through AvatarUploadServiceImpl and routes
 * the response to PapersContrastSubscriber, which picks the view's success or fail screen. The
 * subscription goes into one manager that detach clears after the base detach.
 */
package app.presenter;

import com.bravira.shortrent.operator.model.bean.auth.UserCertificationRequestBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.base.AbstractPresenter;
import contract.RealNameContract;
import app.rx.RxSubscriptionManager;
import app.scheduler.RxSchedulers;
import places.api.impl.AvatarUploadServiceImpl;

public class CertificationPresenter extends AbstractPresenter<RealNameContract.RealNameView>
        implements RealNameContract.RealNamePresenterView {


    /**
     * Collects every subscription this presenter starts, so detach can clear them together.
     */
    public RxSubscriptionManager subscriptions = new RxSubscriptionManager();
    public RealNameContract.AvatarUploadApi api;

    public CertificationPresenter() {
        api = new AvatarUploadServiceImpl();
    }

    @Override
    public void certifyUser(UserCertificationRequestBean requestBean) {

        // Two parts are sent in this order: the sn text field, then the faceImg body, which uses
        // the fixed file name "filename" and a multipart/form-data media type.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("sn", requestBean.getSn()));
        parts.add(MultipartBody.Part.createFormData("faceImg", "filename", RequestBody.create(MediaType.parse("multipart/form-data"), requestBean.getFaceImg())));

        subscriptions.add(api.uploadAvatar(parts)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new PapersContrastSubscriber(this,context,true)));
    }

    @Override
    public void detach() {
        super.detach();
        subscriptions.clear();
    }
}
