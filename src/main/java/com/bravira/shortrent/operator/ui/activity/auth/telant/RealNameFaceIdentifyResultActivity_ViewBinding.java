/*
 * Binds the result screen's views into the activity's public fields and attaches click listeners
 * to the query and commit buttons. Both clickable views are kept in fields so that unbind can
 * detach their listeners. Unbind then clears every bound field on the activity and may run only
 * once per binding.
 */
package com.bravira.shortrent.operator.ui.activity.auth.telant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.auth.callbacks.FaceIdentifyResultQueryClickListener;
import app.auth.callbacks.FaceIdentifyResultCommitClickListener;

public class RealNameFaceIdentifyResultActivity_ViewBinding implements Unbinder {
    public RealNameFaceIdentifyResultActivity target;

    public View queryView;
    public View commitView;

    @UiThread
    public RealNameFaceIdentifyResultActivity_ViewBinding(RealNameFaceIdentifyResultActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameFaceIdentifyResultActivity_ViewBinding(RealNameFaceIdentifyResultActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequired helpers throw with the quoted description when the id is
        // missing from the layout or the view has the wrong type.
        target.ivRealNameResultImg = Utils.findRequiredViewAsType(source, R.id.iv_realname_result_img, "field 'ivRealNameResultImg'", ImageView.class);
        target.tvRealNameResultHint = Utils.findRequiredViewAsType(source, R.id.tv_realname_result_hint, "field 'tvRealNameResultHint'", TextView.class);
        // Found as a plain View first because the same view is both cast into the field and kept
        // as queryView for its listener.
        View view = Utils.findRequiredView(source, R.id.tv_realname_result_query, "field 'tvRealNameResultQuery' and method 'onViewClick'");
        target.tvRealNameResultQuery = Utils.castView(view, R.id.tv_realname_result_query, "field 'tvRealNameResultQuery'", TextView.class);
        this.queryView = view;
        // The listener receives both this binding and the activity.
        view.setOnClickListener(new FaceIdentifyResultQueryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClick'");
        target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        this.commitView = view;
        view.setOnClickListener(new FaceIdentifyResultCommitClickListener(this, target));
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameFaceIdentifyResultActivity target = this.target;
        // A second unbind fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRealNameResultImg = null;
        target.tvRealNameResultHint = null;
        target.tvRealNameResultQuery = null;
        target.tv_commit = null;
        target.titleBar = null;

        // Listeners are removed from the kept views so that those views stop referring to this
        // binding and the activity.
        queryView.setOnClickListener(null);
        queryView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
