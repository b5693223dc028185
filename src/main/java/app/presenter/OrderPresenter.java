/*
 * Sends every order-related request for an OrderView through OrderServiceImpl and pairs each one
 * with its own subscriber, which reports back to this presenter's view. Most requests serialise
 * the request object to JSON. getOrders and updateOrderStatus instead build form bodies field by
 * field, and getOrder passes only an id. Every call is composed with the shared schedulers, and
 * its subscription is added to one manager that detach clears after the base detach.
 */
package app.presenter;

import com.bravira.shortrent.operator.model.bean.home.GetHouseOrdersRequest;
import com.bravira.shortrent.operator.model.bean.order.AddOrderRequest;
import com.bravira.shortrent.operator.model.bean.order.CheckHousingRequest;
import com.bravira.shortrent.operator.model.bean.order.DeleteOrderTenantRequest;
import com.bravira.shortrent.operator.model.bean.order.GetOrdersRequest;
import com.bravira.shortrent.operator.model.bean.order.UpdateOrderRequest;
import com.bravira.shortrent.operator.model.bean.order.UpdateOrderStatusRequest;
import com.bravira.shortrent.operator.model.bean.order.UpdateTenantsRequest;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import app.base.AbstractPresenter;
import app.config.Constants;
import contract.OrderContract;
import app.json.JsonUtil;
import app.rx.RxSubscriptionManager;
import app.scheduler.RxSchedulers;
import util.StringUtil;
import places.api.impl.OrderServiceImpl;

public class OrderPresenter extends AbstractPresenter<OrderContract.OrderView> implements OrderContract.OrderPresenterView {

    /**
     * One manager holds the subscriptions from all nine request methods, so detach has a single
     * place to clear them.
     */
    public RxSubscriptionManager subscriptions = new RxSubscriptionManager();
    public OrderContract.OrderApi api;

    public OrderPresenter() {
        api = new OrderServiceImpl();
    }

    @Override
    public void getOrders(GetOrdersRequest request, boolean showLoading) {
        // Every value is turned into text. ksrq and jsrq become "" whenever StringUtil.isEmpty
        // reports them empty, so an empty ksrq is still sent, as a field with no value. storesId
        // is read from the logged-in user's current store in UserToken, not from the request, so
        // login info with a current store must exist before this call.
        FormBody body = new FormBody.Builder()
                .add("hoperatorId", "" + request.getHoperatorId())
                .add("ddzt", "" + request.getDdzt())
                .add("ksrq", StringUtil.isEmpty(request.getKsrq())?"":request.getKsrq())
                .add("jsrq", StringUtil.isEmpty(request.getJsrq())?"":request.getJsrq())
                .add("storesId", "" + UserToken.getInstance().getLoginInfo().currentStore.storesId)
                .build();

        // showLoading is forwarded to OrderListSubscriber as its isShow flag.
        subscriptions.add(api.fetchOrderInfoList(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new OrderListSubscriber(this, context, showLoading)));
    }

    @Override
    public void getOrder(long roomOrderId) {
        // Only the id is passed to fetchOrderInfo, and OrderSubscriber sends the resulting
        // OrderInfo to showOrder.
        subscriptions.add(api.fetchOrderInfo(roomOrderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new OrderSubscriber(this, context)));
    }

    @Override
    public void addOrder(AddOrderRequest request) {
        // AddOrderSubscriber hands its Long result to the view.
        subscriptions.add(api.addOrder(RequestBody.create(Constants.JSON,JsonUtil.toJson(request)))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new AddOrderSubscriber(this, context)));
    }

    @Override
    public void updateOrder(UpdateOrderRequest request) {
        subscriptions.add(api.updateOrder(RequestBody.create(Constants.JSON,JsonUtil.toJson(request)))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new UpdateOrderSubscriber(this, context)));
    }

    @Override
    public void updateOrderStatus(UpdateOrderStatusRequest request) {
        // Unlike getOrders, every field here, including storesId, is taken from the request.
        // Concatenation turns each value into text, so a null reference would be sent as "null".
        FormBody body = new FormBody.Builder()
                .add("hoperatorId", "" + request.getHoperatorId())
                .add("orderId", "" + request.getOrderId())
                .add("houseId", "" + request.getHouseId())
                .add("ddzt", "" + request.getDdzt())
                .add("storesId", "" + request.getStoresId())
                .build();

        // isShow is fixed to true here, whereas getOrders lets its caller choose.
        subscriptions.add(api.updateOrderStatus(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new UpdateOrderStatusSubscriber(this, context,true)));
    }

    @Override
    public void updateTenants(UpdateTenantsRequest request) {
        subscriptions.add(api.updateOrderTenants(RequestBody.create(Constants.JSON,JsonUtil.toJson(request)))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new UpdateTenantsSubscriber(this, context)));
    }

    @Override
    public void deleteOrderTenant(DeleteOrderTenantRequest request) {
        subscriptions.add(api.deleteOrderTenant(RequestBody.create(Constants.JSON,JsonUtil.toJson(request)))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new DeleteOrderTenantSubscriber(this, context)));
    }

    @Override
    public void checkHousing(CheckHousingRequest request) {
        subscriptions.add(api.checkHousing(RequestBody.create(Constants.JSON,JsonUtil.toJson(request)))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new CheckHousingSubscriber(this, context)));
    }

    @Override
    public void getHouseOrders(GetHouseOrdersRequest request) {
        // The JSON body goes to fetchOrderHouses, and HouseOrdersSubscriber passes the HouseOrders
        // to showHouseOrders.
        subscriptions.add(api.fetchOrderHouses(RequestBody.create(Constants.JSON,JsonUtil.toJson(request)))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HouseOrdersSubscriber(this, context)));
    }

    @Override
    public void detach() {
        super.detach();
        subscriptions.clear();
    }
}
