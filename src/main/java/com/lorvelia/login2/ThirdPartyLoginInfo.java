package com.lorvelia.login2;

/** App id and secret of a third-party platform, with its redirect address and scope. */
public class ThirdPartyLoginInfo extends LoginInfo {

    public final String secretKey;
    public final String redirectUrl;
    public final String scope;

    public ThirdPartyLoginInfo(String value, String secretKey, String redirectUrl, String scope) {
        super(value);
        this.secretKey = secretKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
