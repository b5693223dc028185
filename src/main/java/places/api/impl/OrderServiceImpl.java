package places.api.impl;

import com.bravira.shortrent.operator.model.bean.home.HouseOrders;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;

import java.util.List;

import app.network.ApiClient;
import bean.ApiDataBean;
import contract.OrderContract.OrderApi;
import okhttp3.RequestBody;
import rx.Observable;
import session.UserSession;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

/**
 * All order calls send the session token. The count calls emit a single Long, while the list calls
 * emit lists.
 */
public class OrderServiceImpl implements OrderApi {

    @Override
    public Observable<OrderInfo> fetchOrderInfo(long orderId) {
        return ApiClient.getApi(UserSession.getToken())
                .getOrderInfo(orderId)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Observable<HouseOrders> fetchOrderHouses(RequestBody params) {
        return ApiClient.getApi(UserSession.getToken())
                .getHouseOrders(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Observable<Long> countOrders(RequestBody params) {
        return ApiClient.getApi(UserSession.getToken())
                .countOrders(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Observable<List<ApiDataBean>> fetchOrderList(RequestBody params) {
        return ApiClient.getApi(UserSession.getToken())
                .getOrderList(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Observable<List<OrderInfo>> fetchOrderInfoList(RequestBody params) {
        return ApiClient.getApi(UserSession.getToken())
                .getOrderInfoList(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Observable<Long> countPendingOrders(RequestBody params) {
        return ApiClient.getApi(UserSession.getToken())
                .countPendingOrders(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Observable<Long> countCompletedOrders(RequestBody params) {
        return ApiClient.getApi(UserSession.getToken())
                .countCompletedOrders(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Observable<Long> countCancelledOrders(RequestBody params) {
        return ApiClient.getApi(UserSession.getToken())
                .countCancelledOrders(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
