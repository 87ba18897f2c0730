// Stand-in for PictureSelector 2.x's picked file (com.luck.picture.lib.entity).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final long duration;

    public LocalMedia(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return path;
    }

    /** The copy made for Android Q's scoped storage; none here. */
    public String getAndroidQToPath() {
        return null;
    }

    /** The compressed copy; the picker compresses nothing here, so the file itself. */
    public String getCompressPath() {
        return path;
    }

    /** Milliseconds; 0 for a picture. */
    public long getDuration() {
        return duration;
    }
}
