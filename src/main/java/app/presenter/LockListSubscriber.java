/*
 * Delivers the lock list fetched by LockListPresenter to its view on success, passing the list as
 * received. On failure it shows the message through showError and ignores the code.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.lock.LockListResponseBean;

import java.util.List;

public class LockListSubscriber extends RxSubscriber<List<LockListResponseBean>> {
    public final LockListPresenter presenter;
    public LockListSubscriber(LockListPresenter presenter, Context context, boolean showDialog){
        super(context,showDialog);
        this.presenter=presenter;
    }
    @Override
    public void onSuccess(List<LockListResponseBean> value) {
        presenter.getView().showLockList(value);
    }

    @Override
    public void onFailure(String msg, int code) {
        presenter.getView().showError(msg);
    }
}
