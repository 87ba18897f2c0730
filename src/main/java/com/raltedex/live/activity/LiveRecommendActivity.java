package com.raltedex.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.binding.ActLiveRecommendBinding;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.obtenor.tmui.common.toast.InteractionToast;

/**
 * Names the user who recommended the app: his id is sent to the server.
 */
public class LiveRecommendActivity extends CommonActivity
{
    private ActLiveRecommendBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActLiveRecommendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == binding.submitButton)
        {
            String id = binding.recommendIdInput.getText().toString().trim();
            if (TextUtils.isEmpty(id))
            {
                InteractionToast.showMessage("请输入推荐人ID");
                return;
            }
            CityListApi.requestRecommend(id, new EncryptedResponseCallback<BaseResponse>()
            {
                @Override
                public void onSuccess()
                {
                    if (getActModel().isOk())
                    {
                        finish();
                    }
                }
            });
        }
    }
}
