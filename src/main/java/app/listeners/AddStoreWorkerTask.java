/*
 * Runnable that AddStoreHandler runs on its own background thread. It calls
 * AddStoreActivity.loadData with the handler's activity.
 */
package app.listeners;

import com.bravira.shortrent.operator.ui.activity.store.AddStoreActivity;

public class AddStoreWorkerTask implements Runnable {
    public final AddStoreHandler owner;

    public AddStoreWorkerTask(AddStoreHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AddStoreActivity.loadData(owner.activity);
    }
}
