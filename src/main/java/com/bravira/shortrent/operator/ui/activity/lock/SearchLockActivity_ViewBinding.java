/*
 * Binds SearchLockActivity's search box and lock list, and routes clicks on the close icon to a
 * listener built from this binding and the activity. unbind clears the fields and the listener,
 * and throws if it is called again.
 */
package com.bravira.shortrent.operator.ui.activity.lock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;

import locklistener.SearchLockClickListener;

public class SearchLockActivity_ViewBinding implements Unbinder {
    public SearchLockActivity target;

    public View clickView;

    @UiThread
    public SearchLockActivity_ViewBinding(SearchLockActivity target) {
        // The window's decor view is the search root when none is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchLockActivity_ViewBinding(final SearchLockActivity target, View source) {
        this.target = target;

        View view;
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", AppCompatEditText.class);
        target.rvLock = Utils.findRequiredViewAsType(source, R.id.rvLock, "field 'rvLock'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        // The close icon has no field in the activity, so this binding keeps it for unbind.
        clickView = view;
        view.setOnClickListener(new SearchLockClickListener( this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchLockActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.rvLock = null;

        // The listener is removed first, then the view reference is dropped.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
