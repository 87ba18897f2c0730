package com.raltedex.live.module.im.appview.unread;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A badge with an unread count: hidden at 0, "99+" above 99.
 */
public class UnreadView extends TextView
{
    public UnreadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setUnreadCount(long count)
    {
        if (count <= 0)
        {
            setVisibility(View.GONE);
        } else
        {
            setVisibility(View.VISIBLE);
            setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    private com.sd.lib.poper.FPoper poper;

    /** Pops this badge over a target view; made on the first call. */
    public com.sd.lib.poper.FPoper getPoper()
    {
        if (poper == null)
        {
            poper = new com.sd.lib.poper.FPoper((Activity) getContext());
            poper.setPopView(this);
        }
        return poper;
    }
}
