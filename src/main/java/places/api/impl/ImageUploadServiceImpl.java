package places.api.impl;

import java.util.List;

import app.network.ApiClient;
import contract.ImageUploadContract.ImageUploadApi;
import okhttp3.MultipartBody;
import rx.Observable;
import session.UserSession;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

/**
 * Calls uploadImages rather than uploadFiles, and composes both transformers in the same order as
 * the other services.
 */
public class ImageUploadServiceImpl implements ImageUploadApi {

    @Override
    public Observable<String> uploadImages(List<MultipartBody.Part> files) {
        return ApiClient.getApi(UserSession.getToken())
                .uploadImages(files)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
