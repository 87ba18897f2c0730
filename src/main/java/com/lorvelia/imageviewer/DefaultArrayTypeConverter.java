/*
 * Converts a String array into an ArrayList holding one ImageInfo per string, in the same order.
 * Any other source, including null, returns null, and desType is never read.
 */
package com.lorvelia.imageviewer;

import com.lorvelia.imageviewer.bean.ImageInfo;

import java.util.ArrayList;

public class DefaultArrayTypeConverter implements TypeConverter {


    @Override
    public ArrayList convertValue(Object source, Class desType) {

        if (source instanceof String[]) {
            String[] sources = (String[]) source;
            ArrayList<ImageInfo> list = new ArrayList<>(sources.length);
            for (String s : sources) {
                list.add(new ImageInfo(s));
            }
            return list;
        }

        return null;
    }
}
