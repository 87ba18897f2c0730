// Stand-in for Tencent IM (com.tencent.imsdk, not served).
package com.tencent.imsdk;

public class TIMUserConfig {
    TIMConnListener connListener;
    TIMUserStatusListener userStatusListener;

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        connListener = listener;
        return this;
    }

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
        return this;
    }
}
