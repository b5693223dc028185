package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;

import bean.ApiDataBean;
import util.ToastUtil;

public class DeleteManagerSubscriber extends RxSubscriber<ApiDataBean> {
    public final ManagerPresenter presenter;
    public DeleteManagerSubscriber(ManagerPresenter presenter, Context context) {
        super(context);
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(ApiDataBean data) {
        // Has the same shape as AddManagerSubscriber, but success calls onRetry. The
        // ApiDataBean is ignored.
        presenter.getView().onRetry();
    }

    @Override
    public void onFailure(String msg, int code) {
        // Failures only produce a toast, and the view gets no callback.
        ToastUtil.show(msg);
    }
}
