package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;

/**
 * Stand-in: CommonNavigator under the name that its callers use.
 */
public class a_2 extends CommonNavigator {

    public a_2(Context context) {
        super(context);
    }
}
