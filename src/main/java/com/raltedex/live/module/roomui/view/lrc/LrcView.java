package com.raltedex.live.module.roomui.view.lrc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Where the music player bar shows the lyrics of the playing music.
 */
public class LrcView extends TextView
{
    public LrcView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
