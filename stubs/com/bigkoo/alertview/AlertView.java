// Stand-in for Bigkoo AlertView (com.bigkoo.alertview.AlertView): a plain dialog with a title, a
// message and the given buttons; a click closes it and reports the button to the listener.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravira.shortrent.operator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {

    public static final int CANCELPOSITION = -1;
    /** View ids of the other buttons by index (the cancel button is alert_cancel), so they can be found by name. */
    static final int[] BUTTON_IDS = {R.id.alert_button_0, R.id.alert_button_1, R.id.alert_button_2};

    public enum Style {
        Alert
    }

    public static class Builder {
        Context context;
        Style style = Style.Alert;
        String title;
        String msg;
        String cancel;
        String[] others;
        OnItemClickListener onItemClickListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            if (style != null) {
                this.style = style;
            }
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setOthers(String[] others) {
            this.others = others;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }
    }

    private final Builder builder;
    private Dialog dialog;

    public AlertView(Builder builder) {
        this.builder = builder;
    }

    /** Button texts in display order: the cancel text first (unless the others already hold it). */
    List<String> buttonTexts() {
        List<String> texts = new ArrayList<>();
        if (builder.others != null) {
            texts.addAll(Arrays.asList(builder.others));
        }
        if (builder.cancel != null && !texts.contains(builder.cancel)) {
            texts.add(0, builder.cancel);
        }
        return texts;
    }

    public void show() {
        Context context = builder.context;
        if (context == null || isShowing()) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth((int) (270 * density));

        if (builder.title != null) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(builder.title);
            tvTitle.setTextColor(Color.BLACK);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(pad, pad, pad, builder.msg == null ? pad : 0);
            root.addView(tvTitle);
        }
        if (builder.msg != null) {
            TextView tvMsg = new TextView(context);
            tvMsg.setText(builder.msg);
            tvMsg.setTextColor(Color.DKGRAY);
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvMsg.setGravity(Gravity.CENTER);
            tvMsg.setPadding(pad, pad, pad, pad);
            root.addView(tvMsg);
        }

        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        List<String> texts = buttonTexts();
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(texts.size() > 2 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        int index = 0;
        for (String text : texts) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            button.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
            final int position;
            if (text.equals(builder.cancel)) {
                position = CANCELPOSITION;
                button.setId(R.id.alert_cancel);
                button.setTextColor(Color.GRAY);
            } else {
                position = index++;
                button.setId(BUTTON_IDS[Math.min(position, BUTTON_IDS.length - 1)]);
                button.setTextColor(Color.rgb(0x00, 0x7A, 0xFF));
            }
            button.setOnClickListener(v -> onButtonClick(position));
            LinearLayout.LayoutParams lp = buttons.getOrientation() == LinearLayout.HORIZONTAL
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttons.addView(button, lp);
        }
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    void onButtonClick(int position) {
        dismiss();
        if (builder.onItemClickListener != null) {
            builder.onItemClickListener.onItemClick(this, position);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
