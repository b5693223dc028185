/*
 * Handler for UpdateStoreActivity that starts address data loading off the handler's thread. On
 * MSG_LOAD_DATA it creates a thread running UpdateStoreWorkerTask, stores it in the activity and
 * starts it.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.bravira.shortrent.operator.ui.activity.store.UpdateStoreActivity;

public class UpdateStoreHandler extends Handler {
    public final UpdateStoreActivity activity;

    public UpdateStoreHandler(UpdateStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Message 1 starts the address data load on a background thread, only once
        if (message.what == UpdateStoreActivity.MSG_LOAD_DATA)
            if (UpdateStoreActivity.getLoadThread(activity) == null) {
                UpdateStoreActivity.setLoadThread(activity, new Thread(new UpdateStoreWorkerTask(this)));
                UpdateStoreActivity.getLoadThread(activity).start();
            }
    }
}
