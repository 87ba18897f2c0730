package com.raltedex.live.appview.pagerindicator;

import android.content.Context;

/**
 * A tab of the short-video home's title (follow, recommend): as the live home's.
 */
public class LiveSmvHomeTitleTab extends LiveHomeTitleTab
{
    public LiveSmvHomeTitleTab(Context context)
    {
        super(context);
    }
}
