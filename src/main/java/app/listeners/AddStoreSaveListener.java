/*
 * Once the save dialog is answered, it builds a Store from the add-store form and appends it to
 * the logged-in user's cached StoresList. It then posts a StoreAddEvent on RxBus and closes the
 * screen.
 */
package app.listeners;

import com.hwangjr.rxbus.RxBus;
import callback.ConfirmCallback;

import com.bravira.shortrent.operator.model.bean.busbean.StoreAddEvent;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.activity.store.AddStoreActivity;

public class AddStoreSaveListener implements ConfirmCallback {
    public final AddStoreActivity activity;
    public final long storeId;

    public AddStoreSaveListener(AddStoreActivity activity, long storeId) {
        this.activity = activity;
        this.storeId = storeId;
    }

    @Override
    public void onConfirm(Object source, int index) {
        Store store = new Store();
        // storeId is fixed when the listener is created. The three text fields are read and
        // trimmed only at confirm time, so later edits made before confirming are included.
        store.storesId = storeId;
        store.mdxxdz = activity.et_address.getText().toString().trim();
        store.xzxq = activity.tvDistrict.getText().toString().trim();
        store.mdmc = activity.etName.getText().toString().trim();
        // jylx is always set to 1 for stores added through this path.
        store.jylx = 1;
        UserToken.getInstance().getLoginInfo().StoresList.add(store);
        RxBus.get().post(new StoreAddEvent());
        activity.finish();
    }
}
