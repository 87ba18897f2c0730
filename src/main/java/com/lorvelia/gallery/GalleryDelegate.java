/*
 * Stores the shared text callback that the gallery adapters and fragment read from GalleryConfig2.
 */
package com.lorvelia.gallery;

public class GalleryDelegate {

    /**
     * GalleryFragment  文本回调
     */
    public static void setTextCallback(EmptyMessageListener callback){
        GalleryConfig2.getInstance().setTextCallback(callback);
    }

}
