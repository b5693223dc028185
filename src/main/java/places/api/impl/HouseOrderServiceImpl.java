package places.api.impl;

import com.bravira.shortrent.operator.model.bean.home.HouseOrders;

import app.network.ApiClient;
import home.HouseOrderContract.HouseOrderApi;
import okhttp3.RequestBody;
import rx.Observable;
import session.UserSession;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

/**
 * Fetches house orders under the session token. OrderServiceImpl.fetchOrderHouses calls the same
 * getHouseOrders endpoint.
 */
public class HouseOrderServiceImpl implements HouseOrderApi {

    @Override
    public Observable<HouseOrders> fetchHouseOrders(RequestBody params) {
        return ApiClient.getApi(UserSession.getToken())
                .getHouseOrders(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
