package com.lorvelia.supreme.sdk.video.record.util;

public class VideoTimeFormatterUtils {

    /**
     * Formats milliseconds as zero-padded seconds and one more digit, e.g. 5300 gives "05:3".
     */
    public static String formatTime(long duration) {
        //获取秒
        long total = duration/1000;
        //获取秒
        long seconds = total%60;
        //获取分钟
        long minute = total/60;
        //获取小时
        long Hours = minute/60;
        //毫秒
        String ms = String.valueOf((int) (duration-(float)seconds*1000));
        StringBuilder sb = new StringBuilder();

        if(seconds<=9){
            sb.append("0");
        }

        sb.append(seconds).append(":").append(ms.substring(0, 1));

       return sb.toString();
    }
}
