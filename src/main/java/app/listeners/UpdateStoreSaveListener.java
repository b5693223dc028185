/*
 * Applies the edit-store form once the save dialog is answered, whatever button index comes back.
 * It writes the trimmed name, address and district into the matching StoresList entry. If the
 * edited store is also currentStore, it writes them there as well. It then posts a
 * StoreUpdateEvent and closes the screen.
 */
package app.listeners;

import com.hwangjr.rxbus.RxBus;
import callback.ConfirmCallback;

import com.bravira.shortrent.operator.model.bean.busbean.StoreUpdateEvent;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.activity.store.UpdateStoreActivity;

import java.util.Iterator;

public class UpdateStoreSaveListener implements ConfirmCallback {
    public final UpdateStoreActivity activity;

    public UpdateStoreSaveListener(UpdateStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object source, int index) {
        Iterator<Store> stores = UserToken.getInstance().getLoginInfo().StoresList.iterator();

        while (stores.hasNext()) {
            Store store = stores.next();
            // Entries are matched by storesId. The loop stops at the first match, so any later
            // entry with the same id is left unchanged.
            if (store.storesId == UpdateStoreActivity.getStore(activity).storesId) {
                store.mdmc = activity.etName.getText().toString().trim();
                store.mdxxdz = activity.et_address.getText().toString().trim();
                store.xzxq = activity.tvDistrict.getText().toString().trim();
                break;
            }
        }

        Store store = UserToken.getInstance().getLoginInfo().currentStore;
        // currentStore gets the same values by the same storesId test, so it stays in step with
        // the list entry even when it is a distinct object.
        if (UpdateStoreActivity.getStore(activity).storesId == store.storesId) {
            store.mdmc = activity.etName.getText().toString().trim();
            store.mdxxdz = activity.et_address.getText().toString().trim();
            store.xzxq = activity.tvDistrict.getText().toString().trim();
        }
        RxBus.get().post(new StoreUpdateEvent());
        activity.finish();
    }
}
