package places.api.impl;

import java.util.List;

import app.network.ApiClient;
import contract.AttachmentContract.AttachmentApi;
import okhttp3.MultipartBody;
import rx.Observable;
import session.UserSession;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

/**
 * Calls uploadAttachments rather than uploadFiles, so attachments go to their own endpoint under
 * the session token.
 */
public class AttachmentServiceImpl implements AttachmentApi {

    @Override
    public Observable<String> uploadAttachments(List<MultipartBody.Part> files) {
        return ApiClient.getApi(UserSession.getToken())
                .uploadAttachments(files)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
