package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.store.Store;

import util.ToastUtil;

/**
 * Shows a single Store through onStoreLoaded. Failures are toasted and the view is not told.
 */
public class CheckStoreSubscriber extends RxSubscriber<Store> {

    public final StorePresenter presenter;

    public CheckStoreSubscriber(StorePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Store data) {
        presenter.getView().onStoreLoaded(data);
    }

    @Override
    public void onFailure(String msg, int errType) {
        ToastUtil.show(msg);
    }
}
