package places.api.impl;

import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.store.Store;

import java.util.List;

import app.network.ApiClient;
import bean.ApiDataBean;
import contract.HouseContract.HouseApi;
import okhttp3.RequestBody;
import rx.Observable;
import session.UserSession;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

/**
 * Every house call builds its client from the session token read at call time, so a token replaced
 * later is picked up on the next call.
 */
public class HouseServiceImpl implements HouseApi {

    @Override
    public Observable<List<HousesInfo>> fetchHousesInfo(RequestBody params) {
        return ApiClient.getApi(UserSession.getToken())
                .getHousesInfo(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Observable<Store> fetchHouseStore(RequestBody params) {
        return ApiClient.getApi(UserSession.getToken())
                .getStore(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Observable<Long> countHouses(RequestBody params) {
        return ApiClient.getApi(UserSession.getToken())
                .countHouses(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Observable<List<Store>> fetchStoreList(RequestBody params) {
        return ApiClient.getApi(UserSession.getToken())
                .getStoreList(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Observable<ApiDataBean> fetchHouseDetail(RequestBody params) {
        return ApiClient.getApi(UserSession.getToken())
                .getHouseDetail(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Observable<ApiDataBean> fetchHouseSummary(RequestBody params) {
        return ApiClient.getApi(UserSession.getToken())
                .getHouseSummary(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
