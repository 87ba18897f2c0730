package com.raltedex.live.module.login.activity;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.login.api.LoginApi;
import com.raltedex.live.module.login.model.Settings_mobile_bindingResponse;

/**
 * Finishes a WeChat, QQ or Sina Weibo login: binds the authorized account to a mobile number,
 * checked by the code that the server sends to it, and logs in.
 */
public class LoginMobileBindActivity extends MobileRegisterActivity
{
    public static final String TYPE_WECHAT = "wx";
    public static final String TYPE_QQ = "qq";
    public static final String TYPE_SINA = "sina";

    private static final String EXTRA_LOGIN_TYPE = "extra_login_type";
    private static final String EXTRA_OPEN_ID = "extra_open_id";
    private static final String EXTRA_ACCESS_TOKEN = "extra_access_token";

    public static void start(Activity activity, String loginType, String openId, String accessToken)
    {
        Intent intent = new Intent(activity, LoginMobileBindActivity.class);
        intent.putExtra(EXTRA_LOGIN_TYPE, loginType);
        intent.putExtra(EXTRA_OPEN_ID, openId);
        intent.putExtra(EXTRA_ACCESS_TOKEN, accessToken);
        activity.startActivity(intent);
    }

    @Override
    protected void submit(String mobile, String code)
    {
        final Intent intent = getIntent();
        LoginApi.mobileLogin(mobile, code, intent.getStringExtra(EXTRA_LOGIN_TYPE),
                intent.getStringExtra(EXTRA_OPEN_ID), intent.getStringExtra(EXTRA_ACCESS_TOKEN),
                new EncryptedResponseCallback<Settings_mobile_bindingResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                        if (getActModel().isOk())
                        {
                            LoginActivity.onLoginSuccess(LoginMobileBindActivity.this, getActModel());
                        }
                    }
                });
    }
}
