/*
 * Routes the StoreApi contract onto ApiClient.getApi(): fetchStore calls checkStore, and the two
 * manager calls go to same-named endpoints. Each method passes its RequestBody unchanged and
 * composes ApiSchedulerTransformer then IoSchedulerTransformer onto the result; nothing is cached
 * between calls.
 */
package places.api.impl;

import com.bravira.shortrent.operator.model.bean.store.Store;

import app.network.ApiClient;
import bean.ApiDataBean;
import contract.StoreContract.StoreApi;
import okhttp3.RequestBody;
import io.reactivex.Flowable;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

public class StoreServiceImpl implements StoreApi {

    @Override
    public Flowable<Store> fetchStore(RequestBody params) {
        return ApiClient.getApi()
                .checkStore(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<ApiDataBean> addManagers(RequestBody params) {
        // Adding and deleting managers both emit an ApiDataBean rather than a more specific result
        // type.
        return ApiClient.getApi()
                .addManagers(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<ApiDataBean> deleteManagers(RequestBody params) {
        return ApiClient.getApi()
                .deleteManagers(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
