package com.tencent.bugly;

import com.tencent.bugly.crashreport.CrashReport;

/** Stand-in for Bugly's settings (a vendor's crash server): the channel and the crash callback. */
public class BuglyStrategy {
    private String appChannel;
    private CrashReport.CrashHandleCallback crashHandleCallback;

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public CrashReport.CrashHandleCallback getCrashHandleCallback() {
        return crashHandleCallback;
    }

    public void setCrashHandleCallback(CrashReport.CrashHandleCallback crashHandleCallback) {
        this.crashHandleCallback = crashHandleCallback;
    }
}
