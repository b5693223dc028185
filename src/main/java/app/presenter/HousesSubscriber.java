package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

import java.util.List;

import util.ToastUtil;

/**
 * Shows StorePresenter's house list. Unlike HousesRoomSubscriber, a failure only shows a toast and
 * does not call onLoadError.
 */
public class HousesSubscriber extends RxSubscriber<List<HousesInfo>> {

    public final StorePresenter presenter;

    public HousesSubscriber(StorePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<HousesInfo> data) {
        presenter.getView().onHousesChecked(data);
    }

    @Override
    public void onFailure(String msg, int errType) {
        ToastUtil.show(msg);
    }
}
