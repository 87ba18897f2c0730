package com.raltedex.live.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.login.R;
import com.raltedex.live.module.login.model.Login_commonResponse;
import com.raltedex.live.module.login.stream.LoginNavigator;
import com.raltedex.live.module.login.stream.LoginTypeSupport;
import com.raltedex.live.module.login.stream.ThirdPartyAuthService;
import com.raltedex.live.module.login.stream.ThirdPartyBindService;
import com.raltedex.live.module.login.stream.ThirdPartyUserService;
import com.raltedex.live.module.login.stream.UserInfoService;
import com.raltedex.live.module.login.util.LoginActivityCloser;

import java.util.Map;

/**
 * The login screen: the ways to log in that the server allows (mobile number, WeChat, QQ, Sina
 * Weibo). A third-party login hands the account that it authorized to LoginMobileBindActivity,
 * which binds it to a mobile number.
 */
public class LoginActivity extends CommonActivity
{
    private View mobileView;
    private View wechatView;
    private View qqView;
    private View sinaView;
    private View privacyView;

    public static void start(Activity activity)
    {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_act_login);

        mobileView = findViewById(R.id.tv_login_mobile);
        wechatView = findViewById(R.id.iv_login_wechat);
        qqView = findViewById(R.id.iv_login_qq);
        sinaView = findViewById(R.id.iv_login_sina);
        privacyView = findViewById(R.id.tv_privacy);

        mobileView.setVisibility(LoginTypeSupport.instance.hasMobileLogin() ? View.VISIBLE : View.GONE);
        wechatView.setVisibility(LoginTypeSupport.instance.hasWechatLogin() ? View.VISIBLE : View.GONE);
        qqView.setVisibility(LoginTypeSupport.instance.hasQqLogin() ? View.VISIBLE : View.GONE);
        sinaView.setVisibility(LoginTypeSupport.instance.hasSinaLogin() ? View.VISIBLE : View.GONE);

        mobileView.setOnClickListener(this);
        wechatView.setOnClickListener(this);
        qqView.setOnClickListener(this);
        sinaView.setOnClickListener(this);
        privacyView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mobileView)
        {
            startActivity(new Intent(this, MobileRegisterActivity.class));
        } else if (v == wechatView)
        {
            ThirdPartyUserService.instance.fetchUserInfo(this, newAuthCallback(LoginMobileBindActivity.TYPE_WECHAT));
        } else if (v == qqView)
        {
            ThirdPartyAuthService.instance.authorize(this, newAuthCallback(LoginMobileBindActivity.TYPE_QQ));
        } else if (v == sinaView)
        {
            ThirdPartyBindService.instance.authorizeBind(this, newAuthCallback(LoginMobileBindActivity.TYPE_SINA));
        } else if (v == privacyView)
        {
            LoginNavigator.instance.openLogin(this);
        }
    }

    /**
     * The authorized account (its openid and access_token) goes on to the mobile binding.
     */
    private com.sd.libcore.utils.FCommonCallback<Map<String, String>> newAuthCallback(final String loginType)
    {
        return new com.sd.libcore.utils.FCommonCallback<Map<String, String>>()
        {
            @Override
            public void onSuccess(Map<String, String> result)
            {
                LoginMobileBindActivity.start(LoginActivity.this, loginType, result.get("openid"), result.get("access_token"));
            }

            @Override
            public void onError(int code, String msg)
            {
                com.obtenor.tmui.common.toast.InteractionToast.showMessage(msg);
            }
        };
    }

    /**
     * What every login way does with the server's answer: a profile that still lacks its nickname,
     * sex or head image is completed first (SupplyInfoActivity); otherwise the user is saved and
     * the login screens close.
     */
    static void onLoginSuccess(Activity activity, Login_commonResponse response)
    {
        final UserModel user = response.getUser_info();
        if (user == null)
        {
            com.obtenor.tmui.common.toast.InteractionToast.showMessage("用户信息为空");
            return;
        }

        UserInfoService.instance.setLoginState(response.getFirst_login() == 1, response.getNew_level());
        if (response.getIs_lack() == 1)
        {
            Intent intent = new Intent(activity, SupplyInfoActivity.class);
            intent.putExtra(SupplyInfoActivity.extraUserModel, user);
            activity.startActivity(intent);
        } else
        {
            UserInfoService.instance.saveUserInfo(activity, user);
            LoginActivityCloser.closeLoginPages();
        }
    }
}
