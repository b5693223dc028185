/*
 * Order contract. The view callbacks cover lists, details, changes and house availability. The
 * presenter methods each take a typed request bean, while OrderApi methods take RequestBody
 * objects built by the caller and emit the parsed results. Most write calls emit a Long, which
 * matches the long arguments of onOrderAdded, onOrderStatusUpdated and onTenantsUpdated.
 */
package contract;

import com.bravira.shortrent.operator.model.bean.home.GetHouseOrdersRequest;
import com.bravira.shortrent.operator.model.bean.home.HouseOrders;
import com.bravira.shortrent.operator.model.bean.order.AddOrderRequest;
import com.bravira.shortrent.operator.model.bean.order.CheckHousingRequest;
import com.bravira.shortrent.operator.model.bean.order.DeleteOrderTenantRequest;
import com.bravira.shortrent.operator.model.bean.order.GetOrdersRequest;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.model.bean.order.UpdateOrderRequest;
import com.bravira.shortrent.operator.model.bean.order.UpdateOrderStatusRequest;
import com.bravira.shortrent.operator.model.bean.order.UpdateTenantsRequest;

import java.util.List;

import bean.ApiDataBean;
import io.reactivex.Flowable;
import mvp.BaseView;
import okhttp3.RequestBody;

/**
 * 订单: 页面回调、Presenter 和接口 (OrderPresenter / OrderServiceImpl)
 */
public interface OrderContract {

    interface OrderView extends BaseView {
        /** 订单列表 */
        void showOrders(List<OrderInfo> data);

        /** 订单列表加载失败 */
        default void showOrdersError(String msg) {
            // By default this delegates to BaseView.showError, so a view overrides it only when
            // list errors need their own display.
            showError(msg);
        }

        /** 订单详情 */
        void showOrder(OrderInfo data);

        /** 新增订单成功 */
        void onOrderAdded(long orderId);

        /** 修改订单成功 */
        void onOrderUpdated();

        /** 订单状态已修改: 入住-2 退房-3 取消入住-4 */
        void onOrderStatusUpdated(long result);

        /** 租客信息已修改 */
        void onTenantsUpdated(long result);

        /** 租客已删除 */
        default void onTenantDeleted() {
        }

        /** 房屋及其订单 */
        void showHouseOrders(HouseOrders data);

        /** 房屋在所选时间内已有的订单, 空表示可以入住 */
        void showHousingCheck(List<ApiDataBean> data);
    }

    /**
     * Despite the View suffix, this lists the presenter's actions; each takes a request bean
     * rather than a prebuilt body.
     */
    interface OrderPresenterView {
        /**
         * showLoading lets a refresh run without a blocking loading indicator.
         */
        void getOrders(GetOrdersRequest request, boolean showLoading);

        /**
         * The order is looked up by a single long id, the same kind of value that
         * OrderApi.fetchOrderInfo takes.
         */
        void getOrder(long roomOrderId);

        void addOrder(AddOrderRequest request);

        void updateOrder(UpdateOrderRequest request);

        void updateOrderStatus(UpdateOrderStatusRequest request);

        void updateTenants(UpdateTenantsRequest request);

        void deleteOrderTenant(DeleteOrderTenantRequest request);

        void checkHousing(CheckHousingRequest request);

        /**
         * Answered through showHouseOrders with the HouseOrders grouped per house.
         */
        void getHouseOrders(GetHouseOrdersRequest request);
    }

    /**
     * Every method except fetchOrderInfo takes a RequestBody already serialized by the caller.
     */
    interface OrderApi {
        /** getorder/{orderId} */
        Flowable<OrderInfo> fetchOrderInfo(long orderId);

        /** getHouseOrders */
        Flowable<HouseOrders> fetchOrderHouses(RequestBody params);

        /**
         * Emits a Long result that the view receives through onTenantsUpdated.
         */
        Flowable<Long> updateOrderTenants(RequestBody params);

        Flowable<ApiDataBean> deleteOrderTenant(RequestBody params);

        /**
         * Emits the list of orders that already occupy the house in the requested period.
         */
        Flowable<List<ApiDataBean>> checkHousing(RequestBody params);

        /** getorders */
        Flowable<List<OrderInfo>> fetchOrderInfoList(RequestBody params);

        Flowable<Long> updateOrder(RequestBody params);

        /**
         * Emits the id of the new order, which is handed to onOrderAdded.
         */
        Flowable<Long> addOrder(RequestBody params);

        /** updateStatus */
        Flowable<Long> updateOrderStatus(RequestBody params);
    }
}
