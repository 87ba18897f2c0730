package com.raltedex.live.module.login.stream;

/**
 * Which login ways the server allows, the title of the privacy link, and this device's id.
 */
public interface LoginTypeSupport extends com.sd.lib.stream.FStream
{
    LoginTypeSupport instance = new com.sd.lib.stream.FStream.ProxyBuilder().build(LoginTypeSupport.class);

    boolean hasWechatLogin();

    boolean hasQqLogin();

    boolean hasSinaLogin();

    boolean hasMobileLogin();

    boolean hasVisitorsLogin();

    String getPrivacyTitle();

    String getDeviceId();
}
