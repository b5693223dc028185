/*
 * Binds each OrderApi call to one endpoint of ApiClient.getApi(), fetched anew on every call.
 * Arguments pass through unchanged, and every result gets ApiSchedulerTransformer and then
 * IoSchedulerTransformer composed onto it, so callers see one uniform Flowable pipeline. Several
 * contract names differ from the endpoint they reach, so searching by contract name alone will not
 * find the endpoint. No state is kept between calls.
 */
package places.api.impl;

import com.bravira.shortrent.operator.model.bean.home.HouseOrders;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;

import java.util.List;

import app.network.ApiClient;
import bean.ApiDataBean;
import contract.OrderContract.OrderApi;
import okhttp3.RequestBody;
import io.reactivex.Flowable;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

/**
 * All order calls send the session token. The add and update calls emit a single Long, while the list calls
 * emit lists.
 */
public class OrderServiceImpl implements OrderApi {

    @Override
    public Flowable<OrderInfo> fetchOrderInfo(long orderId) {
        // This is the one call here that takes a plain id instead of a RequestBody; orderId goes
        // straight to getOrder.
        return ApiClient.getApi()
                .getOrder(orderId)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<HouseOrders> fetchOrderHouses(RequestBody params) {
        // Calls the same getHouseOrders endpoint as HouseOrderServiceImpl.fetchHouseOrders.
        return ApiClient.getApi()
                .getHouseOrders(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<Long> updateOrderTenants(RequestBody params) {
        return ApiClient.getApi()
                .updateOrderTenants(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<ApiDataBean> deleteOrderTenant(RequestBody params) {
        // Deleting a tenant emits an ApiDataBean, unlike updateOrderTenants, which emits a Long.
        return ApiClient.getApi()
                .deleteOrderTenant(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<List<ApiDataBean>> checkHousing(RequestBody params) {
        // Emits one List of ApiDataBean per item, unlike the single ApiDataBean from
        // deleteOrderTenant.
        return ApiClient.getApi()
                .checkHousing(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<List<OrderInfo>> fetchOrderInfoList(RequestBody params) {
        // fetchOrderInfoList reaches the getOrders endpoint.
        return ApiClient.getApi()
                .getOrders(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<Long> updateOrder(RequestBody params) {
        return ApiClient.getApi()
                .updateOrder(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<Long> addOrder(RequestBody params) {
        return ApiClient.getApi()
                .addOrder(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<Long> updateOrderStatus(RequestBody params) {
        // updateOrderStatus reaches the updateStatus endpoint, not one named updateOrderStatus.
        return ApiClient.getApi()
                .updateStatus(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
