package com.lorvelia.login2;

/** App id with a second name: WeChat's auth scope. */
public class UsernameLoginInfo extends LoginInfo {

    public UsernameLoginInfo(String nickname, String value) {
        super(value);
        this.nickname = nickname;
    }
}
