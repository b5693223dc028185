/*
 * Invisible relay for multi-image picks. onCreate forwards its extras to ImagePickerActivity in
 * multiple mode and waits for a result. onActivityResult then pushes the extracted images into the
 * RxImagePicker subject, which is shared with the single-pick relay, and closes itself.
 */
package com.bravira.form.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravira.form.features.ImagePicker;
import com.bravira.form.features.ImagePickerActivity;
import com.bravira.form.model.Image;

import java.util.List;

public class ShadowMultipleActivity extends Activity {

    public static final int RC_IMAGE_PICKER = 123;

    public static Intent getStartIntent(Context context, Bundle extras) {
        return new Intent(context, ShadowMultipleActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtras(extras);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        List<Image> images = ImagePicker.getImages(data);
        RxImagePicker.getInstance().onHandleResult(images);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtras(getIntent().getExtras());
        // Only mode and camera are forced; no limit is put here, so any limit in the forwarded
        // extras stays in effect.
        intent.putExtra("mode", ImagePicker.MODE_MULTIPLE);
        intent.putExtra("showCamera", true);

        startActivityForResult(intent, RC_IMAGE_PICKER);

    }
}
