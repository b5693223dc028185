package alert;

import com.tapadoo.alerter.Alert;

/**
 * Wraps the call to alert.hide() as a Runnable so it can be scheduled later.
 */
public final class AlertHideTask implements Runnable {
    public final Alert alert;

    @Override
    public final void run() {
        alert.hide();
    }

    public AlertHideTask(Alert alert) {
        this.alert = alert;
    }
}
