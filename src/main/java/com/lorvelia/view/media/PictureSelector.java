/*
 * Lazily creates one DefaultPhotoPicker on the first getInstance call; the public instance field
 * can replace it.
 */
package com.lorvelia.view.media;

public class PictureSelector {
    //获取单实例
    public static PhotoPicker instance;

    public static PhotoPicker getInstance() {
        if (instance == null) {
            instance = new DefaultPhotoPicker();
        }
        return instance;
    }
}
