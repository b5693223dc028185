package alert;

import com.tapadoo.alerter.Alert;

/**
 * Wraps the call to alert.e() as a Runnable so it can be scheduled later.
 */
public final class AlertHideTask implements Runnable {
    public final Alert alert;

    @Override
    public final void run() {
        alert.e();
    }

    public AlertHideTask(Alert alert) {
        this.alert = alert;
    }
}
