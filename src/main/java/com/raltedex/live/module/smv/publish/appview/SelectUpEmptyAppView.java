/*
 * Empty app view that only forwards its constructor arguments to FAppView and adds nothing more.
 */
package com.raltedex.live.module.smv.publish.appview;

import android.content.Context;
import android.util.AttributeSet;

public class SelectUpEmptyAppView extends com.sd.libcore.view.FAppView {
    public SelectUpEmptyAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
