// Stand-in for the flowlayout library (com.zhy): the frame that a TagFlowLayout puts around each
// view that its adapter gives.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class TagView extends FrameLayout {
    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }
}
