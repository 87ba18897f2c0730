/*
 * Static helpers that launch PictureSelector gallery or camera screens for images and videos. Each
 * screen is started with forResult under CHOOSE_PIC or CHOOSE_VIDEO, and showSelectPicDialog also
 * passes the caller's listener. showVideoDialog and showPicDialog first show a two-item
 * AlertDialog and pick gallery or camera by the tapped index. Every launch uses the Glide engine
 * from TImageloadEngine.
 */
package com.lorvelia.im.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

public class TMediaSelectorHelper {

    /**
     * Request code that every image path here hands to forResult; it differs from CHOOSE_VIDEO so
     * a result handler can tell image results from video ones.
     */
    public final static int CHOOSE_PIC = 1001; //选择图片或拍照CODE

    public final static int CHOOSE_VIDEO = 1002; //选择视频或录制

    /**
     * Goes straight to the custom camera in video mode with no chooser. The recording length is
     * seconds, the maximum is seconds + 1 and the minimum is 1, so seconds = 15 gives a 15-second
     * recording and a 16-second cap.
     */
    public static void showVideoCameraDialog(Activity activity, int seconds) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofVideo())
                .loadImageEngine(TImageloadEngine.createGlideEngine())
                .compress(true)
                .recordVideoSecond(seconds)
                .videoMaxSecond(seconds + 1)
                .videoMinSecond(1)
                .isUseCustomCamera(true)
                .forResult(CHOOSE_VIDEO);
    }

    /**
     * 选择本地相册图片
     */
    public static void showSelectPicDialog(Activity activity, int maxCount, OnResultCallbackListener onResultCallbackListener) {
        // Opens the image gallery with its camera entry turned off, so images come only from
        // storage, and allows at most maxCount of them. Both CHOOSE_PIC and the caller's listener
        // are passed to forResult.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .setPictureStyle(new PictureParameterStyle())
                .loadImageEngine(TImageloadEngine.createGlideEngine())
                .compress(true)
                .isWeChatStyle(true)
                .isCamera(false)
                .maxSelectNum(maxCount)
                .forResult(CHOOSE_PIC, onResultCallbackListener);
    }


    /**
     * 选择视频或者视频录制
     */
    public static void showVideoDialog(Activity activity, int showTimeSecond) {
        // The click handler maps index 0 to the gallery and any other index to the camera, so
        // reordering this array swaps the two actions.
        final String[] list = {"选择视频", "相机拍摄"};
        new AlertDialog.Builder(activity)
                .setItems(list, (dialog, which) -> {
                    // Gallery branch: single selection with selectionMode(1), no compression, and
                    // a cap of showTimeSecond + 1 (30 gives 31).
                    if (which == 0) {
                        // 单选视频
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofVideo())
                                .setPictureStyle(new PictureParameterStyle())
                                .loadImageEngine(TImageloadEngine.createGlideEngine())
                                .selectionMode(1)
                                .videoMaxSecond(showTimeSecond + 1)
                                .isCamera(false)
                                .isWeChatStyle(true)
                                .forResult(CHOOSE_VIDEO);
                    } else {
                        // Camera branch: both the recording length and the cap are showTimeSecond
                        // + 1, unlike showVideoCameraDialog, which records for exactly its seconds
                        // argument.
                        PictureSelector.create(activity)
                                .openCamera(PictureMimeType.ofVideo())
                                .setButtonFeatures(258)
                                .loadImageEngine(TImageloadEngine.createGlideEngine())
                                .recordVideoSecond(showTimeSecond + 1)
                                .videoMaxSecond(showTimeSecond + 1)
                                .videoMinSecond(1)
                                .isUseCustomCamera(true)
                                .forResult(CHOOSE_VIDEO);
                    }
                    // The dialog is closed only after the chosen screen has been launched.
                    dialog.dismiss();
                }).show();
    }

    /**
     * 单拍照或者本地相册
     */
    public static void showPicDialog(Activity activity, int maxCount) {
        // Same index mapping as showVideoDialog: 0 opens the gallery and anything else opens the
        // camera.
        final String[] list = {"相册", "相机"};
        new AlertDialog.Builder(activity)
                .setItems(list, (dialog, which) -> {
                    if (which == 0) {
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .setPictureStyle(new PictureParameterStyle())
                                .loadImageEngine(TImageloadEngine.createGlideEngine())
                                .compress(true)
                                .isWeChatStyle(true)
                                .isCamera(false)
                                .maxSelectNum(maxCount)
                                .forResult(CHOOSE_PIC);
                    } else {
                        // Camera branch: a single compressed photo from the custom camera;
                        // maxCount has no effect here.
                        PictureSelector.create(activity)
                                .openCamera(PictureMimeType.ofImage())
                                .setButtonFeatures(257)
                                .compress(true)
                                .loadImageEngine(TImageloadEngine.createGlideEngine())
                                .isUseCustomCamera(true)
                                .forResult(CHOOSE_PIC);
                    }
                    dialog.dismiss();
                }).show();
    }

}
