/*
 * Opens the picture library's selector from an Activity in several preset modes. Each mode is
 * configured through a builder chain that starts at f_2.a(activity) and registers
 * GlideImageLoader's singleton. Each chain's last call passes REQUEST_PICTURE or REQUEST_CAMERA,
 * and openGalleryWithCallback also hands over its callback. The two chooser methods show a
 * two-item dialog and branch on the tapped index.
 */
package com.lorvelia.im.utils;

import android.app.Activity;

import androidx.appcompat.app.d;

import com.luck.picture.lib.f_2;
import com.luck.picture.lib.k.j;
import com.luck.picture.lib.style.PictureParameterStyle;

public class PictureLauncher {

    /**
     * Request codes the calling activity uses to tell the results of these launches apart.
     */
    public static final int REQUEST_PICTURE = 1001;
    public static final int REQUEST_CAMERA = 1002;

    /**
     * @param activity {@link Activity}
     */
    public static void openGallery(Activity activity, int maxNum) {
        f_2.a(activity)
                .b(com.luck.picture.lib.config.b.c())
                .a(GlideImageLoader.getInstance())
                .v(true)
                .q(maxNum)
                .o(maxNum + 1)
                .p(1)
                .b(true)
                .F(REQUEST_CAMERA);
    }


    /**
     * 打开图片选择并带有回调
     */
    public static void openGalleryWithCallback(Activity activity, int maxNum, j callback){
        // Unlike openGallery, this chain ends in a(REQUEST_PICTURE, callback), so the callback is
        // given to the library along with the code.
        f_2.a(activity)
                .a(com.luck.picture.lib.config.b.b())
                .a(new PictureParameterStyle()).a(GlideImageLoader.getInstance())
                .v(true)
                .a(true)
                .F(false)
                .j(maxNum)
                .a(REQUEST_PICTURE, callback);
    }


    /**
     * 显示视频选择器
     */
    public static void showVideoChooser(final Activity activity, final int maxNum) {
        String[] photoArray = {"选择视频", "相机拍摄"};
        d.a adapter = new d.a(activity)
                .a(photoArray, (dialog, which) -> {
                    if (which == 0) {
                        f_2.a(activity)
                                .a(com.luck.picture.lib.config.b.c())
                                .a(new PictureParameterStyle()).a(GlideImageLoader.getInstance())
                                .d(1)
                                .o(maxNum + 1)
                                .F(false)
                                .a(true)
                                .F(REQUEST_CAMERA);
                    } else {
                        // 直接拍视频
                        f_2.a(activity)
                                .b(com.luck.picture.lib.config.b.c())
                                .e(258)
                                .a(GlideImageLoader.getInstance())
                                .q(maxNum + 1)
                                .o(maxNum + 1)
                                .p(1)
                                .b(true)
                                .F(REQUEST_CAMERA);
                    }
                    // The dialog is dismissed after either branch has started its selector.
                    dialog.dismiss();
                });
        // c() is called on the finished builder, as showAlbumChooser also does.
        adapter.c();

    }

    /**
     * 显示相册/相机选择器
     */
    public static void showAlbumChooser(final Activity activity, final int maxNum) {
        String[] photoArray = {"相册", "相机"};
        new d.a(activity)
                .a(photoArray, (dialog, which) -> {
                    if (which == 0) {
                        // 去相册选图片.
                        f_2.a(activity)
                                .a(com.luck.picture.lib.config.b.b())
                                .a(new PictureParameterStyle()).a(GlideImageLoader.getInstance())
                                .v(true)
                                .a(true)
                                .F(false)
                                .j(maxNum)
                                .F(REQUEST_PICTURE);
                    } else {
                        // 去拍照选图片.
                        f_2.a(activity)
                                .b(com.luck.picture.lib.config.b.b())
                                .e(257)
                                .v(true)
                                .a(GlideImageLoader.getInstance())
                                .b(true)
                                .F(REQUEST_PICTURE);
                    }
                    dialog.dismiss();
                }).c();
    }


}
