package com.raltedex.live.appview.mobile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.raltedex.live.activity.LiveMobileBindActivity;
import com.raltedex.live.activity.LiveVerifyCodeActivity;
import com.raltedex.live.binding.InputMobileBinding;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.login.api.LoginApi;
import com.raltedex.live.module.login.model.Login_send_mobile_verifyResponse;
import com.raltedex.live.module.login.model.Settings_mobile_bindingResponse;
import com.raltedex.module_common.b.LegacyView;
import com.obtenor.tmui.common.toast.InteractionToast;

/**
 * The first step of binding or changing the phone number: the number, then a code is sent to it
 * and the code screen opens. To bind (or reset) the code goes to the new number; to change, first
 * to the old number (verify), then, with the old number's code, to the new one.
 */
public class InputMobileView extends LegacyView
{
    private final InputMobileBinding binding;
    private int type;
    private String oldMobile;
    private String oldCode;

    public InputMobileView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        binding = InputMobileBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivNext.setOnClickListener(this);
    }

    public void setType(int type)
    {
        this.type = type;
        binding.tvTitle.setText(type == LiveMobileBindActivity.TYPE_CHANGE ? "请输入新手机号"
                : type == LiveMobileBindActivity.TYPE_VERIFY ? "请输入原手机号" : "绑定手机号");
    }

    /** The old number and the code that verified it, for a change. */
    public void setMobileAndCode(String mobile, String code)
    {
        this.oldMobile = mobile;
        this.oldCode = code;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v != binding.ivNext)
        {
            return;
        }
        final String mobile = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile))
        {
            binding.tvTips.setText("请输入手机号");
            return;
        }
        if (type == LiveMobileBindActivity.TYPE_CHANGE || type == LiveMobileBindActivity.TYPE_VERIFY)
        {
            // the code goes to the old number (step 1) or to the new one (step 3)
            int step = type == LiveMobileBindActivity.TYPE_VERIFY ? 1 : 3;
            LoginApi.changeMobile(mobile, null, step, new EncryptedResponseCallback<Settings_mobile_bindingResponse>()
            {
                @Override
                public void onSuccess()
                {
                    onCodeSent(getActModel(), mobile);
                }
            });
        } else
        {
            LoginApi.sendMobileVerify(0, mobile, null, new EncryptedResponseCallback<Login_send_mobile_verifyResponse>()
            {
                @Override
                public void onSuccess()
                {
                    onCodeSent(getActModel(), mobile);
                }
            });
        }
    }

    private void onCodeSent(BaseResponse response, String mobile)
    {
        if (!response.isOk())
        {
            InteractionToast.showMessage(response.getError());
            return;
        }
        if (type == LiveMobileBindActivity.TYPE_CHANGE)
        {
            LiveVerifyCodeActivity.startWithOldMobile(getActivity(), type, oldMobile, oldCode, mobile);
        } else
        {
            LiveVerifyCodeActivity.start(getActivity(), type, mobile);
        }
        getActivity().finish();
    }
}
