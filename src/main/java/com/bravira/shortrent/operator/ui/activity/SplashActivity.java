/*
 * Shows a full-screen splash screen. After two seconds it opens MainActivity if the user is logged
 * in, or LoginActivity otherwise, and then closes itself.
 */
package com.bravira.shortrent.operator.ui.activity;

import android.os.Handler;
import android.view.View;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.activity.login.LoginActivity;
import com.bravira.shortrent.operator.ui.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    /**
     * Created along with the activity on the main thread, so tasks posted here run on that thread;
     * onDestroy removes them.
     */
    public Handler handler = new Handler();


    @Override
    public void initViews() {
        // Hides the status and navigation bars; sticky immersive mode lets a swipe show them
        // briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
        goNext();
    }

    @Override
    public void initData() {
        // Removes the window's background drawable so only the layout is drawn.
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    private void goNext() {
        handler.postDelayed(() -> {
            // Login state is read when the delay ends, not when the splash screen opens.
            if (UserToken.getInstance().isLogin()) {
                launchActivity(MainActivity.class);
            } else {
                launchActivity(LoginActivity.class);
            }
            // Finishing removes the splash screen, so Back from the next screen does not return to
            // it.
            finish();
        }, 2000);
    }

    @Override
    public void onDestroy() {
        // A splash closed within the two seconds opens no next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
