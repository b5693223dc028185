/*
 * Uploads multipart file parts for the UploadApi contract through the uploadPapers endpoint, the
 * same one AvatarUploadServiceImpl calls. It returns the String result with both shared
 * transformers composed on.
 */
package places.api.impl;

import java.util.List;

import app.network.ApiClient;
import contract.FaceIdentifyContract.UploadApi;
import okhttp3.MultipartBody;
import io.reactivex.Flowable;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

public class UploadServiceImpl implements UploadApi {

    @Override
    public Flowable<String> uploadFiles(List<MultipartBody.Part> files) {
        return ApiClient.getApi()
                .uploadPapers(files)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
