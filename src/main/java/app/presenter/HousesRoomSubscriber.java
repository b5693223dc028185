package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

import java.util.List;

/**
 * House list for HousePresenter. A failure reaches the view through onLoadError instead of a
 * toast.
 */
public class HousesRoomSubscriber extends RxSubscriber<List<HousesInfo>> {

    public final HousePresenter presenter;

    public HousesRoomSubscriber(HousePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<HousesInfo> data) {
        presenter.getView().showHouses(data);
    }

    @Override
    public void onFailure(String msg, int errType) {
        presenter.getView().onLoadError(msg);
    }
}
