/*
 * Runs the show, hide and remove tasks against one alert, with a bare FrameLayout as the decor.
 * Show attaches the alert to the holder's container, and hide and remove detach it. A second
 * remove on a detached alert does nothing, and a holder built from a null Activity gives show no
 * container.
 */
package alert;

import static org.junit.Assert.*;
import android.widget.FrameLayout;
import com.tapadoo.alerter.Alert;
import com.bravira.shortrent.operator.LibTest;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AlertTasksTest extends LibTest {
    @Test
    public void tasksShowHideAndRemoveTheAlertView() {
        FrameLayout decor = new FrameLayout(RuntimeEnvironment.getApplication());
        Alert alert = new Alert(RuntimeEnvironment.getApplication());
        new AlertShowTask(new AlertViewHolder(decor, alert)).run();
        assertSame(decor, alert.getParent());
        new AlertHideTask(alert).run();
        assertNull(alert.getParent());
        new AlertShowTask(new AlertViewHolder(decor, alert)).run();
        new AlertRemoveTask(alert).run();
        assertNull(alert.getParent());
        new AlertRemoveTask(alert).run(); // no parent: nothing to do
        // The cast picks AlertViewHolder's Activity constructor.
        new AlertShowTask(new AlertViewHolder((android.app.Activity) null, alert)).run(); // no container
        assertNull(alert.getParent());
    }
}
