package com.sd.lib.indicator.b;

/**
 * An item of a pager indicator (a view): b(selected) when its page becomes or stops being the
 * current one, a(percent, leftToRight, isEnter) while the pager scrolls towards (isEnter) or away
 * from its page, getPositionData() its bounds (null when it draws no track).
 */
public interface FIndicatorItem
{
    void b(boolean selected);

    void a(float percent, boolean leftToRight, boolean isEnter);

    com.sd.lib.indicator.c.ItemBounds getPositionData();
}
