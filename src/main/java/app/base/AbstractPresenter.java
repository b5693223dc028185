/*
 * Base presenter that holds the attached view and a Context taken from it. detachView delegates to
 * detach, which nulls both, so getView returns null afterwards.
 */
package app.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import base.BasePresenter;
import mvp.BaseView;

/**
 * Presenter 基类: 持有 View 和 Context, detach 时释放
 */
public abstract class AbstractPresenter<V> implements BasePresenter {
    public V view;
    public Context context;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseView view) {
        this.view = (V) view;
        // If the view is neither a Context nor a Fragment, context keeps its previous value.
        if (view instanceof Context) {
            context = (Context) view;
        } else if (view instanceof Fragment) {
            context = ((Fragment) view).getActivity();
        }
    }

    @Override
    public void detachView() {
        detach();
    }

    public V getView() {
        return view;
    }

    public void detach() {
        view = null;
        context = null;
    }
}
