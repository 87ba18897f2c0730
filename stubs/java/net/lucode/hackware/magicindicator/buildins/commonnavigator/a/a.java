package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.content.Context;

/**
 * Stand-in for MagicIndicator's CommonNavigatorAdapter: a() is the number of titles, a(context,
 * index) makes a title and a(context) the indicator drawn under the selected one.
 */
public abstract class a {

    public abstract int a();

    public abstract d a(Context context, int index);

    public abstract c a(Context context);
}
