package com.raltedex.live.activity;

import android.os.Bundle;

import com.raltedex.live.appview.C2cChatView;
import com.raltedex.live.binding.ActLiveChatC2cBinding;
import com.raltedex.live.module.common.activity.CommonActivity;

/**
 * The private conversations of the user (of the people he follows and of others), as a screen.
 */
public class LiveChatC2CActivity extends CommonActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActLiveChatC2cBinding binding = ActLiveChatC2cBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        C2cChatView chatView = new C2cChatView(this, null);
        chatView.setClickListener(new C2cChatView.BackListener()
        {
            @Override
            public void onBackClick()
            {
                finish();
            }
        });
        binding.llContent.addView(chatView);
    }
}
