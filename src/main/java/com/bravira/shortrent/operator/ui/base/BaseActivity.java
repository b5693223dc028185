/*
 * Shared base for the app's activities. onCreate applies per-screen window flags, adds the
 * activity to SessionManager, calls initPresenter and locks portrait orientation. It then calls
 * setUpActivity, which sets the layout, binds views with ButterKnife, optionally registers with
 * RxBus, and runs initTitleBar, initViews and initData in that order. The title bar is built only
 * when hasToolbar returns true, and it reads its views by fixed ids. The login info held by
 * UserToken is saved to the instance state bundle under the key static_user and restored from it.
 */
package com.bravira.shortrent.operator.ui.base;

import statusbar.StatusBarHelper;

import com.hwangjr.rxbus.RxBus;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.login.LoginInfo;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.activity.SplashActivity;

import session.SessionManager;
import core.BackClickListener;
import core.RightIconClickListener;

/**
 * 所有Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Assigned in setUpActivity and released in onDestroy; it stays null if setUpActivity threw
     * before binding, which is why onDestroy checks it.
     */
    public Unbinder unbinder = null;

    /**
     * These title bar fields are assigned only by initTitleBar, so they stay null on screens whose
     * hasToolbar returns false.
     */
    public Toolbar toolbar;
    public TextView titleText;
    public ImageView rightIcon;
    public TextView rightText;

    /**
     * 标题栏下面的分割线
     */
    public View titleDivider;
    /**
     * 标题栏容器
     */
    public LinearLayout titleBarContainer;

    /**
     * Created in initStatusBar, which runs only for screens with a toolbar; onDestroy destroys it
     * only when non-null.
     */
    public StatusBarHelper immersionBar;

    /**
     * 获取Activity布局
     */
    public abstract int getLayoutId();

    /**
     * Called from setUpActivity after the views are bound and the title bar is set up, and before
     * initData.
     */
    public abstract void initViews();

    /**
     * 调用时间：布局完全加载完成，initTitleBar()完成和initViews()完成后
     */
    public abstract void initData();

    /**
     * 获取工具条标题
     */
    public String getTitleText() {
        return "";
    }

    /**
     * 是否有标题栏
     */
    public boolean hasToolbar() {
        // The default false makes initTitleBar return at once, so no status bar styling is applied
        // either.
        return false;
    }

    ;

    /**
     * 获取标题栏背景色
     */
    public int getToolbarBgColorRes() {
        // Zero keeps the layout's own background; any other value is passed to Resources.getColor,
        // so it must be a color resource id, not a color value.
        return 0;
    }

    /**
     * 获取右图标Icon
     */
    public int getRightIconRes() {
        // Zero hides the right icon; any other value is used as an image resource id.
        return 0;
    }


    /**
     * Runs on a tap of the right text, which is wired only when getRightText returns a non-empty
     * string.
     */
    public void onRightTextClick() {

    }

    ;

    /**
     * 获取右文字
     */
    public String getRightText() {
        // An empty string hides the right text view; the result must not be null, because
        // initTitleBar calls equals on it.
        return "";
    }

    /**
     * 是否使用事件总线EventBus机制
     * 1.true 使用EventBus
     * 2.false 不使用EventBus
     */
    public abstract boolean isEventBusEnabled();

    /**
     * 子类进行Presenter的初始化
     */
    public void initPresenter() {

    }

    /**
     * 子类进行资源回收
     */
    public void releaseResources() {

    }

    //右字体颜色
    public int getRightTextColor() {
        return Color.parseColor("#FFFFFF");
    }

    /**
     * Picks one of two theme resource ids by comparing the runtime class's simple name, so only a
     * class named exactly AttestaCenterActivity gets the first one.
     */
    public int getThemeRes() {
        if (this.getClass().getSimpleName().equals("AttestaCenterActivity")) {
            return 2131623938;
        }
        return 2131623937;
    }

    //标题字体颜色
    public int getTitleTextColor() {
        // The same simple-name check gives AttestaCenterActivity white title text and every other
        // screen dark grey #333333.
        if (this.getClass().getSimpleName().equals("AttestaCenterActivity")) {
            return Color.parseColor("#ffffff");
        }
        return Color.parseColor("#333333");
    }

    /**
     * Activity初始化：设置布局、绑定视图、注册事件总线，并依次初始化标题栏、视图和数据
     */
    public void setUpActivity(Bundle savedInstanceState) {
        // A zero id is rejected before setContentView, so ButterKnife never binds against a window
        // with no layout.
        if (getLayoutId() == 0) {
            throw new IllegalArgumentException("You must set a layoutID for activity first!");
        } else {
            setContentView(getLayoutId());
        }

        // Binding must follow setContentView because ButterKnife looks the annotated views up in
        // the inflated layout; the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        // onDestroy unregisters only if isEventBusEnabled returns true again, so the method must
        // return the same value for the whole life of the activity.
        if (isEventBusEnabled()) {
            RxBus.get().register(this);
        }
        // initViews can rely on the title bar fields being set, and initData runs last, as its
        // contract requires.
        initTitleBar();
        initViews();
        initData();

    }

    /**
     * 统一标题栏处理
     */
    public void initTitleBar() {
        if (!hasToolbar()) {
            return;
        }
        initStatusBar();
        // The subclass layout must contain all of these ids, since the views are used below
        // without null checks.
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.tv_title);
        rightIcon = findViewById(R.id.iv_right_icon);
        rightText = findViewById(R.id.tv_right_text);
        titleDivider = findViewById(R.id.title_divider);
        titleBarContainer = findViewById(R.id.ll_title_bar);

        // The toolbar becomes the support action bar so its built-in title can be blanked; the
        // visible title is the custom titleText.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //隐藏Toolbar自带的标题
        getSupportActionBar().setTitle("");
        //显示自定义标题栏
        titleText.setText(getTitleText());
        titleText.setTextColor(getTitleTextColor());
        //判断标题栏背景色
        if (getToolbarBgColorRes() != 0) {
            titleBarContainer.setBackgroundColor(getResources().getColor(getToolbarBgColorRes()));
        }
        // The toolbar's own navigation icon is removed; back taps come from the iv_back view
        // through BackClickListener.
        toolbar.setNavigationIcon(null);
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));

        //判断右图标
        if (getRightIconRes() != 0) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(getRightIconRes());
            rightIcon.setOnClickListener(new RightIconClickListener(this));
        } else {
            rightIcon.setVisibility(View.GONE);
        }

        //判断右文字
        if (!getRightText().equals("")) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(getRightText());
            rightText.setTextColor(getRightTextColor());
            rightText.setOnClickListener(v -> onRightTextClick());
        } else {
            rightText.setVisibility(View.GONE);
        }
    }

    /**
     * 状态栏处理
     */
    private void initStatusBar() {
        // Sets dark status bar icons over the black_4a color; init applies these settings.
        immersionBar = StatusBarHelper.with(this);
        immersionBar.statusBarDarkFont(true)
                .barColor(R.color.black_4a).init();
        // Window.setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));//底部导航栏背景色
        }
    }

    /**
     * 按页面设置窗口标志：启动页和拍照页全屏，登录页透明状态栏
     */
    private void setUpWindowFlags() {
        // Matching is by simple class name: SplashActivity and TakePhotoActivity get fullscreen,
        // LoginActivity gets a translucent status bar with system bar backgrounds drawn, and every
        // other screen keeps the default flags.
        Window window = getWindow();
        String simpleName = getClass().getSimpleName();
        if (!simpleName.equals("SplashActivity") && !simpleName.equals("TakePhotoActivity")) {
            if (simpleName.equals("LoginActivity")) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 跳转至某一Activity，并结束当前Activity
     */
    public void launchActivityAndFinish(Class<?> activity) {
        startActivity(new Intent(this, activity));
        finish();
    }

    /**
     * 跳转至某一Activity并携带数据，并结束当前Activity
     */
    public void launchActivityWithBundleAndFinish(Class<?> activity, Bundle b) {
        Intent intent = new Intent(this, activity);
        // A null bundle is allowed and simply adds no extras.
        if (b != null) {
            intent.putExtras(b);
        }
        startActivity(intent);
        finish();
    }

    /**
     * 跳转至某一Activity，不销毁当前Activity
     */
    public void launchActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    /**
     * 跳转至某一Activity并携带数据，不销毁当前Activity
     */
    public void launchActivityWithBundle(Class<?> activity, Bundle b) {
        Intent intent = new Intent(this, activity);
        if (b != null)
            intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * 跳转到某一Activity，不销毁当前Activity
     */
    public void launchActivityForResult(Class<?> activity, int requestCode) {
        // The result comes back to onActivityResult with the given requestCode while this activity
        // stays on the stack.
        startActivityForResult(new Intent(this, activity), requestCode);
    }

    /**
     * 跳转到某一Activity，不销毁当前Activity，并携带数据
     *
     * @param b bundle
     */
    public void launchActivityForResultWithBundle(Class<?> activity, int requestCode, Bundle b) {
        Intent intent = new Intent(this, activity);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.e("PNH", "PremissionActivity启动" + "savedInstanceState=" + savedInstanceState);
        super.onCreate(savedInstanceState);
        // A non-null saved state means the system is recreating this activity; SplashActivity is
        // then started in a new cleared task, but setup of this instance still continues below.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }
        // 按页面设置窗口标志（启动页全屏，登录页透明状态栏）
        setUpWindowFlags();
        //将activity添加至sessionmanager
        SessionManager.getInstance().add(this);
        // Runs before setUpActivity, so a presenter made here already exists when initViews and
        // initData run.
        initPresenter();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setUpActivity(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        // The session entry is removed and releaseResources runs before the bindings, bus
        // registration and status bar helper are released.
        super.onDestroy();
        SessionManager.getInstance().remove(this);
        releaseResources();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (isEventBusEnabled()) {
            RxBus.get().unregister(this);
        }
        if (immersionBar != null)
            immersionBar.destroy();
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Fills UserToken only when it has lost its login info, so a login that is still present
        // is never overwritten.
        if (savedInstanceState != null && UserToken.getInstance().getLoginInfo() == null) {
            UserToken.getInstance().setLoginInfo((LoginInfo) savedInstanceState.getSerializable("static_user"));
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current login info, which may be null; onRestoreInstanceState reads it back
        // with getSerializable and casts it to LoginInfo.
        outState.putSerializable("static_user", UserToken.getInstance().getLoginInfo());
        super.onSaveInstanceState(outState);
    }


}
