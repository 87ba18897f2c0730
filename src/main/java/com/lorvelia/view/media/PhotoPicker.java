/*
 * Contract for launching photo pickers, plus the request codes, modes and intent extra keys shared
 * by the picker and crop screens.
 */
package com.lorvelia.view.media;

import android.app.Activity;

/**
 * 各种选择器
 */
public interface PhotoPicker {

    int MODE_GALLERY = 1;
    int MODE_SINGLE = 2;

    int MODE_MULTIPLE = 3;
    int REQUEST_PICK = 1;

    /**
     * REQUEST_TAKE and REQUEST_CAMERA share 200, so a result handler cannot tell them apart by
     * code.
     */
    int REQUEST_TAKE = 200;
    int REQUEST_CAMERA = 200;
    int REQUEST_CROP = 400;

    int REQUEST_PERMISSION_STORAGE = 100;
    int REQUEST_PERMISSION_CAMERA = 101;
    int REQUEST_PERMISSION_MEDIA = 102;
    int REQUEST_SETTINGS = 109;

    String EXTRA_MAX_COUNT = "maxcount";
    String EXTRA_PHOTO_DATA = "photo_data";
    String EXTRA_IMAGE_PATH = "imagePath";
    String EXTRA_IS_ORIGINAL = "isOriginal";

    String CAMERA_TAG = "tubatu_camera";

    void showChooser(Activity activity, int maxCount, boolean isOriginal);

    void openCamera(Activity activity, boolean isOriginal);

    void openGallery(Activity activity, int maxCount, boolean isOriginal);
}
