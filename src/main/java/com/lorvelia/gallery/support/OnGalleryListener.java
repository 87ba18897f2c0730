/*
 * Callbacks the gallery uses to report results: the selected photos on finish or on a menu tap, a
 * single camera photo, and closing. Each data callback also passes a context and an int type.
 */
package com.lorvelia.gallery.support;

import android.content.Context;

import com.lorvelia.gallery.data.PhotoFileBean;

import java.util.List;

public interface OnGalleryListener {
    /**
     * 选择图片后的返回照片信息
     */
    void onGalleryFinish(Context context, List<PhotoFileBean> selectList, int type);

    /**
     * 点击相机后的返回照片信息
     */
    void onCameraData(Context context, PhotoFileBean photoFileBean, int type);

    /**
     * 点击菜单事件返回照片信息,回调后请调用gallery.finish();
     */
    void onGalleryClickMenu(Context context, List<PhotoFileBean> selectList, int type);

    /**
     * 回调后直接销毁Gallery界面
     */
    void onClose();
}
