/*
 * Invisible relay for attachment picks. onCreate forwards its extras to AttachPickerActivity and
 * waits for a result. onActivityResult then extracts the attachment paths, pushes them into the
 * RxAttachPicker subject and closes itself.
 */
package com.bravira.form.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravira.form.attach.AttachPicker;
import com.bravira.form.attach.AttachPickerActivity;

import java.util.ArrayList;

public class ShadowAttachActivity extends Activity {

    public static final int RC_IMAGE_PICKER = 123;

    public static Intent getStartIntent(Context context, Bundle extras) {
        return new Intent(context, ShadowAttachActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtras(extras);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        ArrayList<String> images = AttachPicker.getAttach(data);
        RxAttachPicker.getInstance().onHandleResult(images);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, AttachPickerActivity.class);
        intent.putExtras(getIntent().getExtras());
        // Set after putExtras, so these override any mode, limit or camera flag in the forwarded
        // extras.
        intent.putExtra("mode", AttachPicker.MODE_SINGLE);
        intent.putExtra("limit", 1);
        intent.putExtra("showCamera", true);

        startActivityForResult(intent, RC_IMAGE_PICKER);

    }
}
