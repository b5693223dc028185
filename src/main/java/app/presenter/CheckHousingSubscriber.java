/*
 * Passes the list returned by OrderPresenter.checkHousing to the view's showHousingCheck. On
 * failure the message goes to the view's showError rather than to a toast.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;

import java.util.List;

import bean.ApiDataBean;

public class CheckHousingSubscriber extends RxSubscriber<List<ApiDataBean>> {

    public final OrderPresenter presenter;

    public CheckHousingSubscriber(OrderPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ApiDataBean> data) {
        presenter.getView().showHousingCheck(data);
    }

    @Override
    public void onFailure(String msg, int errType) {
        presenter.getView().showError(msg);
    }
}
