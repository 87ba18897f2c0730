/*
 * Inflates the view_live_main_society layout into a control view when it is constructed, and adds
 * no behaviour of its own beyond that layout.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.raltedex.live.R;
import com.sd.libcore.view.FControlView;

public class SocietyView extends FControlView
{
    public SocietyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.view_live_main_society);
        FrameLayout flContainer = (FrameLayout) findViewById(R.id.fl_container);
    }
}
