/*
 * Drives an AddHouseView through three house requests: listing houses as a form post, and adding
 * or moving a house as JSON bodies. Each call goes through HouseRemoteSource, runs with the shared
 * schedulers, and is handled by its own subscriber that reports back to this presenter's view. All
 * subscriptions share one manager, which detach clears.
 */
package app.presenter;

import com.bravira.shortrent.operator.model.bean.home.GetHousesRequest;
import com.bravira.shortrent.operator.model.bean.mine.house.AddHouseRequest;
import com.bravira.shortrent.operator.model.bean.mine.house.MoveHouseRequest;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import app.base.AbstractPresenter;
import app.config.Constants;
import app.contract.house.AddHouseContract;
import app.json.JsonUtil;
import app.rx.RxSubscriptionManager;
import app.scheduler.RxSchedulers;
import remote.houses.HouseRemoteSource;

public class HousePresenter extends AbstractPresenter<AddHouseContract.AddHouseView> implements AddHouseContract.AddHousePresenter {

    public RxSubscriptionManager subscriptions = new RxSubscriptionManager();
    public AddHouseContract.AddHouseApi api;

    public HousePresenter() {
        api = new HouseRemoteSource();
    }

    @Override
    public void getHouseList(GetHousesRequest request) {
        // hoperatorId is added as it stands, so it must already be a String. storesId and fwrzzt
        // are turned into text by concatenation, so a null reference would be sent as "null".
        FormBody body = new FormBody.Builder()
                .add("hoperatorId", request.hoperatorId)
                .add("storesId", "" + request.storesId)
                .add("fwrzzt", "" + request.fwrzzt)
                .build();
        subscriptions.add(api.getHouses(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HousesRoomSubscriber(this, context)));
    }

    @Override
    public void addHouse(AddHouseRequest request) {
        // The whole request object is serialised by JsonUtil.toJson, so every field it writes is
        // sent to submitHouses.
        RequestBody body = RequestBody.create(Constants.JSON,JsonUtil.toJson(request));
        subscriptions.add(api.submitHouses(body).compose(RxSchedulers.applySchedulers()).subscribeWith(new AddHouseSubscriber(this,context)));
    }

    @Override
    public void moveHouse(MoveHouseRequest request) {
        RequestBody body = RequestBody.create(Constants.JSON,JsonUtil.toJson(request));
        subscriptions.add(api.saveHouses(body).compose(RxSchedulers.applySchedulers()).subscribeWith(new MoveHouseSubscriber(this,context)));
    }

    @Override
    public void detach() {
        super.detach();
        subscriptions.clear();
    }
}
