// Stand-in for ImmersionBar (com.gyf.barlibrary.ImmersionBar, renamed statusbar.StatusBarHelper in this tree): status bar colour and dark-font mode.
package statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarHelper {

    public Activity activity;
    public boolean darkFont;
    public int barColorRes;
    public int titleBarId;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public StatusBarHelper statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /**
     * @param colorRes colour resource id
     */
    public StatusBarHelper barColor(int colorRes) {
        this.barColorRes = colorRes;
        return this;
    }

    /**
     * Pads the view with this id by the status bar height, so a title bar drawn under a
     * transparent status bar stays below it.
     */
    public StatusBarHelper titleBar(int viewId) {
        this.titleBarId = viewId;
        return this;
    }

    /**
     * Applies the colour and font mode to the activity's window.
     */
    public void init() {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (titleBarId != 0) {
            View bar = activity.findViewById(titleBarId);
            int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (bar != null && resId > 0) {
                bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + activity.getResources().getDimensionPixelSize(resId),
                        bar.getPaddingRight(), bar.getPaddingBottom());
            }
        }
        if (barColorRes != 0) {
            window.setStatusBarColor(activity.getResources().getColor(barColorRes));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public void destroy() {
        activity = null;
    }
}
