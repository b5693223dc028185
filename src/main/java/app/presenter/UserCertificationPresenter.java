/*
 * Uploads a user certification, made of a serial number and a face image, as multipart parts
 * through the UploadApi repository and reports the comparison result to a FaceIdentifyView.
 * UserPapersContrastSubscriber reads the response and picks the success or failure screen.
 * Subscriptions are gathered in a CompositeDisposable, which detach clears to cancel uploads still
 * pending.
 */
package app.presenter;

import com.bravira.shortrent.operator.model.bean.auth.UserCertificationRequestBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.base.AbstractPresenter;
import contract.FaceIdentifyContract;
import places.api.impl.UploadServiceImpl;
import app.scheduler.RxSchedulers;

/**
 * 用户认证Presenter
 */

public class UserCertificationPresenter extends AbstractPresenter<FaceIdentifyContract.FaceIdentifyView> implements FaceIdentifyContract.FaceIdentifyPresenterContract {
    public CompositeDisposable disposables = new CompositeDisposable();
    public FaceIdentifyContract.UploadApi repository;

    public UserCertificationPresenter() {
        repository = new UploadServiceImpl();
    }

    @Override
    public void uploadCertification(UserCertificationRequestBean userCertificationRequestBean) {

        List<MultipartBody.Part> multipartBodyList=new ArrayList<>();
        // sn goes as a plain text form field, and the image below is a file part named "filename"
        // under the key faceImg.
        multipartBodyList.add(MultipartBody.Part.createFormData("sn",userCertificationRequestBean.getSn()));
        multipartBodyList.add(MultipartBody.Part.createFormData("faceImg", "filename",
                RequestBody.create(MediaType.parse("multipart/form-data"), userCertificationRequestBean.getFaceImg())));

        // The dialog flag is always true here. UserPapersContrastSubscriber decides success from the
        // returned JSON string, not from the call completing.
        Disposable subscription = repository.uploadFiles(multipartBodyList).compose(RxSchedulers.applySchedulers())
                .subscribeWith(new UserPapersContrastSubscriber(this,context,true));
        disposables.add(subscription);

    }

    @Override
    public void detach() {
        super.detach();
        // super.detach runs first, and then the pending uploads are disposed.
        disposables.clear();
    }
}
