package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home tabs' other name for LiveHotBannerView (the banners over a list of lives).
 */
public class LiveTabHotHeaderView extends LiveHotBannerView
{
    public LiveTabHotHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
