/*
 * Declares callbacks for opening the main screen and showing a message.
 */
package com.lorvelia.gallery;

public interface OnGalleryConfigListener {
    void onMainActivity();

    void GalleryShowToast(String msg);
}
