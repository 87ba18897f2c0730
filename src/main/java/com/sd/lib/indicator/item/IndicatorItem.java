package com.sd.lib.indicator.item;

import com.sd.lib.indicator.model.PositionData;

/** Indicator item with named methods. */
public interface IndicatorItem extends com.sd.lib.indicator.b.FIndicatorItem
{
    void onSelectedChanged(boolean selected);

    void onScrollPercent(float percent, boolean isEnter, boolean isLeftToRight);

    @Override
    PositionData getPositionData();

    @Override
    default void b(boolean selected)
    {
        onSelectedChanged(selected);
    }

    @Override
    default void a(float percent, boolean leftToRight, boolean isEnter)
    {
        onScrollPercent(percent, isEnter, leftToRight);
    }
}
