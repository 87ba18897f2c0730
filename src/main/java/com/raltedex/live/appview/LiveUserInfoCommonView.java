package com.raltedex.live.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.raltedex.live.binding.TabMeInfoThreeBinding;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.module.common.expression.ExpressionUtils;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.b.LegacyView;

/**
 * The logged-in user at the top of the "me" tab: avatar, name, sex, level, VIP, id, signature and
 * authentication.
 */
public class LiveUserInfoCommonView extends LegacyView
{
    private final TabMeInfoThreeBinding binding;

    public LiveUserInfoCommonView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        binding = TabMeInfoThreeBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(App_userinfoActModel model)
    {
        UserModel user = model != null ? model.getUser() : null;
        if (user == null)
        {
            return;
        }
        Glide.with(getContext()).load(user.getHead_image()).apply(new HeadImageOptions()).into(binding.head);
        binding.nickName.setText(user.getNick_name());
        binding.globalMale.setImageResource(ExpressionUtils.getSexIcon(user.getSex()));
        binding.rank.setImageResource(ExpressionUtils.getRankResId(user.getUser_level()));
        binding.vip.setVisibility(user.getIs_vip() == 1 ? VISIBLE : GONE);
        binding.userId.setText(TextUtils.isEmpty(user.getShowId()) ? user.getUser_id() : user.getShowId());
        binding.introduce.setText(user.getSignature());
        binding.vExplainLayout.setVisibility(TextUtils.isEmpty(user.getV_explain()) ? GONE : VISIBLE);
        binding.vExplain.setText(user.getV_explain());
    }
}
