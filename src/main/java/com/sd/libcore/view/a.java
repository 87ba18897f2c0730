package com.sd.libcore.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

/**
 * A composite view under a shrunk name (see {@link FViewGroup}): {@code a(activity)} hears that
 * its activity resumed, {@code c(activity)} that it paused, {@code l()} detaches it.
 */
public class a extends FViewGroup
{
    public a(Context context)
    {
        super(context);
    }

    public a(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public a(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void a(Activity activity)
    {
    }

    public void c(Activity activity)
    {
    }

    public void l()
    {
        detach();
    }

    @Override
    protected void onActivityResumed(Activity activity)
    {
        a(activity);
    }

    @Override
    protected void onActivityPaused(Activity activity)
    {
        c(activity);
    }
}
