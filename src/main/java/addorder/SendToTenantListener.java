package addorder;

import android.view.View;

import com.bravira.shortrent.operator.ui.activity.order.AddOrderActivity;

/**
 * 发送给租客 in the success dialog (tv_send): shares the tenant mini program on WeChat, then
 * closes the dialog and the check-in form.
 */
public class SendToTenantListener implements View.OnClickListener {
    public final AddOrderActivity activity;

    public SendToTenantListener(AddOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddOrderActivity.getAlertDialog(activity).dismiss();
        AddOrderActivity.shareToMiniProgram(activity);
        activity.finish();
    }
}
