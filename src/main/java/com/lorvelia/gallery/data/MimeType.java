/*
 * Lists the two media kinds with the numeric codes stored in MediaData.mediaType, and offers
 * EnumSet helpers for building filter sets. It also checks MIME strings or items against a kind.
 */
package com.lorvelia.gallery.data;

import java.util.EnumSet;
import java.util.Set;

/**
 * 类型
 */
public enum MimeType {

    IMAGE(1),
    VIDEO(2),
    ;


    private final int mMimeTypeCode;

    MimeType(int code) {
        this.mMimeTypeCode = code;
    }


    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(VIDEO);
    }
    public static boolean isImage(String mimeType){
        if(mimeType==null) return false;
        return mimeType.startsWith("image");
    }
    public static boolean isVideo(String mimeType){
        if(mimeType==null) return false;
        return mimeType.startsWith("video");
    }



    /**
     * Compares numeric codes, not MIME strings, so an item whose mediaType is 0 matches neither
     * IMAGE nor VIDEO.
     */
    public boolean checkType(MediaData item) {
        if (item == null) {
            return false;
        }
        return (mMimeTypeCode == item.mediaType);
    }
}
