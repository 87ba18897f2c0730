// Stand-in for QQ's open SDK (com.tencent.connect): the session of a QQ login.
package com.tencent.connect.auth;

public class QQToken {

    private final String appId;
    private String openId;
    private String accessToken;
    private long expireTimeInMillis;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpireTimeInMillis() {
        return expireTimeInMillis;
    }

    public void setAccessToken(String accessToken, long expireTimeInMillis) {
        this.accessToken = accessToken;
        this.expireTimeInMillis = expireTimeInMillis;
    }
}
