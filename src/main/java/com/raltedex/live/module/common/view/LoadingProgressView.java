package com.raltedex.live.module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * The spinning indicator of the loading dialog: it shows while loading runs.
 */
public class LoadingProgressView extends ProgressBar
{
    public LoadingProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void startLoading()
    {
        setVisibility(View.VISIBLE);
    }

    public void stopLoading()
    {
        setVisibility(View.INVISIBLE);
    }
}
