package com.lorvelia.login2;

/** An account and its code. */
public class CodeLoginInfo extends LoginInfo {

    public final String code;

    public CodeLoginInfo(String value, String code) {
        super(value);
        this.code = code;
    }
}
