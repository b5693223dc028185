/*
 * Handles the response to StorePresenter.addStore by passing the returned Long to the view's
 * onStoreAdded. A failure only shows its message as a toast, so the view never learns of it.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;

import util.ToastUtil;

public class AddStoreSubscriber extends RxSubscriber<Long> {

    public final StorePresenter presenter;

    public AddStoreSubscriber(StorePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Long data) {
        presenter.getView().onStoreAdded(data);
    }

    @Override
    public void onFailure(String msg, int errType) {
        ToastUtil.show(msg);
    }
}
