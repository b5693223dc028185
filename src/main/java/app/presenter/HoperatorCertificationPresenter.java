/*
 * Submits an operator certification as a multipart upload and routes the outcome to a
 * FaceIdentifyResultView. submit builds four parts from the request: three text fields and the
 * face image. It sends them through the ImageUploadApi repository on the schedulers from
 * RxSchedulers, and HoperatorCertificationSubscriber reports back to the view. Each subscription
 * is kept in a CompositeDisposable so that detach can cancel requests still running.
 */
package app.presenter;

import com.bravira.shortrent.operator.model.bean.login.HoperatorCertificationRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.base.AbstractPresenter;
import contract.FaceIdentifyResultContract;
import places.api.impl.ImageUploadServiceImpl;
import app.scheduler.RxSchedulers;

/**
 * 运维认证提交Presenter
 */

public class HoperatorCertificationPresenter extends AbstractPresenter<FaceIdentifyResultContract.FaceIdentifyResultView> implements FaceIdentifyResultContract.FaceIdentifyResultPresenterContract {
    public CompositeDisposable disposables = new CompositeDisposable();
    public FaceIdentifyResultContract.ImageUploadApi repository;

    public HoperatorCertificationPresenter() {
        repository = new ImageUploadServiceImpl();
    }

    @Override
    public void submit(HoperatorCertificationRequest hoperatorCertificationRequest) {
        List<MultipartBody.Part> multipartBodyList=new ArrayList<>();
        multipartBodyList.add(MultipartBody.Part.createFormData("userName",hoperatorCertificationRequest.getUserName()));
        multipartBodyList.add(MultipartBody.Part.createFormData("phone",hoperatorCertificationRequest.getPhone()));
        multipartBodyList.add(MultipartBody.Part.createFormData("userIDCard", hoperatorCertificationRequest.getUserIDCard()));
        // The face image is sent as a file part under the key faceImg with the fixed file name
        // "filename".
        multipartBodyList.add(MultipartBody.Part.createFormData("faceImg", "filename",
                RequestBody.create(MediaType.parse("multipart/form-data"), hoperatorCertificationRequest.getFaceImg())));
        Disposable subscription = repository.uploadImages(multipartBodyList).compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HoperatorCertificationSubscriber(this,context,true));
        disposables.add(subscription);

    }

    @Override
    public void detach() {
        super.detach();
        // clear disposes pending uploads but leaves the composite usable if the presenter submits
        // again.
        disposables.clear();
    }
}
