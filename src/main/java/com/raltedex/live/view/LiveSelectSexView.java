/*
 * Inflates view_live_select_sex into this FrameLayout and exposes its iv_sex image and tv_sex text
 * as public fields. Callers set these fields directly, since there are no setters.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;

public class LiveSelectSexView extends FrameLayout
{
    public ImageView icon;
    public TextView sexText;

    public LiveSelectSexView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public LiveSelectSexView(Context context)
    {
        super(context);
        initView();
    }

    private void initView()
    {
        // With attachToRoot true, the inflated views become children of this view before the
        // findViewById lookups run.
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_select_sex, this, true);
        icon = (ImageView) findViewById(R.id.iv_sex);
        sexText = (TextView) findViewById(R.id.tv_sex);
    }
}
