package com.lorvelia.login2;

/**
 * A platform's login configuration: its app id, and the scope that WeChat's auth request asks for.
 */
public class LoginInfo {

    private final String value;
    public String nickname;

    public LoginInfo(String value) {
        this.value = value;
    }

    /** The platform's app id. */
    public String getValue() {
        return value;
    }
}
