/*
 * Listener that is given the clicked View and its position.
 */
package com.bravira.form.listeners;

import android.view.View;

public interface OnImageClickListener {

    void onClick(View v, int position);
}
