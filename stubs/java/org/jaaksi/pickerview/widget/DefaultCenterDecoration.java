// Stand-in for the centre line of jaaksi's PickerView (org.jaaksi.pickerview; served by JitPack only):
// its colour and its width in dp.
package org.jaaksi.pickerview.widget;

import android.content.Context;

public class DefaultCenterDecoration {
    int color;
    float width;

    public DefaultCenterDecoration(Context context) {
    }

    public DefaultCenterDecoration setLineColor(int color) {
        this.color = color;
        return this;
    }

    public DefaultCenterDecoration setLineWidth(float width) {
        this.width = width;
        return this;
    }
}
