// Stand-in for PictureSelector 2.x's media kinds (com.luck.picture.lib; its 2.x API is served by
// JitPack only).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
