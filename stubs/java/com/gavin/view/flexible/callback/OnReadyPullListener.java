// Stand-in for the FlexibleLayout library (com.gavin, JitPack only): says whether the
// layout may stretch its header now.
package com.gavin.view.flexible.callback;

public interface OnReadyPullListener {
    boolean isReady();
}
