/*
 * Deprecated callback for login state changes, extending an SDK listener type and declaring four
 * numbered state constants.
 */
package com.easefun.polyvrtmp;

import com.easefun.polyvsdk.rtmp.core.a.a;

@Deprecated
public interface RtmpStateListener extends a {
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;
    int STATE_FOUR = 4;

    /**
     * 登录状态改变
     * @param state
     */
    @Deprecated
    void onStateChanged(int state);
}
