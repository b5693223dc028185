/*
 * loadImages queries the media store once at creation, filling a flat list of images and a list of
 * folders grouped by parent directory name. The list view then shows either that flat list or, in
 * folder mode, the folder names, and tapping a folder switches to its images. Selection lives in
 * the ListView's check state, so finishWithSelection maps checked positions back onto whichever
 * list is shown; single mode skips this and returns the tapped image directly.
 */
package com.bravira.form.features;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.bravira.form.model.Folder;
import com.bravira.form.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择手机中的图片：列出相册图片（按文件夹模式时先选文件夹），单选时点一张即返回，多选时点“完成”返回
 */
public class ImagePickerActivity extends Activity {

    public int mode;
    public int limit;
    public boolean folderMode;
    public ListView listView;
    public Button doneButton;
    public List<Image> images = new ArrayList<>();
    /**
     * Built by loadImages; every image in images also sits in exactly one folder here.
     */
    public List<Folder> folders = new ArrayList<>();
    /** 正在显示的文件夹；为 null 时显示文件夹列表（仅文件夹模式） */
    public Folder currentFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra("mode", ImagePicker.MODE_MULTIPLE);
        limit = getIntent().getIntExtra("limit", Integer.MAX_VALUE);
        folderMode = getIntent().getBooleanExtra("folderMode", false);
        setTitle("选择图片");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
        doneButton = new Button(this);
        doneButton.setText("完成");
        doneButton.setOnClickListener(v -> finishWithSelection());
        root.addView(doneButton, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);

        loadImages();
        if (folderMode) {
            showFolders();
        } else {
            showImages(images);
        }
    }

    public void loadImages() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        // LinkedHashMap keeps folders in the order their first image appears, and since rows come
        // newest first, folders with recent images come first.
        Map<String, Folder> byFolder = new LinkedHashMap<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // The cursor may be null, in which case the loop is skipped and both lists stay empty.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(2);
                Image image = new Image(cursor.getLong(0), cursor.getString(1), path);
                images.add(image);
                // Grouping uses only the parent folder's name, so two directories with the same
                // name share one folder; a null path goes under the empty name.
                File parent = path == null ? null : new File(path).getParentFile();
                String folderName = parent == null ? "" : parent.getName();
                Folder folder = byFolder.get(folderName);
                if (folder == null) {
                    folder = new Folder(folderName);
                    byFolder.put(folderName, folder);
                }
                folder.getImages().add(image);
            }
        } catch (RuntimeException e) {
            // 没有读取权限时列表为空
            e.printStackTrace();
        }
        folders.addAll(byFolder.values());
    }

    public void showFolders() {
        currentFolder = null;
        // Nothing is checkable on the folder list, so done stays off until a folder's images are
        // shown.
        doneButton.setEnabled(false);
        List<String> names = new ArrayList<>();
        for (Folder folder : folders) {
            names.add(folder.getFolderName() + "（" + folder.getImages().size() + "）");
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The position indexes folders directly because names was built from it in the same order.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            currentFolder = folders.get(position);
            showImages(currentFolder.getImages());
        });
    }

    public void showImages(final List<Image> shown) {
        doneButton.setEnabled(true);
        List<String> names = new ArrayList<>();
        for (Image image : shown) {
            names.add(image.getName());
        }
        boolean single = mode == ImagePicker.MODE_SINGLE;
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (single) {
                ArrayList<Image> picked = new ArrayList<>();
                picked.add(shown.get(position));
                finishWith(picked);
            } else if (listView.getCheckedItemCount() > limit) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + limit + "张", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void finishWithSelection() {
        // currentFolder is null only while the flat list is shown, since done is disabled on the
        // folder list; only images of the list now shown can be returned.
        List<Image> shown = currentFolder == null ? images : currentFolder.getImages();
        ArrayList<Image> picked = new ArrayList<>();
        for (int i = 0; i < shown.size(); i++) {
            if (listView.isItemChecked(i)) {
                picked.add(shown.get(i));
            }
        }
        finishWith(picked);
    }

    public void finishWith(ArrayList<Image> picked) {
        setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_SELECTED_IMAGES, picked));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back from a folder's images returns to the folder list instead of closing.
        if (folderMode && currentFolder != null) {
            showFolders();
        } else {
            super.onBackPressed();
        }
    }
}
