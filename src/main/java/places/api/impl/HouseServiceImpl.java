/*
 * Maps the HouseApi contract's house and store calls onto endpoints of ApiClient.getApi(). Each
 * method passes its RequestBody through unchanged, calls one endpoint, and composes
 * ApiSchedulerTransformer and then IoSchedulerTransformer, in that order, onto the returned
 * Flowable. No fields are held, so the calls do not depend on each other.
 */
package places.api.impl;

import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.store.Store;

import java.util.List;

import app.network.ApiClient;
import bean.ApiDataBean;
import contract.HouseContract.HouseApi;
import okhttp3.RequestBody;
import io.reactivex.Flowable;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

public class HouseServiceImpl implements HouseApi {

    @Override
    public Flowable<List<HousesInfo>> fetchHousesInfo(RequestBody params) {
        // getHouses results arrive as one List of HousesInfo per emission, not one item per house.
        return ApiClient.getApi()
                .getHouses(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<Store> fetchHouseStore(RequestBody params) {
        // Uses the checkStore endpoint, which StoreServiceImpl.fetchStore also calls, so both emit
        // a Store.
        return ApiClient.getApi()
                .checkStore(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<Long> addStore(RequestBody params) {
        // Unlike updateStore and deleteStore, which emit ApiDataBean, addStore emits a Long.
        return ApiClient.getApi()
                .addStore(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<List<Store>> fetchStoreList(RequestBody params) {
        return ApiClient.getApi()
                .getStoreList(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<ApiDataBean> updateStore(RequestBody params) {
        return ApiClient.getApi()
                .updateStore(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<ApiDataBean> deleteStore(RequestBody params) {
        return ApiClient.getApi()
                .deleteStore(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
