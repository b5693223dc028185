/*
 * Handles the answer to the add-manager confirmation dialog, whichever button index comes back. It
 * posts a ManagerChangeEvent on the shared RxBus first and then finishes AddManagerActivity.
 */
package app.listeners;

import com.hwangjr.rxbus.RxBus;
import callback.ConfirmCallback;

import com.bravira.shortrent.operator.model.bean.busbean.ManagerChangeEvent;
import com.bravira.shortrent.operator.ui.activity.store.AddManagerActivity;

public class AddManagerResultListener implements ConfirmCallback {
    public final AddManagerActivity activity;

    public AddManagerResultListener(AddManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object source, int index) {
        RxBus.get().post(new ManagerChangeEvent());
        activity.finish();
    }
}
