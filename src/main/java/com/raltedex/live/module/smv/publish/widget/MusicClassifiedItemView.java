package com.raltedex.live.module.smv.publish.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sd.lib.indicator.b.FIndicatorItem;

/**
 * 音乐分类、上传内容分类的tab：选中时标题为白色，未选中时为半透明白色
 */
public class MusicClassifiedItemView extends FrameLayout implements FIndicatorItem
{
    private final TextView titleView;

    public MusicClassifiedItemView(Context context)
    {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        b(false);
    }

    public void setLayoutParamsWidth(int width)
    {
        setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setData(String title)
    {
        titleView.setText(title);
    }

    @Override
    public void b(boolean selected)
    {
        setSelected(selected);
        titleView.setTextColor(selected ? Color.WHITE : 0x88ffffff);
    }

    @Override
    public void a(float enterPercent, boolean leftToRight, boolean isEnter)
    {
    }

    @Override
    public com.sd.lib.indicator.c.ItemBounds getPositionData()
    {
        return null;
    }
}
