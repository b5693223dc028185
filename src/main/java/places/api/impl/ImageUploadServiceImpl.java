/*
 * Uploads multipart file parts for the ImageUploadApi contract through the uploadUserCertification
 * endpoint of ApiClient.getApi(). It returns the String result with ApiSchedulerTransformer and
 * IoSchedulerTransformer composed on in that order.
 */
package places.api.impl;

import java.util.List;

import app.network.ApiClient;
import contract.FaceIdentifyResultContract.ImageUploadApi;
import okhttp3.MultipartBody;
import io.reactivex.Flowable;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

public class ImageUploadServiceImpl implements ImageUploadApi {

    @Override
    public Flowable<String> uploadImages(List<MultipartBody.Part> files) {
        return ApiClient.getApi()
                .uploadUserCertification(files)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
