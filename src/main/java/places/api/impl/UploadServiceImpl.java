package places.api.impl;

import java.util.List;

import app.network.ApiClient;
import contract.UploadContract.UploadApi;
import okhttp3.MultipartBody;
import rx.Observable;
import session.UserSession;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

/**
 * Uploads multipart parts under the session token. AvatarUploadServiceImpl sends to this same
 * uploadFiles call.
 */
public class UploadServiceImpl implements UploadApi {

    @Override
    public Observable<String> uploadFiles(List<MultipartBody.Part> files) {
        return ApiClient.getApi(UserSession.getToken())
                .uploadFiles(files)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
