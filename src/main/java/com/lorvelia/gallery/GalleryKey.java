/*
 * Shared constants for the gallery: request codes for activity results, integer UI model
 * identifiers, and the string keys used for intent extras.
 */
package com.lorvelia.gallery;

/**
 * @description Constants values, include uimodel,request code,intent key
 */
public interface GalleryKey {


    /**
     * The numbers are distinct so results from select, camera, crop and preview requests can be
     * told apart in one result handler.
     */
    interface Request {
        /** request for select picture in gallery */
        int REQUEST_SELECT_CODE = 1;

        int REQUEST_CAMERA_CODE = 200;

        int REQUEST_CROP_CODE = 400;

        int REQUEST_PREVIEW = 209;

        int REQUEST_CODE = 206;
    }

    interface UiModel {
        int MODEL_IMG = 1;
        int MODEL_CAMERA = 2;
        int MODEL_VIDEO = 3;
        int MODEL_IMG_CAMERA = 4;
        int MODEL_IMG_VIDEO = 5;
        int MODEL_CAMERA_VIDEO = 6;
        int MODEL_ALL = 9;
    }

    interface IntentKey {
        String EXTRA_ALBUM = "extra_album";
        String EXTRA_ITEM = "extra_item";
        String MODEL = "model";
    }

}
