/*
 * An event object carries an integer type code and, optionally, a list of media items; the static
 * fields name the type codes.
 */
package com.lorvelia.gallery.event;

import com.lorvelia.gallery.data.MediaData;

import java.util.List;

public class GalleryEvent {

    private List<MediaData> mediaDataList;//我只提供data已经选中的信息,所有信息都可以直接通过这个返回

    public int type;


    public static int REFRESH_GALLERY = 32;
    public static int DONE_GALLERY = 33;
    public static int CLOSE_GALLERY = DONE_GALLERY + 1;


    /**
     * DONE_PREVIEW is 33 + 15 = 48 and CLOSE_PREVIEW is 49; the two HOLD codes below share the
     * value 35, so the type alone cannot tell them apart.
     */
    public static int DONE_PREVIEW = DONE_GALLERY + 15;
    public static int CLOSE_PREVIEW = DONE_GALLERY + 15 + 1;

    //从相册关键照片的
    public static int DONE_GALLERY_HOLD = 35;
    //从页面关键照片的
    public static int DONE_PREVIEW_HOLD = DONE_GALLERY_HOLD;

    public static int CALL_CLOSE_GALLERY = 16;
    public static int CALL_CLOSE_PREVIEW = CALL_CLOSE_GALLERY + 1;

    public GalleryEvent(int type) {
        this.type = type;
    }

    public GalleryEvent(int type, List<MediaData> mediaDataList) {
        this.type = type;
        this.mediaDataList = mediaDataList;
    }

}
