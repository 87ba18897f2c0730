/*
 * One album entry holds a name, an item count and a cover Uri, plus an isSelected flag that the
 * constructor leaves false.
 */
package com.lorvelia.gallery.data;

import android.net.Uri;

public class MediaAlbum {
    public String album;
    public int count;
    public Uri cover;
    public boolean isSelected;

    public MediaAlbum(String album, int count, Uri cover) {
        this.album = album;
        this.count = count;
        this.cover = cover;
    }
}
