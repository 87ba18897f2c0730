package com.sd.lib.indicator.item;

import com.sd.lib.indicator.model.PositionData;

/** Indicator item with named methods. */
public interface PagerIndicatorItem extends com.sd.lib.indicator.b.FIndicatorItem
{
    void onSelectChanged(boolean selected);

    /**
     * The pager scrolls: leavePercent is how far the page is left, isSwipingLeft the direction,
     * isScrollStayStart whether this item's page is the one being left.
     */
    void onShowPercent(float leavePercent, boolean isSwipingLeft, boolean isScrollStayStart);

    @Override
    PositionData getPositionData();

    @Override
    default void b(boolean selected)
    {
        onSelectChanged(selected);
    }

    @Override
    default void a(float percent, boolean leftToRight, boolean isEnter)
    {
        onShowPercent(isEnter ? 1f - percent : percent, leftToRight, !isEnter);
    }
}
