package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;

import bean.ApiDataBean;
import util.ToastUtil;

/**
 * The result is dropped and success calls deleteSuccess. A failure's message is only shown as a
 * toast.
 */
public class DeleteStoreSubscriber extends RxSubscriber<ApiDataBean>{

    public final StorePresenter presenter;

    public DeleteStoreSubscriber(StorePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiDataBean data) {
        presenter.getView().deleteSuccess();
    }

    @Override
    public void onFailure(String msg, int errType) {
        ToastUtil.show(msg);
    }
}
