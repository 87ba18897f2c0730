package com.aliyun.player.nativeclass;

/* Stand-in for the video SDK's player cache settings. */
public class CacheConfig {
    public boolean mEnable;
    public String mDir;
    public long mMaxDurationS;
    public int mMaxSizeMB;
}
