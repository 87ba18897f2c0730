/*
 * Implements media picking by launching the album or camera activities for a result. The dialog
 * offers both choices and forwards the tap to selectPhoto or cameraPhoto. Crop mode limits album
 * picking to a single image.
 */
package com.lorvelia.view.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lorvelia.view.media.photo.CameraActivity;
import com.lorvelia.view.media.photo.SelectorPhotoActivity;

public class MediaFacadeImp implements MediaFacade {

    /**
     * 显示选择相机或者相册的dialog
     *
     * @param context
     * @param maxCount 照片的数量梯度
     */
    @Override
    public void showCameraOrSelectDialog(final Activity context, final int maxCount, final boolean isCrop) {
        // Index 0 is the album and 1 is the camera, which matches the which check below.
        final String[] items = {"相册", "相机"};
        new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            selectPhoto(context, maxCount, isCrop);
                        } else {
                            cameraPhoto(context, isCrop);
                        }
                        dialog.dismiss();
                    }
                })
                .create()
                .show();

    }


    /**
     * 直接打开相机
     */
    @Override
    public void cameraPhoto(Activity activity, boolean isCrop) {
        // The result returns to the activity under request code CAMERA_IMG_CODE (200).
        CameraActivity.start(activity, isCrop, CAMERA_IMG_CODE);
    }

    /**
     * 直接打开相册
     *
     * @param activity
     */
    @Override
    public void selectPhoto(Activity activity, int maxCount, boolean isCrop) {
        // In crop mode maxCount is ignored and the crop-only selector is started.
        if (isCrop) {//裁剪时只选一张
            selectPhoto(activity);
        } else {
            // Multi-select returns under request code SELECT_IMG_CODE (1), the same code the crop
            // path uses.
            SelectorPhotoActivity.start(activity, maxCount, SELECT_IMG_CODE);
        }

    }

    /**
     * 打开相册
     *
     * @param activity
     */
    public void selectPhoto(Activity activity) {
        SelectorPhotoActivity.startCrop(activity, SELECT_IMG_CODE);
    }
}
