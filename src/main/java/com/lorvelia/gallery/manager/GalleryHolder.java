package com.lorvelia.gallery.manager;

import com.lorvelia.gallery.GalleryAdapter;
import com.lorvelia.gallery.ResultCallback;

/**
 * Holds the listeners that hear when the picker is left without a result.
 */
public class GalleryHolder {

    private static final GalleryHolder INSTANCE = new GalleryHolder();

    private GalleryAdapter.AdapterListener dismissListener;
    private ResultCallback resultCallback;

    public static GalleryHolder getInstance() {
        return INSTANCE;
    }

    public GalleryAdapter.AdapterListener getDismissListener() {
        return dismissListener;
    }

    public ResultCallback getResultCallback() {
        return resultCallback;
    }
}
