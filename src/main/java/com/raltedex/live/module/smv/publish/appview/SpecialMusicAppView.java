/*
 * Subclass of MusicDownloadAppView with no overrides, used for classification id 99 and behaving
 * exactly like its parent.
 */
package com.raltedex.live.module.smv.publish.appview;

import android.content.Context;
import android.util.AttributeSet;

public class SpecialMusicAppView extends MusicDownloadAppView {


    public SpecialMusicAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
