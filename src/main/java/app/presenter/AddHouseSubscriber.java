/*
 * Subscriber that HousePresenter.addHouse attaches to the submitHouses call, turning its
 * completion into a view callback.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;

import bean.ApiDataBean;
import util.ToastUtil;

/**
 * The result is ignored and success calls onAddHouseSuccess. Failures only show a toast.
 */
public class AddHouseSubscriber extends RxSubscriber<ApiDataBean>{

    /**
     * The presenter is kept rather than its view, so getView is looked up only when the response
     * arrives.
     */
    public final HousePresenter presenter;

    public AddHouseSubscriber(HousePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiDataBean data) {
        presenter.getView().onAddHouseSuccess();
    }

    @Override
    public void onFailure(String msg, int errType) {
        ToastUtil.show(msg);
    }
}
