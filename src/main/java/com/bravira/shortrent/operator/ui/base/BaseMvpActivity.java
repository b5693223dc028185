/*
 * Adds presenter handling to BaseActivity. initPresenter, which BaseActivity.onCreate calls before
 * the layout is set up, asks the subclass for a presenter and attaches this activity as its view.
 * releaseResources, called from onDestroy, detaches it again. Messages from the presenter are
 * shown as toasts.
 */
package com.bravira.shortrent.operator.ui.base;

import base.BasePresenter;

import util.LogUtil;
import util.ToastUtil;

import mvp.BaseView;

/**
 * 所有MVP式的 抽象
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements
        BaseView {

    public T presenter;

    @Override
    public void releaseResources() {
        if (presenter != null) {
            LogUtil.log("data","销毁了一个"+presenter.toString() );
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
    public void onError(final int error) {

    }

    @Override
    public void initPresenter() {
        // createPresenter may return null; then no view is attached and releaseResources skips the
        // detach.
        presenter = createPresenter();
        if (presenter != null) {
            LogUtil.log("data","创建了一个"+presenter.toString() );
            presenter.attachView(this);
        }
    }

    /**
     * 初始化Presenter
     * @return 继承自BasePresenter
     */
    public abstract T createPresenter();
}
