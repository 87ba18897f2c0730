package com.raltedex.live.appview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.activity.LiveFollowActivity;
import com.raltedex.live.activity.LiveMyFocusActivity;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.binding.UserHomeTabBinding;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.expression.ExpressionUtils;
import com.raltedex.live.module.common.model.UserModel;

/**
 * The summary of a user on his home page: name, sex, level, VIP, id, follows, fans, diamonds given,
 * his authentication, his shop, and the way into his live when he is live.
 */
public class LiveUserHomeTabCommonView extends com.sd.libcore.view.FAppView
{
    private UserHomeTabBinding binding;
    private UserModel user;
    private LiveRoomModel video;

    public LiveUserHomeTabCommonView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        binding = UserHomeTabBinding.inflate(android.view.LayoutInflater.from(context), this, true);
        binding.myFocusLayout.setOnClickListener(this);
        binding.myFansLayout.setOnClickListener(this);
        binding.storeLayout.setOnClickListener(this);
        binding.broadcastEntranceLayout.setOnClickListener(this);
    }

    /** Shows the user; isSelf hides what only others see and shows the edit entry; video is his live. */
    public void setData(UserModel user, boolean isSelf, LiveRoomModel video)
    {
        this.user = user;
        this.video = video;
        if (user == null)
        {
            return;
        }
        binding.nickName.setText(user.getNick_name());
        binding.globalMale.setImageResource(ExpressionUtils.getSexIcon(user.getSex()));
        binding.rank.setImageResource(ExpressionUtils.getRankResId(user.getUser_level()));
        binding.vip.setVisibility(user.getIs_vip() == 1 ? VISIBLE : GONE);
        binding.userIdText.setText(TextUtils.isEmpty(user.getShowId()) ? user.getUser_id() : user.getShowId());
        binding.focusCount.setText(user.getN_focus_count());
        binding.fansCount.setText(user.getN_fans_count());
        binding.useDiamond.setText(user.getN_use_diamonds());
        binding.vExplainLayout.setVisibility(TextUtils.isEmpty(user.getV_explain()) ? GONE : VISIBLE);
        binding.vExplainText.setText(user.getV_explain());
        binding.storeLayout.setVisibility(user.getIs_show_shop() == 1 ? VISIBLE : GONE);
        binding.editLayout.setVisibility(isSelf ? VISIBLE : GONE);
        boolean live = !isSelf && video != null && video.getLive_in() == 1;
        binding.broadcastEntranceLayout.setVisibility(live ? VISIBLE : GONE);
        binding.broadcastEntranceText.setText(live ? "正在直播" : "");
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (user == null)
        {
            return;
        }
        if (v == binding.myFocusLayout)
        {
            openList(LiveFollowActivity.class);
        } else if (v == binding.myFansLayout)
        {
            openList(LiveMyFocusActivity.class);
        } else if (v == binding.storeLayout)
        {
            if (!TextUtils.isEmpty(user.getTwo_level_store()))
            {
                LiveWebViewActivity.start(getActivity(), user.getTwo_level_store(), false, false, "");
            }
        } else if (v == binding.broadcastEntranceLayout)
        {
            if (video != null)
            {
                LiveModuleHelper.enterLiveRoom(video, getActivity());
            }
        }
    }

    private void openList(Class<?> activityClass)
    {
        Intent intent = new Intent(getActivity(), activityClass);
        intent.putExtra("extra_user_id", user.getUser_id());
        getActivity().startActivity(intent);
    }
}
