// Stand-in for the RongCloud IM kit's growing panel (io.rong.imkit.widget): a ScrollView whose
// height grows by what addHeight gives, up to its most (in dp).
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class LockScrollView extends ScrollView {
    private int maxHeightPx = Integer.MAX_VALUE;

    public LockScrollView(Context context) {
        super(context);
    }

    public LockScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeightDp) {
        maxHeightPx = (int) (maxHeightDp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void addHeight(int px) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = Math.min(maxHeightPx, Math.max(0, getHeight()) + px);
        setLayoutParams(params);
    }
}
