/*
 * Keeps an in-memory list of open pages in the order they were added, behind one lazily created
 * shared instance. Pages register with add and leave with remove, and getCurrent reads the last
 * entry. onLogin and clear finish every listed page, and clear first drops the in-memory login
 * info.
 */
package session;

import android.app.Activity;

import com.bravira.shortrent.operator.model.bean.unifo.UserToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面与登录会话管理：记录打开的页面，登录/退出时结束页面
 */
public class SessionManager {

    public static SessionManager instance;

    /**
     * Insertion order matters because getCurrent treats the last element as the top page.
     */
    public final List<Activity> activities = new ArrayList<>();

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 最上层（最后打开）的页面，没有时为 null
     */
    public Activity getCurrent() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 登录完成：结束登录、认证过程中打开的页面（随后打开首页）
     */
    public void onLogin() {
        // Loops over a copy so the list can change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * 退出登录：清除内存中的登录信息并结束所有页面
     */
    public void clear() {
        // The login info is cleared before the pages finish.
        if (UserToken.getInstance() != null) {
            UserToken.getInstance().setLoginInfo(null);
        }
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
