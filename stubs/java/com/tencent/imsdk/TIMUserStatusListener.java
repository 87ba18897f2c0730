// Stand-in for Tencent IM (com.tencent.imsdk, not served): login state listener.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
