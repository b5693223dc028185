package mine;

import com.bigkoo.alertview.OnItemClickListener;
import com.bravira.shortrent.operator.ui.fragment.MineFragment;

/**
 * 在线客服 dialog: on "呼叫" (index 0; "取消" is the cancel button, -1) the dialer opens with the
 * customer-service number shown in the dialog.
 */
public class CallConfirmListener implements OnItemClickListener {
    /** The number the dialog shows. */
    public static final String PHONE = "400-000-0000";

    public final MineFragment fragment;

    public CallConfirmListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position == 0) {
            fragment.dialPhone(PHONE);
        }
    }
}
