package com.raltedex.live.module.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.login.R;
import com.raltedex.live.module.login.api.LoginApi;
import com.raltedex.live.module.login.model.Login_commonResponse;
import com.raltedex.live.module.login.model.Login_send_mobile_verifyResponse;

/**
 * Logs in with a mobile number and the code that the server sends to it by SMS; a number that
 * has no account yet gets one.
 */
public class MobileRegisterActivity extends CommonActivity
{
    protected EditText mobileEdit;
    protected EditText codeEdit;
    protected TextView sendCodeView;
    protected TextView submitView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_act_mobile);

        mobileEdit = (EditText) findViewById(R.id.et_mobile);
        codeEdit = (EditText) findViewById(R.id.et_code);
        sendCodeView = (TextView) findViewById(R.id.tv_send_code);
        submitView = (TextView) findViewById(R.id.tv_submit);

        sendCodeView.setOnClickListener(this);
        submitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == sendCodeView)
        {
            sendCode();
        } else if (v == submitView)
        {
            final String mobile = mobileEdit.getText().toString().trim();
            final String code = codeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(mobile))
            {
                com.obtenor.tmui.common.toast.InteractionToast.showMessage("请输入手机号");
            } else if (TextUtils.isEmpty(code))
            {
                com.obtenor.tmui.common.toast.InteractionToast.showMessage("请输入验证码");
            } else
            {
                submit(mobile, code);
            }
        }
    }

    private void sendCode()
    {
        final String mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile))
        {
            com.obtenor.tmui.common.toast.InteractionToast.showMessage("请输入手机号");
            return;
        }
        LoginApi.sendMobileVerify(0, mobile, null, new EncryptedResponseCallback<Login_send_mobile_verifyResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    sendCodeView.setEnabled(false);
                    sendCodeView.setText("已发送");
                }
            }
        });
    }

    /**
     * Logs in with the number and its code.
     */
    protected void submit(String mobile, String code)
    {
        LoginApi.doLogin(mobile, code, new EncryptedResponseCallback<Login_commonResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    LoginActivity.onLoginSuccess(MobileRegisterActivity.this, getActModel());
                }
            }
        });
    }
}
