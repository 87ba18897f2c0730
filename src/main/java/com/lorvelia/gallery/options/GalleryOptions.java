/*
 * Holds request and result code constants for the gallery screens. An instance pairs a request
 * code with an optional list of media already selected.
 */
package com.lorvelia.gallery.options;

import com.lorvelia.gallery.data.MediaData;

import java.util.List;

/**
 * 固定常量
 */
public class GalleryOptions {
    public static int REQUEST_CAPTURE = 0x20;
    public static int RESULT_OK = 0x10;
    public static int RESULT_ERROR = 0x11;
    public static int REQUEST_PREVIEW_ONLY = 0x21;
    public static int REQUEST_CROP = 0x22;
    public static int REQUEST_PERMISSION = 0x23;
    public static int REQUEST_PICK = 0x23;//选择器
    public static int RESULT_SELECTED = 0x30;
    public static int RESULT_CANCELED = 0x31;

    public GalleryOptions(int requestCode) {
        this.requestCode = requestCode;
    }

    public GalleryOptions(int requestCode, List<MediaData> selectedMedia) {
        this.requestCode = requestCode;
        // The list is stored as passed, not copied, so later changes made by the caller show
        // through.
        this.selectedMedia = selectedMedia;
    }

    public int requestCode;
    private List<MediaData> selectedMedia;
}
