/*
 * Splits BaseMvpFragment's initView hook into initViews followed by initListener, both empty by
 * default, so a subclass overrides only the step it needs.
 */
package core;

import base.BaseMvpFragment;
import base.BasePresenter;

/**
 * Fragment基类的另一个名字：与 BaseMvpFragment 相同，视图创建后依次调用 initViews、initListener、initData
 */
public abstract class BaseFragment<T extends BasePresenter> extends BaseMvpFragment<T> {

    public void initViews() {
    }

    public void initListener() {
    }

    @Override
    public void initView() {
        initViews();
        initListener();
    }
}
