package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;

import bean.ApiDataBean;
import util.ToastUtil;

/**
 * The ApiDataBean result is ignored, and success just calls onUpdateSuccess. Failures are toasted
 * and never reach the view.
 */
public class UpdateStoreSubscriber extends RxSubscriber<ApiDataBean>{

    public final StorePresenter presenter;

    public UpdateStoreSubscriber(StorePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiDataBean data) {
        presenter.getView().onUpdateSuccess();
    }

    @Override
    public void onFailure(String msg, int errType) {
        ToastUtil.show(msg);
    }
}
