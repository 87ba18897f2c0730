package com.sd.libcore.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A composite view under a shrunk name (see {@link FViewGroup}): {@code a(activity)} hears that
 * its activity resumed, {@code c(activity)} that it paused, {@code d(activity)} that it stopped,
 * {@code b(activity)} that it was destroyed; {@code g(container)} sets the container,
 * {@code b(replace)} attaches to it, {@code l()} detaches it.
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

    public void d(Activity activity)
    {
    }

    public void b(Activity activity)
    {
    }

    public a g(View container)
    {
        setContainer(container);
        return this;
    }

    public void b(boolean replace)
    {
        attach(replace);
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

    @Override
    protected void onActivityStopped(Activity activity)
    {
        d(activity);
    }

    @Override
    protected void onActivityDestroyed(Activity activity)
    {
        b(activity);
    }
}
