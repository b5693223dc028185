/*
 * Reports each finished edit of a tenant form's phone field to the TenantFormAdapter listener,
 * with the row's adapter position. Only afterTextChanged acts, and nothing is sent while no
 * listener is set.
 */
package app.house.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import recycler.BaseViewHolder;
import util.LogUtil;

public class PhoneTextWatcher implements TextWatcher {
    public final TenantFormAdapter adapter;
    public final BaseViewHolder holder;
    public final EditText editText;

    public PhoneTextWatcher(TenantFormAdapter adapter, BaseViewHolder holder, EditText etPhone) {
        this.adapter = adapter;
        this.holder = holder;
        this.editText = etPhone;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The position is read when the edit happens, so it matches the row's place at that
        // moment, not at bind time.
        LogUtil.log("person", "etPhone: " + holder.getAdapterPosition());
        if (TenantFormAdapter.getListener(adapter) != null) {
            TenantFormAdapter.getListener(adapter)
                    .onPhoneChanged(editText.getText().toString(), holder.getAdapterPosition());
        }
    }
}
