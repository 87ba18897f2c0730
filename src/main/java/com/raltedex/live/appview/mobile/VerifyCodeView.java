package com.raltedex.live.appview.mobile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.raltedex.live.activity.LiveMobileBindActivity;
import com.raltedex.live.binding.ViewVerifyCodeBinding;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.login.api.LoginApi;
import com.raltedex.live.module.login.model.Settings_mobile_bindingResponse;
import com.raltedex.module_common.b.LegacyView;
import com.obtenor.tmui.common.toast.InteractionToast;

/**
 * The second step of binding or changing the phone number: the code that was sent; verifying the
 * old number leads on to the new number, the other kinds end here.
 */
public class VerifyCodeView extends LegacyView
{
    private final ViewVerifyCodeBinding binding;
    private int type;
    private String mobile;

    public VerifyCodeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        binding = ViewVerifyCodeBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivNext.setOnClickListener(this);
    }

    public void setTypeAndMobile(int type, String mobile)
    {
        this.type = type;
        this.mobile = mobile;
        binding.tvTitle.setText("验证码已发送至" + mobile);
    }

    /** For a change: the old number and its code (already verified). */
    public void setOldMobileAndCode(String oldMobile, String code)
    {
        binding.tvTips.setText("原手机号" + oldMobile);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v != binding.ivNext)
        {
            return;
        }
        final String code = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(code))
        {
            binding.tvTips.setText("请输入验证码");
            return;
        }
        EncryptedResponseCallback<Settings_mobile_bindingResponse> callback = new EncryptedResponseCallback<Settings_mobile_bindingResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (!getActModel().isOk())
                {
                    InteractionToast.showMessage(getActModel().getError());
                    return;
                }
                if (type == LiveMobileBindActivity.TYPE_VERIFY)
                {
                    LiveMobileBindActivity.start(getActivity(), LiveMobileBindActivity.TYPE_CHANGE, mobile, code);
                }
                getActivity().finish();
            }
        };
        if (type == LiveMobileBindActivity.TYPE_VERIFY)
        {
            LoginApi.changeMobile(mobile, code, 2, callback);
        } else if (type == LiveMobileBindActivity.TYPE_CHANGE)
        {
            LoginApi.changeMobile(mobile, code, 4, callback);
        } else
        {
            LoginApi.mobileBinding(mobile, code, callback);
        }
    }
}
