/*
 * Fetches house orders for a HouseOrdersAppView. The request is serialised to JSON and sent
 * through HouseOrderServiceImpl. HouseOrdersAppSubscriber then calls showHouseOrders or showError
 * on this presenter's view.
 */
package app.presenter;

import com.bravira.shortrent.operator.model.bean.home.GetHouseOrdersRequest;

import okhttp3.RequestBody;

import app.base.AbstractPresenter;
import app.config.Constants;
import app.contract.house.HouseOrdersAppContract;
import app.json.JsonUtil;
import app.rx.RxSubscriptionManager;
import app.scheduler.RxSchedulers;
import places.api.impl.HouseOrderServiceImpl;

public class HouseOrdersAppPresenter extends AbstractPresenter<HouseOrdersAppContract.HouseOrdersAppView> implements HouseOrdersAppContract.HouseOrdersAppPresenterView {

    /**
     * Holds the subscriptions that getHouseOrdersApp starts, so detach can clear them.
     */
    public RxSubscriptionManager subscriptions = new RxSubscriptionManager();
    public HouseOrdersAppContract.HouseOrderApi api;

    public HouseOrdersAppPresenter() {
        api = new HouseOrderServiceImpl();
    }

    @Override
    public void detach() {
        super.detach();
        subscriptions.clear();
    }

    @Override
    public void getHouseOrdersApp(GetHouseOrdersRequest request) {

        // Constants.JSON is the media type for a body that JsonUtil.toJson builds from the whole
        // request object.
        subscriptions.add(api.fetchHouseOrders(RequestBody.create(Constants.JSON,JsonUtil.toJson(request)))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HouseOrdersAppSubscriber(this, context)));
    }
}
