/*
 * Recommend-feed SMVVideoListView that enables horizontal scrolling in its control view and tags
 * itself with its class name.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;

public class SMVVideoRecommandView extends SMVVideoListView{

    public SMVVideoRecommandView(Context context, AttributeSet attrs)
    {
        super(context,attrs);

        mVideoControlView.setCanScrollHorizontal(true);

        setTag(this.getClass().getSimpleName());
    }

}
