package com.lorvelia.gallery.data;

/**
 * A photo that the picker hands to its listeners, with its file's size.
 */
public class PhotoFileBean {

    public String path;
    public long size;

    public long getSize() {
        return size;
    }
}
