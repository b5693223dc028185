/*
 * Runnable that adds the holder's view to the holder's container, and skips the add when the
 * container is null.
 */
package alert;

import android.view.ViewGroup;

public final class AlertShowTask implements Runnable {
    public final AlertViewHolder alert;

    @Override
    public final void run() {
        ViewGroup container = AlertViewHolder.container(alert);
        if (container != null) {
            container.addView(AlertViewHolder.view(alert));
        }

    }

    public AlertShowTask(AlertViewHolder alert) {
        this.alert = alert;
    }
}
