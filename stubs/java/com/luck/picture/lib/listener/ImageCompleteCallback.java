// Stand-in for PictureSelector 2.x's loading callback (com.luck.picture.lib.listener).
package com.luck.picture.lib.listener;

public interface ImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
