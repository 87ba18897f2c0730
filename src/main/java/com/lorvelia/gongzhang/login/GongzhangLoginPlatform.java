package com.lorvelia.gongzhang.login;

import com.lorvelia.login.LoginCallback;
import com.lorvelia.login.PasswordLoginPlatform;

/** The foreman app's login: an account and password on the same account server. */
public class GongzhangLoginPlatform extends PasswordLoginPlatform {

    public GongzhangLoginPlatform(LoginCallback callback) {
        super(callback);
    }
}
