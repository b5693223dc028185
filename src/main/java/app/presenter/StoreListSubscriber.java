/*
 * Gives the store list from StorePresenter.getStoreList to the view's showStoreList. A failure
 * message is only shown as a toast, so the view gets no error callback.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.store.Store;

import java.util.List;

import util.ToastUtil;

public class StoreListSubscriber extends RxSubscriber<List<Store>> {

    public final StorePresenter presenter;

    public StoreListSubscriber(StorePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Store> data) {
        presenter.getView().showStoreList(data);
    }

    @Override
    public void onFailure(String msg, int errType) {
        ToastUtil.show(msg);
    }
}
