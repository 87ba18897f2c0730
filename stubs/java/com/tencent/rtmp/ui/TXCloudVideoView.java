// Stand-in for Tencent LiteAV's video view (com.tencent.rtmp, not served): the surface that the
// SDK renders into is a renderer this host has none of, so this is a plain layout that keeps its
// life-cycle state.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private boolean paused;
    private boolean destroyed;
    private boolean showLog;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onDestroy() {
        destroyed = true;
    }

    public void showLog(boolean show) {
        showLog = show;
    }
}
