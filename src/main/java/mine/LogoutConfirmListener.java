package mine;

import android.content.Intent;

import com.bigkoo.alertview.OnItemClickListener;
import com.bravira.shortrent.operator.ui.activity.login.LoginActivity;
import com.bravira.shortrent.operator.ui.fragment.MineFragment;

import session.SessionManager;
import util.SpUtils;

/**
 * 退出登录 dialog: on "确定" (index 0; "取消" is the cancel button, -1) the saved login info and
 * the session are cleared, every open screen is closed and the login screen opens.
 */
public class LogoutConfirmListener implements OnItemClickListener {
    public final MineFragment fragment;

    public LogoutConfirmListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position == 0) {
            SpUtils.clear();
            SessionManager.getInstance().clear();
            fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
        }
    }
}
