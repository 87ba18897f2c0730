package com.lorvelia.view.media.data;

import java.io.File;

/**
 * A picture on the device, as the picker lists it: the file itself, when it was taken, and
 * whether it is selected.
 */
public class TPicFile extends File {

    /** The largest GIF that can be sent (5 MB). */
    public static final long MAX_GIF_SIZE = 5 * 1024 * 1024;

    private boolean selected;
    private long time;

    public TPicFile(String path) {
        super(path);
        time = lastModified();
    }

    public TPicFile(String path, long time) {
        super(path);
        this.time = time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getTime() {
        return time;
    }

    public long getSize() {
        return length();
    }

    public boolean isGif() {
        return getName().toLowerCase().endsWith(".gif");
    }

    /** A GIF over MAX_GIF_SIZE can't be sent; every other picture can. */
    public boolean isAbleToSend() {
        return !isGif() || length() <= MAX_GIF_SIZE;
    }
}
