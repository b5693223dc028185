/*
 * Callback for a chosen item's view, position and id, or for no selection.
 */
package com.bravira.form.StarkSpinner.Interfaces;

import android.view.View;

public interface OnItemSelectedListener
{
    void onItemSelected( View view, int position, long id );
    void onNothingSelected();
}
