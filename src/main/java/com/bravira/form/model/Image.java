/*
 * One picked image with an id, a name and a file path. It is Serializable so it can be put into
 * Intent extras.
 */
package com.bravira.form.model;

import java.io.Serializable;

/**
 * 图片选择器中的一张图片
 */
public class Image implements Serializable {

    public long id;
    public String name;
    public String path;

    public Image(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
