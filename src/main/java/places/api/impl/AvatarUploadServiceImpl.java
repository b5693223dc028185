/*
 * Uploads multipart parts for the AvatarUploadApi contract through the uploadPapers endpoint, the
 * same one UploadServiceImpl calls. It returns the String result after composing both shared
 * transformers.
 */
package places.api.impl;

import java.util.List;

import app.network.ApiClient;
import contract.RealNameContract.AvatarUploadApi;
import okhttp3.MultipartBody;
import io.reactivex.Flowable;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

public class AvatarUploadServiceImpl implements AvatarUploadApi {

    @Override
    public Flowable<String> uploadAvatar(List<MultipartBody.Part> files) {
        return ApiClient.getApi()
                .uploadPapers(files)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
