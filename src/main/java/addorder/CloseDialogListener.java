package addorder;

import android.view.View;

import com.bravira.shortrent.operator.ui.activity.order.AddOrderActivity;

/**
 * Close button of the success dialog (ll_close): closes the dialog and the check-in form.
 */
public class CloseDialogListener implements View.OnClickListener {
    public final AddOrderActivity activity;

    public CloseDialogListener(AddOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddOrderActivity.getAlertDialog(activity).dismiss();
        activity.finish();
    }
}
