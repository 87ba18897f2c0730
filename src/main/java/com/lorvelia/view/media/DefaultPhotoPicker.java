/*
 * PhotoPicker implementation that launches the photo activities: showChooser offers a two-item
 * dialog that leads to openGallery or openCamera, and the gallery path splits on isOriginal
 * between openAlbum and a selector bounded by maxCount.
 */
package com.lorvelia.view.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lorvelia.view.media.photo.CameraActivity;
import com.lorvelia.view.media.photo.SelectorPhotoActivity;

public class DefaultPhotoPicker implements PhotoPicker {

    @Override
    public void showChooser(final Activity activity, final int maxCount, final boolean isOriginal) {
        String[] items = {"相册", "相机"};
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The first item opens the gallery; any other index opens the camera, and
                        // the dialog is dismissed either way.
                        if (which == 0) {
                            openGallery(activity, maxCount, isOriginal);
                        } else {
                            openCamera(activity, isOriginal);
                        }
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    @Override
    public void openCamera(Activity activity, boolean isOriginal) {
        CameraActivity.start(activity, isOriginal, REQUEST_CAMERA);
    }

    @Override
    public void openGallery(Activity activity, int maxCount, boolean isOriginal) {
        // With isOriginal the maxCount is ignored; both branches use REQUEST_PICK, so the request
        // code does not say which screen answered.
        if (isOriginal) {
            openAlbum(activity);
        } else {
            SelectorPhotoActivity.start(activity, maxCount, REQUEST_PICK);
        }
    }

    public void openAlbum(Activity activity) {
        SelectorPhotoActivity.startCrop(activity, REQUEST_PICK);
    }

}
