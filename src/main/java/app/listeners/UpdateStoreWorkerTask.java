/*
 * Runnable that UpdateStoreHandler runs on its own background thread. It calls
 * UpdateStoreActivity.triggerLoadAddressData with the handler's activity.
 */
package app.listeners;

import com.bravira.shortrent.operator.ui.activity.store.UpdateStoreActivity;

public class UpdateStoreWorkerTask implements Runnable {
    public final UpdateStoreHandler owner;

    public UpdateStoreWorkerTask(UpdateStoreHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        UpdateStoreActivity.triggerLoadAddressData(owner.activity);
    }
}
