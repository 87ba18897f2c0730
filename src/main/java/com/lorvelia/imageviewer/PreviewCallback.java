/*
 * Hooks the preview activity calls during setup, page changes and saving, which a subclass can
 * override.
 */
package com.lorvelia.imageviewer;

import android.view.View;
import android.view.ViewGroup;

/**
 * 描述：图片预览对外的一些接口
 */

public interface PreviewCallback {

    ViewGroup getContainer();

    void onCreateView(View view);

    void onPageChanged(View view,int current, Object tag);

    void saveImage(String url);
}
