/*
 * Older callback contract for picker results: selected photos with a request type, the raw result
 * Intent, and closing. PhotoBookFactory stores one as a deprecated listener.
 */
package com.lorvelia.gallery.support;

import android.content.Context;
import android.content.Intent;

import com.lorvelia.gallery.data.PhotoFileBean;

import java.util.List;

public interface OnPhotoSelectedListener {
    /**
     * 打开相册，拍照，浏览大图，完成这四种情况返回的图片信息在此
     */
    void onPhotoSelected(Context context, List<PhotoFileBean> selectList, int requestType);

    /**
     * 直接返回intent结果
     */
    void onGalleryFinish(Intent intent);

    /**
     * 关闭相册界面
     */
    void onColse();
}
