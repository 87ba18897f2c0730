package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner shown while a page loads: start() and startLoading() show it, stop() and
 * stopLoading() hide it.
 */
public class LoadingProgressView extends ProgressBar
{
    public LoadingProgressView(Context context)
    {
        this(context, null);
    }

    public LoadingProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void start()
    {
        setVisibility(VISIBLE);
    }

    public void stop()
    {
        setVisibility(GONE);
    }

    public void startLoading()
    {
        start();
    }

    public void stopLoading()
    {
        stop();
    }
}
