/*
 * Passes a configuration listener into the shared MediaDataHelper instance, keeping no state of
 * its own.
 */
package com.lorvelia.gallery;

public class GalleryConfig {
    public static void setOnGalleryConfigListenerImp(OnGalleryConfigListenerImp onGalleryConfigListenerImp) {
        MediaDataHelper.getInstance().setOnGalleryConfigListenerImp(onGalleryConfigListenerImp);
    }
}
