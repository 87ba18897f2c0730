package com.sd.libcore.utils;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Shows popups.
 */
public final class PopupUtils
{
    private PopupUtils()
    {
    }

    /**
     * Shows the popup above the anchor, horizontally centred on it; offsetY moves it down, as
     * showAsDropDown's offset does, so a negative value lifts it.
     */
    public static void showAtOffset(PopupWindow popup, View anchor, int offsetY)
    {
        final View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        final int y = -(anchor.getHeight() + content.getMeasuredHeight()) + offsetY;
        popup.showAsDropDown(anchor, x, y);
    }
}
