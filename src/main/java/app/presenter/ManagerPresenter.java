/*
 * Serves a PermissionView with three store-service calls: adding a manager, deleting a manager and
 * fetching a store. Each request is serialised to JSON, sent through StoreServiceImpl and switched
 * onto the shared schedulers. It is then handled by its own subscriber, built with this presenter
 * and its context. The subscriptions share one manager, which detach clears after the base detach.
 */
package app.presenter;

import com.bravira.shortrent.operator.model.bean.store.AddManagerRequest;
import com.bravira.shortrent.operator.model.bean.store.CheckStoreRequest;
import com.bravira.shortrent.operator.model.bean.store.DeleteManagerRequest;

import okhttp3.RequestBody;

import app.base.AbstractPresenter;
import app.config.Constants;
import contract.PermissionContract;
import contract.StoreContract;
import app.json.JsonUtil;
import app.rx.RxSubscriptionManager;
import app.scheduler.RxSchedulers;
import places.api.impl.StoreServiceImpl;

public class ManagerPresenter extends AbstractPresenter<PermissionContract.PermissionView> implements PermissionContract.PermissionPresenterView {

    public RxSubscriptionManager subscriptions = new RxSubscriptionManager();
    /**
     * The field is typed as StoreContract.StoreApi, although the view contract is
     * PermissionContract.
     */
    public StoreContract.StoreApi api;

    public ManagerPresenter() {
        api = new StoreServiceImpl();
    }

    @Override
    public void detach() {
        super.detach();
        subscriptions.clear();
    }

    @Override
    public void addManager(AddManagerRequest request) {
        subscriptions.add(api.addManagers(RequestBody.create(Constants.JSON,JsonUtil.toJson(request)))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new AddManagerSubscriber(this,context)));
    }

    @Override
    public void deleteManager(DeleteManagerRequest request) {
        subscriptions.add(api.deleteManagers(RequestBody.create(Constants.JSON,JsonUtil.toJson(request)))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new DeleteManagerSubscriber(this,context)));
    }

    @Override
    public void checkStore(CheckStoreRequest request) {
        // checkStore's result goes to StoreSubscriber, which takes this presenter, not to
        // StorePresenter's CheckStoreSubscriber.
        subscriptions.add(api.fetchStore(RequestBody.create(Constants.JSON,JsonUtil.toJson(request)))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new StoreSubscriber(this,context)));
    }
}
