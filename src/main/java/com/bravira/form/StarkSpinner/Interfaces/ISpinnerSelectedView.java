/*
 * Supplies views for the selected position, or for no selection.
 */
package com.bravira.form.StarkSpinner.Interfaces;

import android.view.View;

public interface ISpinnerSelectedView
{
    View getSelectedView(int position);
    View getNoSelectionView();
}
