package com.lorvelia.login2;

/** App id with an account and its secret, as the password login sends them. */
public class OpenIdLoginInfo extends LoginInfo {

    public final String secondary;
    public final String openId;

    public OpenIdLoginInfo(String secondary, String value, String openId) {
        super(value);
        this.secondary = secondary;
        this.openId = openId;
    }
}
