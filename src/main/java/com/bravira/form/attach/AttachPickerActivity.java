/*
 * Builds its screen in code: a path label, a file list and a done button that is hidden in single
 * mode. showDir fills the parallel entries and names lists for one directory, so a list position
 * indexes both; onEntryClick either descends into a directory, returns one file, or updates the
 * selected paths. The selected list is keyed by absolute path and outlives directory changes, so
 * files ticked in several folders are returned together.
 */
package com.bravira.form.attach;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择手机存储中的文件：点文件夹进入，点“..”返回上一级；单选时点一个文件即返回，多选时勾选后点“完成”
 */
public class AttachPickerActivity extends Activity {

    public int mode;
    public File root;
    public File currentDir;
    /**
     * Starts with the paths passed in, so they come back on done even if they are never shown or
     * touched.
     */
    public ArrayList<String> selected = new ArrayList<>();
    public List<File> entries = new ArrayList<>();
    public TextView pathText;
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra("mode", AttachPicker.MODE_MULTIPLE);
        ArrayList<String> current = getIntent().getStringArrayListExtra(AttachPicker.EXTRA_CURRENT_ATTACHS);
        if (current != null) {
            selected.addAll(current);
        }
        setTitle("选择附件");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        pathText = new TextView(this);
        pathText.setPadding(24, 16, 24, 16);
        layout.addView(pathText, new LinearLayout.LayoutParams(-1, -2));
        listView = new ListView(this);
        // Height 0 with weight 1 lets the list take all the space left between the path label and
        // the button; -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        layout.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> finishWith(selected));
        done.setVisibility(mode == AttachPicker.MODE_SINGLE ? android.view.View.GONE : android.view.View.VISIBLE);
        layout.addView(done, new LinearLayout.LayoutParams(-1, -2));
        setContentView(layout);

        root = Environment.getExternalStorageDirectory();
        if (root == null || !root.isDirectory()) {
            // Falls back to app-private storage when external storage is missing or is not a
            // directory.
            root = getFilesDir();
        }
        showDir(root);
        listView.setOnItemClickListener((parent, view, position, id) -> onEntryClick(position));
    }

    public void showDir(File dir) {
        currentDir = dir;
        pathText.setText(dir.getAbsolutePath());
        entries.clear();
        List<String> names = new ArrayList<>();
        // No '..' row at the root, so browsing cannot climb above it.
        if (!dir.equals(root) && dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            names.add("..");
        }
        File[] files = dir.listFiles();
        if (files != null) {
            // Case-insensitive sort, so 'b.txt' lists between 'A.txt' and 'C.txt'.
            Arrays.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                if (file.isHidden()) {
                    continue;
                }
                entries.add(file);
                names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        boolean single = mode == AttachPicker.MODE_SINGLE;
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < entries.size(); i++) {
            // Restores ticks from the selected paths after each adapter change, so revisiting a
            // folder shows earlier picks.
            listView.setItemChecked(i, selected.contains(entries.get(i).getAbsolutePath()));
        }
    }

    public void onEntryClick(int position) {
        File file = entries.get(position);
        if (file.isDirectory()) {
            showDir(file);
            return;
        }
        String path = file.getAbsolutePath();
        if (mode == AttachPicker.MODE_SINGLE) {
            ArrayList<String> picked = new ArrayList<>();
            picked.add(path);
            finishWith(picked);
        } else if (listView.isItemChecked(position)) {
            // Guards against duplicating a path that was preselected or ticked earlier.
            if (!selected.contains(path)) {
                selected.add(path);
            }
        } else {
            selected.remove(path);
        }
    }

    public void finishWith(ArrayList<String> picked) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(AttachPicker.EXTRA_SELECTED_ATTACHS, picked));
        finish();
    }
}
