package com.raltedex.live.appview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.raltedex.live.activity.LiveFollowActivity;
import com.raltedex.live.activity.LiveMyFocusActivity;
import com.raltedex.live.binding.UserInfoTabBinding;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.b.LegacyView;

/**
 * The logged-in user's counts on the "me" tab (follows, fans, short videos, lives); follows and
 * fans open their lists.
 */
public class LiveUserInfoTabCommonView extends LegacyView
{
    private final UserInfoTabBinding binding;
    private UserModel user;

    public LiveUserInfoTabCommonView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        binding = UserInfoTabBinding.inflate(LayoutInflater.from(context), this, true);
        binding.myFocusLayout.setOnClickListener(this);
        binding.myFansLayout.setOnClickListener(this);
    }

    public void setData(UserModel user)
    {
        this.user = user;
        if (user == null)
        {
            return;
        }
        binding.focusCount.setText(user.getN_focus_count());
        binding.fansCount.setText(user.getN_fans_count());
        binding.smallVideoNum.setText(user.getWorks_count());
        binding.videoNum.setText(user.getZhibo_count());
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (user == null)
        {
            return;
        }
        Class<?> target = v == binding.myFocusLayout ? LiveFollowActivity.class
                : v == binding.myFansLayout ? LiveMyFocusActivity.class : null;
        if (target != null)
        {
            getActivity().startActivity(new Intent(getActivity(), target).putExtra("extra_user_id", user.getUser_id()));
        }
    }
}
