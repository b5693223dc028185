/*
 * Fetches HouseOrders for a RequestBody by calling getHouseOrders on ApiClient.getApi(), the
 * endpoint OrderServiceImpl.fetchOrderHouses also calls. It then composes ApiSchedulerTransformer
 * followed by IoSchedulerTransformer onto the Flowable.
 */
package places.api.impl;

import com.bravira.shortrent.operator.model.bean.home.HouseOrders;

import app.network.ApiClient;
import app.contract.house.HouseOrdersAppContract.HouseOrderApi;
import okhttp3.RequestBody;
import io.reactivex.Flowable;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

public class HouseOrderServiceImpl implements HouseOrderApi {

    @Override
    public Flowable<HouseOrders> fetchHouseOrders(RequestBody params) {
        return ApiClient.getApi()
                .getHouseOrders(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
