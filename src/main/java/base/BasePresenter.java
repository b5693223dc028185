package base;

import mvp.BaseView;

/**
 * MVP 的 Presenter 基础接口
 */
public interface BasePresenter {

    void attachView(BaseView view);

    void detachView();
}
