/*
 * Base view for music list pages; loadData takes a classification id and does nothing here, so
 * subclasses supply the loading.
 */
package com.raltedex.live.module.smv.publish.appview;

import android.content.Context;
import android.util.AttributeSet;

public class BaseMusicAppView extends com.sd.libcore.view.FViewGroup {

    public BaseMusicAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadData(int classifyId) {

    }
}
