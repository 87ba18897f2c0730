/*
 * A video list whose controller may scroll horizontally and which tags itself with its simple
 * class name, "SmallVideoHorizontalListView".
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;

/**小视频列表控件*/
public class SmallVideoHorizontalListView extends SmallVideoListView
{

    public SmallVideoHorizontalListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        videoControlView.setCanScrollHorizontal(true);
        setTag(getClass().getSimpleName());
    }
}
