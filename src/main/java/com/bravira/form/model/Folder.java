/*
 * Names one image folder and holds a mutable list of Image entries; the list is empty at creation,
 * and getImages returns the field itself for callers to fill.
 */
package com.bravira.form.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片所在的文件夹及其中的图片
 */
public class Folder {

    public String folderName;
    public List<Image> images = new ArrayList<>();

    public Folder(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderName() {
        return folderName;
    }

    public List<Image> getImages() {
        return images;
    }
}
