/*
 * Handles the result of an add-manager request for a ManagerPresenter. Success tells the
 * presenter's view that the add succeeded and ignores the returned data. Failure only shows the
 * message as a toast.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;

import bean.ApiDataBean;
import util.ToastUtil;

public class AddManagerSubscriber extends RxSubscriber<ApiDataBean> {
    public final ManagerPresenter presenter;
    public AddManagerSubscriber(ManagerPresenter presenter, Context context) {
        super(context);
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(ApiDataBean data) {
        presenter.getView().onAddManagerSuccess();
    }

    @Override
    public void onFailure(String msg, int code) {
        ToastUtil.show(msg);
    }
}
