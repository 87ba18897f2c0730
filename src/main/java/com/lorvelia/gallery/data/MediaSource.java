/*
 * Pairs a labelled media Uri with an index and a selection flag that starts false.
 */
package com.lorvelia.gallery.data;

import android.net.Uri;

/**
 * 媒体
 */
public class MediaSource {
    public String label;
    public int index;
    public Uri uri;
    public boolean selected = false;

    public MediaSource(String label, int index, Uri uri) {
        this.label = label;
        this.index = index;
        this.uri = uri;
    }
}
