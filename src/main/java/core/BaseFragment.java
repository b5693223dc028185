package core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;

import base.BasePresenter;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import mvp.BaseView;
import util.ToastUtil;

/**
 * 所有Fragment的基类：布局、视图绑定、事件总线、Presenter
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Null when createPresenter returns null.
     */
    public T presenter;

    public Unbinder unbinder;

    /**
     * 获取Fragment布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化Presenter
     */
    public abstract T createPresenter();

    public void initViews() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /**
     * 是否使用事件总线
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        initViews();
        initListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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

    @Override
    public void showMessage(String tip) {
        ToastUtil.show(tip);
    }

    @Override
    public void showMessage(int resId) {
        ToastUtil.showById(resId);
    }

    @Override
    public void onError(int error) {
    }
}
