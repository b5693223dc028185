/*
 * Uploads a list of multipart file parts through the uploadTenantCertification endpoint of
 * ApiClient.getApi(). It returns the endpoint's String result as a Flowable, with the two shared
 * transformers composed on in order.
 */
package places.api.impl;

import java.util.List;

import app.network.ApiClient;
import app.contract.TenantCertificationContract.AttachmentApi;
import okhttp3.MultipartBody;
import io.reactivex.Flowable;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

public class AttachmentServiceImpl implements AttachmentApi {

    @Override
    public Flowable<String> uploadAttachments(List<MultipartBody.Part> files) {
        return ApiClient.getApi()
                .uploadTenantCertification(files)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
