package app.presenter;

import com.bravira.shortrent.operator.model.bean.auth.UserCertificationRequestBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import base.BasePresenter2;
import contract.FaceIdentifyContract;
import places.api.impl.UploadServiceImpl;
import rx.RxSchedulers;

/**
 * 用户认证Presenter
 */

public class UserCertificationPresenter extends BasePresenter2<FaceIdentifyContract.FaceIdentifyView> implements FaceIdentifyContract.FaceIdentifyPresenterContract {
    public Bd.a_2 disposables = new Bd.a_2();
    public FaceIdentifyContract.UploadApi repository;

    public UserCertificationPresenter() {
        repository = new UploadServiceImpl();
    }

    @Override
    public void uploadCertification(UserCertificationRequestBean userCertificationRequestBean) {

        List<MultipartBody.Part> multipartBodyList=new ArrayList<>();
        multipartBodyList.add(MultipartBody.Part.createFormData("sn",userCertificationRequestBean.getSn()));
        // The face image is a file part with the fixed file name "filename". Its bytes are taken
        // from the request bean as they are.
        multipartBodyList.add(MultipartBody.Part.createFormData("faceImg", "filename",
                RequestBody.create(MediaType.parse("multipart/form-data"), userCertificationRequestBean.getFaceImg())));

        // The dialog flag is always true here. PapersContrastSubscriber2 decides success from the
        // returned JSON string, not from the call completing.
        Bd.b_2 subscription = repository.uploadFiles(multipartBodyList).a(RxSchedulers.switchThread())
                .f(new PapersContrastSubscriber2(this,context,true));
        disposables.b(subscription);

    }
}
