/*
 * Abstract base for a tab item view. Subclasses must accept text colors for the normal and
 * selected states, a background and text color pair, an image given by resource id or by URL, and
 * an unread text.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.module_common.b.LegacyView;

public abstract class TabItemView extends LegacyView
{
    public TabItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public abstract void setTextColors(int colorNormal, int colorSelected);

    public abstract void setSelectedColors(int backgroundColor, int textColor);

    public abstract void setImageResId(int resId);

    public abstract void setImageUrl(String url);

    public abstract void setTextUnread(String text);
}
