/*
 * Media types are bit flags, so MIXED is IMAGE | VIDEO, 1 | 2 = 3.
 */
package com.lorvelia.gallery.data;

public interface MediaType {

    //这里为了实现MXM排列组合用的2次方
    int MEDIA_TYPE_NULL = 0;
    int MEDIA_TYPE_IMAGE = 1;
    int MEDIA_TYPE_VIDEO = 1 << 1;
    int MEDIA_TYPE_MIXED = MEDIA_TYPE_IMAGE | MEDIA_TYPE_VIDEO;
}
