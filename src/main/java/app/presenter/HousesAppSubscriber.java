package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

import java.util.List;

/**
 * Shows the house list for HousesAppPresenter. Failures go to showError with the message rather
 * than to a toast.
 */
public class HousesAppSubscriber extends RxSubscriber<List<HousesInfo>> {

    public final HousesAppPresenter presenter;

    public HousesAppSubscriber(HousesAppPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<HousesInfo> data) {
        presenter.getView().showHouses(data);
    }

    @Override
    public void onFailure(String msg, int errType) {
        presenter.getView().showError(msg);
    }
}
