package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.store.Store;

import util.ToastUtil;

public class StoreSubscriber extends RxSubscriber<Store> {
    public final ManagerPresenter presenter;
    public StoreSubscriber(ManagerPresenter presenter, Context context) {
        super(context);
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(Store data) {
        // onStoreLoaded runs only on success, with the Store as received. On failure, only a toast
        // appears.
        presenter.getView().onStoreLoaded(data);
    }

    @Override
    public void onFailure(String msg, int code) {
        ToastUtil.show(msg);
    }
}
