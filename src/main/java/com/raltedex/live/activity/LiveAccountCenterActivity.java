package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.binding.AccountCenterBinding;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.e.UserCache;

/**
 * Account and safety: the phone number bound to the account; binding one, or changing it (after
 * verifying the old one).
 */
public class LiveAccountCenterActivity extends CommonActivity
{
    private AccountCenterBinding binding;

    public static void start(Activity activity)
    {
        activity.startActivity(new Intent(activity, LiveAccountCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = AccountCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.bindMobilephoneLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LiveMobileBindActivity.start(LiveAccountCenterActivity.this,
                        TextUtils.isEmpty(mobile()) ? LiveMobileBindActivity.TYPE_BIND : LiveMobileBindActivity.TYPE_VERIFY);
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        String mobile = mobile();
        binding.bandMobilephone.setText(TextUtils.isEmpty(mobile) ? "未绑定" : mobile);
        binding.safeGrade.setText(TextUtils.isEmpty(mobile) ? "低" : "高");
    }

    private static String mobile()
    {
        UserModel user = UserCache.getUser();
        return user != null ? user.getMobile() : null;
    }
}
