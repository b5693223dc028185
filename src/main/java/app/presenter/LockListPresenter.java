/*
 * Fetches the lock list for an operator and store as a form-encoded request and hands the result
 * to a LockListView through LockListSubscriber. Requests run on the RxSchedulers schedulers, and
 * their subscriptions are collected so that detach cancels any still in flight.
 */
package app.presenter;

import com.bravira.shortrent.operator.model.bean.lock.LockListRequestBean;

import okhttp3.FormBody;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.base.AbstractPresenter;
import contract.LockContract;
import places.api.impl.LockListServiceImpl;
import app.scheduler.RxSchedulers;

public class LockListPresenter extends AbstractPresenter<LockContract.LockListView> implements LockContract.LockListPresenterContract{
    public final String TAG=LockListPresenter.class.getSimpleName();
    public CompositeDisposable disposables = new CompositeDisposable();
    public LockContract.LockApi repository;

    public LockListPresenter() {
        repository = new LockListServiceImpl();
    }

    @Override
    public void getLockList(LockListRequestBean lockListRequestBean, boolean showLoading) {
        // storesId is turned into a String by concatenation, so a numeric id such as 12 is sent as
        // "12". The other two fields are added as returned.
        FormBody formBody = new FormBody.Builder().add("hoperatorId", lockListRequestBean.getHoperatorId())
                .add("storesId", "" + lockListRequestBean.getStoresId()).add("fh", lockListRequestBean.getFh()).build();
        Disposable subscription = repository.fetchLockList(formBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new LockListSubscriber(this,context,showLoading));
        disposables.add(subscription);
    }

    @Override
    public void detach() {
        super.detach();
        disposables.clear();
    }
}
