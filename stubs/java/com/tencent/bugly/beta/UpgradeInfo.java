package com.tencent.bugly.beta;

/** Stand-in for Bugly's upgrade info (an app store's upgrade server): what a newer version offers. */
public class UpgradeInfo {
    /** 1 recommended, 2 forced. */
    public int upgradeType;
    public String title;
    public String versionName;
    public long fileSize;
    public long publishTime;
    public String newFeature;
}
