package places.api.impl;

import java.util.List;

import app.network.ApiClient;
import contract.AvatarUploadContract.AvatarUploadApi;
import okhttp3.MultipartBody;
import rx.Observable;
import session.UserSession;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

/**
 * Avatar upload shares the uploadFiles endpoint with UploadServiceImpl.uploadFiles and sends the
 * session token.
 */
public class AvatarUploadServiceImpl implements AvatarUploadApi {

    @Override
    public Observable<String> uploadAvatar(List<MultipartBody.Part> files) {
        return ApiClient.getApi(UserSession.getToken())
                .uploadFiles(files)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
