package com.lorvelia.supreme.sdk.video.record.util;

public class VideoTimeFormatterUtils {

    /**
     * Formats milliseconds as zero-padded seconds and one more digit, after any hours and minutes,
     * e.g. 5300 gives "05:3" and 65300 "01:05:3".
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
        String ms = String.valueOf((int) (duration%1000/100));
        StringBuilder sb = new StringBuilder();

        if(Hours>0){
            sb.append(Hours).append(":");
        }
        if(minute>0){
            if(minute%60<=9){
                sb.append("0");
            }
            sb.append(minute%60).append(":");
        }
        if(seconds<=9){
            sb.append("0");
        }

        sb.append(seconds).append(":").append(ms.substring(0, 1));

       return sb.toString();
    }
}
