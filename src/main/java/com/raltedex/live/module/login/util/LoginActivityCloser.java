/*
 * Offers one static call that passes LoginActivity, LoginMobileBindActivity,
 * MobileRegisterActivity and SupplyInfoActivity, in that order, each to d on the object returned
 * by c.a().
 */
package com.raltedex.live.module.login.util;

import com.raltedex.live.module.login.activity.LoginActivity;
import com.raltedex.live.module.login.activity.LoginMobileBindActivity;
import com.raltedex.live.module.login.activity.MobileRegisterActivity;
import com.raltedex.live.module.login.activity.SupplyInfoActivity;
import com.sd.libcore.utils.c;

/**
 * 登录界面管理器
 */
public class LoginActivityCloser
{
    /**
     * Private constructor, so the class is used only through its static method.
     */
    private LoginActivityCloser()
    {
    }

    public static void closeLoginPages()
    {
        c.a().d(LoginActivity.class);
        c.a().d(LoginMobileBindActivity.class);
        c.a().d(MobileRegisterActivity.class);
        c.a().d(SupplyInfoActivity.class);
    }
}
