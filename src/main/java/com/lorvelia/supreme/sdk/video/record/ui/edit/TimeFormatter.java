/*
 * Formats a millisecond timestamp as a dash-separated date followed by hours, minutes, seconds and
 * milliseconds, in the default time zone, building a new formatter on each call.
 */
package com.lorvelia.supreme.sdk.video.record.ui.edit;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {
    public static String formatTime(Long timleStamp){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HHmmssSSS");
        String format1 = format.format(new Date(timleStamp));
        return format1;
    }
}
