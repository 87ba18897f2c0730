package com.sd.lib.indicator.b.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Dot of a banner indicator: the normal drawable at the normal size, or the selected drawable at
 * the selected size, with a margin on both sides; all set by its {@link Config}.
 */
public class FDotIndicatorItem extends View implements com.sd.lib.indicator.b.FIndicatorItem
{
    /**
     * Dot config: the normal and the selected drawable, the normal and the selected width and
     * height, and the space between dots (pixels).
     */
    public static class Config
    {
        public int normalResId;
        public int selectedResId;
        public int normalWidth;
        public int normalHeight;
        public int selectedWidth;
        public int selectedHeight;
        public int spacing;

        public Config(Context context)
        {
            final float density = context.getResources().getDisplayMetrics().density;
            normalWidth = normalHeight = selectedWidth = selectedHeight = Math.round(6 * density);
            spacing = Math.round(6 * density);
        }
    }

    private Config mConfig;
    private boolean mSelected;

    public FDotIndicatorItem(Context context)
    {
        super(context);
        mConfig = new Config(context);
    }

    public void setIndicatorConfig(Config config)
    {
        if (config == null)
            throw new IllegalArgumentException("config is null");
        mConfig = config;
        update();
    }

    public Config getIndicatorConfig()
    {
        return mConfig;
    }

    @Override
    public void b(boolean selected)
    {
        mSelected = selected;
        update();
    }

    @Override
    public void a(float percent, boolean leftToRight, boolean isEnter)
    {
    }

    @Override
    public com.sd.lib.indicator.c.ItemBounds getPositionData()
    {
        return null;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        update();
    }

    private void update()
    {
        final int drawable = mSelected ? mConfig.selectedResId : mConfig.normalResId;
        setBackground(drawable == 0 ? null : ContextCompat.getDrawable(getContext(), drawable));

        final ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null)
            return;
        params.width = mSelected ? mConfig.selectedWidth : mConfig.normalWidth;
        params.height = mSelected ? mConfig.selectedHeight : mConfig.normalHeight;
        if (params instanceof ViewGroup.MarginLayoutParams)
        {
            final ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.leftMargin = mConfig.spacing / 2;
            margins.rightMargin = mConfig.spacing - mConfig.spacing / 2;
        }
        setLayoutParams(params);
    }
}
