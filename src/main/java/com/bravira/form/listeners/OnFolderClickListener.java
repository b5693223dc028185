/*
 * Listener that is handed the Folder object that was clicked.
 */
package com.bravira.form.listeners;

import com.bravira.form.model.Folder;

public interface OnFolderClickListener {

    void onFolderClick(Folder folder);
}
