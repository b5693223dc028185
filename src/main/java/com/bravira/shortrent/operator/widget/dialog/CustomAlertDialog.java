/*
 * Title-less dialog put together by its Builder. The setters only record settings: layout,
 * cancelability, style, size and click listeners keyed by view id. build then applies them to a
 * fresh dialog in a fixed order: content first, then listeners looked up in the inflated layout,
 * then window background, gravity and size. Each call to build creates a new dialog from the same
 * settings.
 */
package com.bravira.shortrent.operator.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义布局的弹框: 由 Builder 设置布局、大小和按钮点击
 */
public class CustomAlertDialog extends Dialog {

    public CustomAlertDialog(Context context) {
        super(context);
        // Must run before any content is set, because requestWindowFeature throws once a content
        // view is added; this is why it sits in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private int layoutRes;
        private boolean cancelable = true;
        private boolean defaultStyle;
        /**
         * Both sides default to WRAP_CONTENT; setFullWidth changes only the width, and whichever
         * of setFullWidth or setSize is called last decides the width.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Keyed by view id, so a second listener for the same id replaces the first.
         */
        private final SparseArray<View.OnClickListener> listeners = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 默认样式: 透明窗口背景, 居中显示
         */
        public Builder setDefaultStyle() {
            defaultStyle = true;
            return this;
        }

        /**
         * 填充横向
         */
        public Builder setFullWidth() {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder setContentView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 弹框宽高(px 或 LayoutParams 常量)
         */
        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * 布局中 viewId 的点击
         */
        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            listeners.put(viewId, listener);
            return this;
        }

        public CustomAlertDialog build() {
            CustomAlertDialog dialog = new CustomAlertDialog(context);
            // setContentView must have given a real layout resource before build, because the
            // default of 0 names no layout.
            dialog.setContentView(layoutRes);
            dialog.setCancelable(cancelable);
            // One flag drives both back-key cancel and outside-touch cancel, so the builder cannot
            // set them separately.
            dialog.setCanceledOnTouchOutside(cancelable);
            for (int i = 0; i < listeners.size(); i++) {
                View view = dialog.findViewById(listeners.keyAt(i));
                // Ids that are not in the layout are skipped silently instead of failing.
                if (view != null) {
                    view.setOnClickListener(listeners.valueAt(i));
                }
            }
            Window window = dialog.getWindow();
            if (window != null) {
                // Only the transparent background depends on defaultStyle; the centring below
                // applies to every dialog.
                if (defaultStyle) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = width;
                lp.height = height;
                // The modified attributes are written back so that the size takes effect; for
                // example, setFullWidth alone gives a MATCH_PARENT width and a WRAP_CONTENT
                // height.
                window.setAttributes(lp);
            }
            return dialog;
        }
    }
}
