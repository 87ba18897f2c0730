package com.easefun.polyvrtmp.Model;

import com.easefun.polyvrtmp.model.ShareListener;

/**
 * The logged-in user and the live being set up, as LiveApp holds them. It is the same record that
 * WechatShare hands to the live screens, with the live's password besides.
 */
public class UserInfo extends ShareListener {

    private String password;

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
