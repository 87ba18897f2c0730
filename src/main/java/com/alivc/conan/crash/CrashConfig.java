package com.alivc.conan.crash;

import com.alivc.conan.Keep;

/**
 * Crash context that is attached to the crash reports of a registered handler.
 */
@Keep
public class CrashConfig {
    /**
     * the user ID
     */
    private String userId;

    /**
     * Stored as given; like launchTime it stays 0 until set, since nothing here assigns a default.
     */
    private long pid;

    /**
     * the launch time
     */
    private long launchTime;

    /**
     * the build version of the App
     */
    private String buildVersion;
    /**
     * the distribution channel of the App
     */
    private String channel;

    /**
     * Returns the value passed to setLaunchTime unchanged. No unit conversion or validation
     * happens here.
     */
    @Keep
    public long getLaunchTime() {
        return launchTime;
    }

    @Keep
    public void setLaunchTime(long launchTime) {
        this.launchTime = launchTime;
    }

    @Keep
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Keep
    public long getPid() {
        return pid;
    }

    @Keep
    public void setPid(long pid) {
        this.pid = pid;
    }

    @Keep
    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    @Keep
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Returns null until setUserId is called. The same holds for buildVersion and channel.
     */
    @Keep
    public String getUserId() {
        return userId;
    }

    @Keep
    public String getBuildVersion() {
        return buildVersion;
    }

    @Keep
    public String getChannel() {
        return channel;
    }
}
