/*
 * Opens a private chat screen for the user id passed in the launching intent. With no id it shows
 * a toast and closes before any layout is set. Otherwise it inflates its layout, builds a
 * PrivateChatView for that user, closes itself when the view's left click fires, and attaches the
 * view inside the ll_content container.
 */
package com.raltedex.live.module.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.appview.PrivateChatView;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.obtenor.tmui.common.toast.InteractionToast;

public class PrivateChatActivity extends CommonActivity
{
    public static final String EXTRA_USER_ID = "extra_user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        String userId = getIntent().getStringExtra(EXTRA_USER_ID);
        if (TextUtils.isEmpty(userId))
        {
            InteractionToast.showMessage("");
            finish();
            // Returning here keeps the rest of onCreate from running without a user id.
            return;
        }

        setContentView(R.layout.chat_act_private_chat);

        PrivateChatView privateChatView = new PrivateChatView(this, userId);
        privateChatView.setClickListener(new PrivateChatView.OnLeftClickListener()
        {
            @Override
            public void onLeftClick()
            {
                finish();
            }
        });
        privateChatView.setContainer(findViewById(R.id.ll_content));
        privateChatView.attach(true);
    }
}
