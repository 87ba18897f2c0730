/*
 * Implements both callbacks as no-ops, so subclasses override only what they need.
 */
package com.lorvelia.gallery;

public class OnGalleryConfigListenerImp implements OnGalleryConfigListener {
    @Override
    public void onMainActivity() {

    }

    @Override
    public void GalleryShowToast(String msg) {

    }
}
