/*
 * Room-status contract: the presenter takes a request for a store's house orders, the API posts it
 * as a request body and emits one HouseOrders, and the view displays it.
 */
package app.contract.house;

import com.bravira.shortrent.operator.model.bean.home.GetHouseOrdersRequest;
import com.bravira.shortrent.operator.model.bean.home.HouseOrders;

import base.BasePresenter;
import io.reactivex.Flowable;
import mvp.BaseView;
import okhttp3.RequestBody;

/**
 * 房态: 门店房屋及其订单
 */
public interface HouseOrdersAppContract {

    /**
     * 失败时调用 BaseView.showError
     */
    interface HouseOrdersAppView extends BaseView {

        /**
         * Receives the whole HouseOrders result at once; failures go through showError instead.
         */
        void showHouseOrders(HouseOrders orders);
    }

    interface HouseOrdersAppPresenterView extends BasePresenter {

        void getHouseOrdersApp(GetHouseOrdersRequest request);
    }

    interface HouseOrderApi {

        /**
         * POST /APP/hoperators/getHouseOrders
         */
        Flowable<HouseOrders> fetchHouseOrders(RequestBody params);
    }
}
