package com.raltedex.live.module.im.stream;

/**
 * What became of the IM login and of joining the app group, and a login lost to another device.
 */
public interface ImGroupCallback extends com.sd.lib.stream.FStream
{
    ImGroupCallback DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(ImGroupCallback.class);

    /** The IM login succeeded. */
    void onJoinSuccess();

    /** The IM login failed after its retries. */
    void onJoinError(int errorCode, String errorInfo);

    /** The app group was joined. */
    void onQuitSuccess();

    /** Joining the app group failed after its retries. */
    void onQuitError(int errorCode, String errorInfo);

    /** The account logged in on another device. */
    void onLogout();
}
