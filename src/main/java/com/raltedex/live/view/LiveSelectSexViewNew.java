/*
 * Same shape as LiveSelectSexView, but it inflates view_live_select_sex_new and looks up the
 * iv_sex and tv_sex ids in that layout. The image and text are public fields for callers to fill.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;

public class LiveSelectSexViewNew extends FrameLayout
{
    public ImageView icon;
    public TextView sexText;

    public LiveSelectSexViewNew(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public LiveSelectSexViewNew(Context context)
    {
        super(context);
        initView();
    }

    private void initView()
    {
        // With attachToRoot true, the layout's views are children of this view before the id
        // lookups.
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_select_sex_new, this, true);
        icon = (ImageView) findViewById(R.id.iv_sex);
        sexText = (TextView) findViewById(R.id.tv_sex);
    }
}
