/*
 * Invisible relay for the signature pad. onCreate forwards its extras to SignaturePickerActivity
 * and waits for a result. onActivityResult then takes the Bitmap from the returned intent, pushes
 * it into the RxSignaturePicker subject and closes itself.
 */
package com.bravira.form.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bravira.form.signaturepad.SignaturePicker;
import com.bravira.form.signaturepad.SignaturePickerActivity;

public class ShadowSignatureActivity extends Activity {

    public static final int RC_SIGANTURE_PICKER = 7785;

    public static Intent getStartIntent(Context context, Bundle extras) {
        return new Intent(context, ShadowSignatureActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtras(extras);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        Bitmap signature = SignaturePicker.getImages(data);
        RxSignaturePicker.getInstance().onHandleResult(signature);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, SignaturePickerActivity.class);
        // The forwarded extras are passed as is, with nothing added.
        intent.putExtras(getIntent().getExtras());

        startActivityForResult(intent, RC_SIGANTURE_PICKER);

    }
}
