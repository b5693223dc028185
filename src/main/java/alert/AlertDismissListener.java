/*
 * Declares a single no-argument onDismiss callback for implementers.
 */
package alert;

public interface AlertDismissListener {
    void onDismiss();
}
