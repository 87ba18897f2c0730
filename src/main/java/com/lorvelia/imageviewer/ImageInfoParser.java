/*
 * Turns a String[] of image URLs into a list with one ImageInfo per URL, in array order.
 */
package com.lorvelia.imageviewer;

import com.lorvelia.imageviewer.bean.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class ImageInfoParser implements Parser {

    @Override
    public List parse(Object o,Class clz) {
        return parseImages(o,clz);
    }

    public ArrayList parseImages(Object obj,Class clz) {
        // Only String[] is handled and clz is ignored. Any other object, including null, yields
        // null, and an empty array yields an empty list.
        if (obj instanceof String[]) {
            String[] arr = (String[]) obj;
            ArrayList imageInfos = new ArrayList(arr.length);
            for (String imageUrl : arr) {
                ImageInfo info = new ImageInfo(imageUrl);
                imageInfos.add(info);
            }
            return imageInfos;
        }
        return null;
    }
}
