package com.lorvelia.view.media;

import android.app.Activity;

/**
 * The picker that the cover screens open: the gallery, whose pictures come back under
 * REQUEST_PICK as photo_data.
 */
public class MediaSelector extends DefaultPhotoPicker {

    public void openPicker(Activity activity, int maxCount, boolean isOriginal) {
        openGallery(activity, maxCount, isOriginal);
    }
}
