/*
 * Item view with an image, a progress label and a name, whose name colour reflects the selected
 * state.
 */
package com.raltedex.live.module.bty.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.bty.R;

public class BeautyItemView extends com.sd.libcore.view.FControlView
{
    public ImageView iv_image;
    public TextView tv_progress;
    public TextView tv_name;

    public BeautyItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.bty_view_beauty_item);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        tv_name = (TextView) findViewById(R.id.tv_name);
        // Called after tv_name is found, so the name starts in the unselected colour.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected)
    {
        super.setSelected(selected);
        // ARGB values: 0xffffffff is opaque white, and 0x88ffffff is white with alpha 0x88, which
        // is 136 of 255.
        if (selected)
        {
            tv_name.setTextColor(0xffffffff);
        } else
        {
            tv_name.setTextColor(0x88ffffff);
        }
    }
}
