package com.aliyun.player.nativeclass;

/* Stand-in for the video SDK's player settings (the ones the app sets). */
public class PlayerConfig {
    public String mReferrer;
}
