/*
 * Handles the logout confirmation dialog on the house list: only position 0 logs out, by clearing
 * stored preferences and the session singleton, opening the login screen and finishing the house
 * list; any other position does nothing here.
 */
package homelistener;

import android.content.Intent;

import com.bigkoo.alertview.OnItemClickListener;
import com.bravira.shortrent.operator.ui.activity.home.HouseListActivity;
import com.bravira.shortrent.operator.ui.activity.login.LoginActivity;

import session.SessionManager;
import util.SpUtils;

/**
 * 房屋列表页的退出登录对话框: 点 "确定" (index 0; "取消" 是取消按钮, -1) 清除保存的登录信息和会话,
 * 关闭已打开的页面并打开登录页.
 */
public class LogoutConfirmListener implements OnItemClickListener {
    public final HouseListActivity activity;

    public LogoutConfirmListener(HouseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position == 0) {
            SpUtils.clear();
            SessionManager.getInstance().clear();
            activity.startActivity(new Intent(activity, LoginActivity.class));
            // Finishing after startActivity removes the house list, so pressing back from login
            // does not return to it.
            activity.finish();
        }
    }
}
