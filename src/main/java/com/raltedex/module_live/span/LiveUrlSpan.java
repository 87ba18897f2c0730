/*
 * Foreground color span used to color link text in live messages.
 */
package com.raltedex.module_live.span;

import android.text.style.ForegroundColorSpan;

import com.raltedex.live.R;

/**
 * 直播颜色链接
 */
public class LiveUrlSpan extends ForegroundColorSpan
{
    public LiveUrlSpan()
    {
        // The no-argument form takes its color from the live_msg_url color resource.
        this(com.sd.lib.utils.context.FResUtil.getResources().getColor(R.color.live_msg_url));
    }

    public LiveUrlSpan(int color)
    {
        super(color);
    }
}
