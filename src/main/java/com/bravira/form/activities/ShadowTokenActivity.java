/*
 * Invisible relay for token selection. onCreate forwards its extras, including the data source
 * added by RxTokenPicker, to AddTokensActivity and waits for a result. onActivityResult then
 * pushes the extracted tokens into the RxTokenPicker subject and closes itself.
 */
package com.bravira.form.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravira.form.model.FormTokenObject;
import com.bravira.form.tokens.AddTokensActivity;
import com.bravira.form.tokens.TokensPicker;

import java.util.ArrayList;

public class ShadowTokenActivity extends Activity {

    public static final int RC_TOKENS_PICKER = 7715;

    public static Intent getStartIntent(Context context, Bundle extras) {
        return new Intent(context, ShadowTokenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtras(extras);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        ArrayList<FormTokenObject> tokens = TokensPicker.getTokens(data);
        RxTokenPicker.getInstance().onHandleResult(tokens);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, AddTokensActivity.class);
        intent.putExtras(getIntent().getExtras());

        startActivityForResult(intent, RC_TOKENS_PICKER);

    }
}
