package com.alivc.conan.crash;

/*
 * Stand-in for the video SDK's crash reporter, which uploads reports to the vendor's cloud: it
 * keeps the reporting settings and the last report instead.
 */
public class CrashCallback {
    private final CrashConfig config;
    private String userId;
    private String buildVersion;
    private String channel;
    private String customTag;
    private String lastReport;

    public CrashCallback(CrashConfig config) {
        this.config = config;
    }

    public void setUserId(String userId) { this.userId = userId; }
    public void setBuildVersion(String buildVersion) { this.buildVersion = buildVersion; }
    public void setChannel(String channel) { this.channel = channel; }
    public void setCustomTag(String customTag) { this.customTag = customTag; }

    public void onCrash(String info, String stack, long threadId, String threadName, String deviceInfo) {
        lastReport = "user=" + userId + " build=" + buildVersion + " channel=" + channel + " tag=" + customTag
                + " thread=" + threadId + "/" + threadName + " device=" + deviceInfo + "\n" + info + "\n" + stack;
    }

    public String getLastReport() {
        return lastReport;
    }
}
