/*
 * Confirm callback for the add-house screen. It posts a HouseChangeEvent on RxBus, then finishes
 * the activity; param and callbackFlag are ignored.
 */
package houselistener;

import com.hwangjr.rxbus.RxBus;

import callback.ConfirmCallback;

import com.bravira.shortrent.operator.model.bean.busbean.HouseChangeEvent;
import com.bravira.shortrent.operator.ui.activity.mine.AddHouseActivity;

public class AddHouseDoneCallback implements ConfirmCallback {
    public final AddHouseActivity activity;

    public AddHouseDoneCallback(AddHouseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object param, int callbackFlag) {
        RxBus.get().post(new HouseChangeEvent());
        activity.finish();
    }
}
