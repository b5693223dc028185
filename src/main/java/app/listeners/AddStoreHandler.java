/*
 * Handler for AddStoreActivity that starts address data loading off the handler's thread. On
 * MSG_LOAD_START it creates a thread running AddStoreWorkerTask, stores it in the activity and
 * starts it.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.bravira.shortrent.operator.ui.activity.store.AddStoreActivity;

public class AddStoreHandler extends Handler {
    public final AddStoreActivity activity;

    public AddStoreHandler(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Message 1 starts the address data load on a background thread, only once
        if (message.what == AddStoreActivity.MSG_LOAD_START) {
            // The thread stored on the activity is the guard. Further start messages do nothing
            // while it is set.
            if (AddStoreActivity.getLoadThread(activity) == null) {
                AddStoreActivity.setLoadThread(activity, new Thread(new AddStoreWorkerTask(this)));
                AddStoreActivity.getLoadThread(activity).start();
            }
        }
    }
}
