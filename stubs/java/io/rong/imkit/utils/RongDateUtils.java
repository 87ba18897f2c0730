// Stand-in for the RongCloud IM kit's time labels (io.rong.imkit.utils): the time of day for a
// message of today, else its date.
package io.rong.imkit.utils;

import android.content.Context;
import android.text.format.DateUtils;

public class RongDateUtils {
    public static String getConversationFormatDate(long time, Context context) {
        int flags = DateUtils.isToday(time) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE;
        return DateUtils.formatDateTime(context, time, flags);
    }
}
