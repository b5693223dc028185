/*
 * Receives the HouseOrders from OrderPresenter.getHouseOrders and shows them through the order
 * view's showHouseOrders. Any failure message goes to the same view's showError, which is looked
 * up when the response arrives.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.home.HouseOrders;

public class HouseOrdersSubscriber extends RxSubscriber<HouseOrders> {

    public final OrderPresenter presenter;

    public HouseOrdersSubscriber(OrderPresenter presenter, Context context) {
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
