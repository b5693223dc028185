/*
 * Loads the house list for a HousesAppView by posting only hoperatorId as a form field to
 * HouseListRemote. HousesAppSubscriber then shows the result or the error. Subscriptions are kept
 * in one manager and cleared when the presenter detaches.
 */
package app.presenter;

import com.bravira.shortrent.operator.model.bean.home.GetHousesAppRequest;

import okhttp3.FormBody;

import app.base.AbstractPresenter;
import app.contract.house.HousesAppContract;
import app.rx.RxSubscriptionManager;
import app.scheduler.RxSchedulers;
import remote.houses.HouseListRemote;

public class HousesAppPresenter extends AbstractPresenter<HousesAppContract.HousesAppView> implements HousesAppContract.HousesAppPresenterView {

    public RxSubscriptionManager subscriptions = new RxSubscriptionManager();
    public HousesAppContract.HousesAppApi api;

    public HousesAppPresenter() {
        api = new HouseListRemote();
    }

    @Override
    public void getHousesApp(GetHousesAppRequest request) {
        // Unlike HousePresenter.getHouseList, no storesId or fwrzzt field is sent here.
        FormBody body = new FormBody.Builder()
                .add("hoperatorId", request.getHoperatorId())
                .build();
        subscriptions.add(api.getHouseList(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HousesAppSubscriber(this,context)));
    }

    @Override
    public void detach() {
        super.detach();
        subscriptions.clear();
    }
}
