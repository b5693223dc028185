/*
 * Passes the HouseOrders from HouseOrdersAppPresenter's request to the view's showHouseOrders, and
 * failure messages to showError. It mirrors HouseOrdersSubscriber but is bound to
 * HouseOrdersAppPresenter instead of OrderPresenter.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.home.HouseOrders;

public class HouseOrdersAppSubscriber extends RxSubscriber<HouseOrders> {

    public final HouseOrdersAppPresenter presenter;

    public HouseOrdersAppSubscriber(HouseOrdersAppPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HouseOrders data) {
        presenter.getView().showHouseOrders(data);
    }

    @Override
    public void onFailure(String msg, int errType) {
        presenter.getView().showError(msg);
    }
}
