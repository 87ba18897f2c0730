// Stand-in for the centre line of jaaksi's PickerView (org.jaaksi.pickerview; served by JitPack only),
// under the shrunk names that its caller uses: a(int) sets its colour, a(float) its width in dp.
package org.jaaksi.pickerview.widget;

import android.content.Context;

public class b {
    int color;
    float width;

    public b(Context context) {
    }

    public b a(int color) {
        this.color = color;
        return this;
    }

    public b a(float width) {
        this.width = width;
        return this;
    }
}
