/*
 * A screen built in code, with no layout resource, that places a SignaturePadView above Clear and
 * Confirm buttons. Confirm refuses an empty pad with a toast. Otherwise it compresses the pad's
 * bitmap to PNG and returns the bytes with RESULT_OK, which SignaturePicker.getImages decodes.
 */
package com.bravira.form.signaturepad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

/**
 * 签名页面：在画板上签名，“清除”重签，“确定”返回签名图片
 */
public class SignaturePickerActivity extends Activity {

    public SignaturePadView padView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("签名");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        padView = new SignaturePadView(this);
        // -1 is MATCH_PARENT. A height of 0 with weight 1 gives the pad all the vertical space
        // left over after the button row.
        layout.addView(padView, new LinearLayout.LayoutParams(-1, 0, 1));

        LinearLayout buttons = new LinearLayout(this);
        Button clear = new Button(this);
        clear.setText("清除");
        clear.setOnClickListener(v -> padView.clear());
        // Width 0 with weight 1 on each button splits the row equally; -2 is WRAP_CONTENT.
        buttons.addView(clear, new LinearLayout.LayoutParams(0, -2, 1));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> onConfirm());
        buttons.addView(ok, new LinearLayout.LayoutParams(0, -2, 1));
        layout.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(layout);
    }

    public void onConfirm() {
        // An unsigned pad returns nothing and leaves the screen open.
        if (padView.isEmpty()) {
            Toast.makeText(this, "请先签名", Toast.LENGTH_SHORT).show();
            return;
        }
        // Bitmap 以 PNG 数据传回，避免大图超出 Intent 的大小限制
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        padView.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        setResult(RESULT_OK, new Intent().putExtra(SignaturePicker.EXTRA_SIGNATURE, out.toByteArray()));
        // Leaving with Back sets no result, so the caller gets RESULT_CANCELED with no data, and
        // getImages returns null.
        finish();
    }
}
