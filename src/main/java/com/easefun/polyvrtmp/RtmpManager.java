/*
 * Deprecated static facade over an SDK core class. getSdkVersion and login delegate to that class;
 * login always returns false whatever the delegated call does, and getRtmpInfo always returns
 * null.
 */
package com.easefun.polyvrtmp;

import com.easefun.polyvsdk.rtmp.core.a.c;

@Deprecated
public class RtmpManager {

    /**
     * 获得sdk当前版本
     *
     * @return
     */
    @Deprecated
    public static String getSdkVersion() {
        return c.b();
    }

    /**
     * 登录接口
     *
     * @param userId
     * @param setting
     * @param rtmpStateListener
     * @return
     */
    @Deprecated
    public static boolean login(String userId, String setting, RtmpStateListener rtmpStateListener) {
        c.a(userId, setting, rtmpStateListener);
        return false;
    }

    /**
     * 获得rtmp信息
     *
     * @return
     */
    @Deprecated
    public static RtmpInfo getRtmpInfo() {
        return null;
    }
}
