/*
 * Gives fragments a fixed lifecycle recipe: onCreate reads parameters and arguments before
 * creating and attaching the presenter, onCreateView inflates the layout and binds views, and
 * onViewCreated registers the event bus, runs initView then initData, and triggers
 * onRefreshRequested unless loading is lazy. For lazy fragments, onResume and setUserVisibleHint
 * both funnel into lazyLoad, which fires the refresh once per view when it is visible and resumed.
 * Teardown mirrors this: onDestroyView unregisters and unbinds, and onDestroy detaches the
 * presenter.
 */
package base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import mvp.BaseView;
import util.ToastUtil;

/**
 * MVP Fragment 基类：布局、参数读取、视图绑定、事件总线、Presenter，支持可见时再加载（isLazyLoad）
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Null when createPresenter returns null.
     */
    public T presenter;

    /**
     * Set in onCreateView and released in onDestroyView, so bound views are valid only between the
     * two.
     */
    public Unbinder unbinder;

    /**
     * 懒加载时是否已加载过
     */
    public boolean loaded;

    /**
     * 布局（getLayoutId 与 getLayoutRes 任选其一）
     */
    public int getLayoutId() {
        // Defaults to getLayoutRes, whose own default is 0, so a subclass must override one of the
        // two.
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return 0;
    }

    /**
     * 读取参数，在创建Presenter之前调用
     */
    public void initParams() {
    }

    public void readArguments() {
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * 加载/刷新数据：非懒加载时在视图创建后调用，懒加载时在第一次可见时调用
     */
    public void onRefreshRequested() {
    }

    public boolean isLazyLoad() {
        return false;
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    public abstract T createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams();
        readArguments();
        // Runs after initParams and readArguments, so createPresenter can use what they stored.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isEventBusEnabled()) {
            RxBus.get().register(this);
        }
        initView();
        initData();
        if (!isLazyLoad()) {
            onRefreshRequested();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where the visibility hint arrived before the fragment was resumed or had
        // a view.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can be called before onCreateView; lazyLoad's getView and isResumed checks make that a
        // no-op, and onResume tries again.
        lazyLoad();
    }

    public void lazyLoad() {
        // All five conditions must hold; setting loaded first keeps a second onResume or hint
        // change from refreshing again for the same view.
        if (isLazyLoad() && !loaded && getView() != null && getUserVisibleHint() && isResumed()) {
            loaded = true;
            onRefreshRequested();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so a recreated view of a lazy fragment loads again when it next becomes visible.
        loaded = false;
        if (isEventBusEnabled()) {
            RxBus.get().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * 跳转至某一Activity并携带数据
     */
    public void launchActivityWithBundle(Class<?> activity, Bundle b) {
        Intent intent = new Intent(getActivity(), activity);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivity(intent);
    }

    @Override
    public void showMessage(String tip) {
        ToastUtil.show(tip);
    }

    @Override
    public void showMessage(int resId) {
        ToastUtil.showById(resId);
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    public void showToast(int resId) {
        ToastUtil.showById(resId);
    }

    public void showToastRes(int resId) {
        ToastUtil.showById(resId);
    }

    @Override
    public void onError(int error) {
    }
}
