/*
 * Runs the store screen's requests for a StoreContract.View: adding, updating, deleting, listing
 * and fetching stores, plus listing houses. All of them go through HouseServiceImpl. Five
 * serialise the request object to JSON, and getHouses builds a form body. Each request has its own
 * subscriber that reports to this presenter's view, and every one of them shows failures only as a
 * toast. All subscriptions share one manager, which detach clears.
 */
package app.presenter;

import com.bravira.shortrent.operator.model.bean.home.GetHousesRequest;
import com.bravira.shortrent.operator.model.bean.store.AddStoreRequest;
import com.bravira.shortrent.operator.model.bean.store.CheckStoreRequest;
import com.bravira.shortrent.operator.model.bean.store.DeleteStoreRequest;
import com.bravira.shortrent.operator.model.bean.store.GetStoreListRequest;
import com.bravira.shortrent.operator.model.bean.store.UpdateStoreRequest;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import app.base.AbstractPresenter;
import app.config.Constants;
import contract.HouseContract;
import contract.StoreContract;
import app.json.JsonUtil;
import app.rx.RxSubscriptionManager;
import app.scheduler.RxSchedulers;
import places.api.impl.HouseServiceImpl;

public class StorePresenter extends AbstractPresenter<StoreContract.View> implements StoreContract.Presenter {

    public RxSubscriptionManager subscriptions = new RxSubscriptionManager();
    /**
     * The API is typed as HouseContract.HouseApi even though this presenter serves the store
     * contract, so store and house calls share it.
     */
    public HouseContract.HouseApi api;

    public StorePresenter() {
        api = new HouseServiceImpl();
    }

    @Override
    public void addStore(AddStoreRequest request) {
        // The request is serialised whole to JSON.
        subscriptions.add(api.addStore(RequestBody.create(Constants.JSON,JsonUtil.toJson(request)))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new AddStoreSubscriber(this,context)));
    }

    @Override
    public void updateStore(UpdateStoreRequest request) {
        subscriptions.add(api.updateStore(RequestBody.create(Constants.JSON,JsonUtil.toJson(request)))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new UpdateStoreSubscriber(this,context)));
    }

    @Override
    public void deleteStore(DeleteStoreRequest request) {
        subscriptions.add(api.deleteStore(RequestBody.create(Constants.JSON,JsonUtil.toJson(request)))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new DeleteStoreSubscriber(this,context)));
    }

    @Override
    public void getStoreList(GetStoreListRequest request) {
        subscriptions.add(api.fetchStoreList(RequestBody.create(Constants.JSON,JsonUtil.toJson(request)))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new StoreListSubscriber(this,context)));
    }

    @Override
    public void checkStore(CheckStoreRequest request) {
        // The store is fetched with fetchHouseStore, and CheckStoreSubscriber passes the single
        // Store to onStoreLoaded.
        subscriptions.add(api.fetchHouseStore(RequestBody.create(Constants.JSON,JsonUtil.toJson(request)))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new CheckStoreSubscriber(this,context)));
    }

    @Override
    public void getHouses(GetHousesRequest request) {
        // These are the same form fields as in HousePresenter.getHouseList. Here they are sent to
        // fetchHousesInfo, and the result is shown through onHousesChecked rather than showHouses.
        // hoperatorId goes in as it stands, so it must already be a String.
        FormBody body = new FormBody.Builder()
                .add("hoperatorId", request.hoperatorId)
                .add("storesId", "" + request.storesId)
                .add("fwrzzt", "" + request.fwrzzt)
                .build();
        subscriptions.add(api.fetchHousesInfo(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HousesSubscriber(this,context)));
    }

    @Override
    public void detach() {
        super.detach();
        subscriptions.clear();
    }
}
