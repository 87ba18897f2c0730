package com.lorvelia.view.media.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of pictures: its name and its files, newest first.
 */
public class PicFolder {

    private final String name;
    private final List<TPicFile> files = new ArrayList<>();

    public PicFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<TPicFile> getFiles() {
        return files;
    }

    public int getFileCount() {
        return files.size();
    }
}
