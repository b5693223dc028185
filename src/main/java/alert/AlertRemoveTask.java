/*
 * Runnable that, when run, removes an Alert view from its parent ViewGroup, if it has one.
 */
package alert;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.tapadoo.alerter.Alert;

public final class AlertRemoveTask implements Runnable {
    public final Alert alert;

    @Override
    public final void run() {
        if (alert != null) {
            ViewParent viewParent = alert.getParent();
            // A null or non-ViewGroup parent becomes null, so the cast below cannot throw and
            // nothing is removed.
            if (!(viewParent instanceof ViewGroup)) {
                viewParent = null;
            }

            ViewGroup viewGroup = (ViewGroup) viewParent;
            if (viewGroup != null) {
                viewGroup.removeView(alert);
            }
        }
    }

    public AlertRemoveTask(Alert alert) {
        this.alert = alert;
    }
}
