/*
 * Binds user rows from a shared item layout and hands a search keyword to the nickname view. The
 * itemType set by the caller chooses the trailing icon: a chat icon, a mutual-contact icon, or a
 * check mark driven by each user's own checked flag. A row click flips that flag on the model and
 * reports the click without redrawing the row. keyword and itemType are read at bind time, so
 * changing them affects only rows bound afterward.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.module.common.expression.ExpressionUtils;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.view.KeywordLightTextView;
import com.raltedex.module_main.appview.SelectHeadBodyView;
import com.sd.lib.selectmanager.SelectManager;

public class UserListAdapter extends com.sd.lib.adapter.FSimpleItemRecyclerAdapter<UserModel>
{
    private SelectHeadBodyView.ITEM_TYPE itemType;
    private String keyword;
    /**
     * Select manager over this adapter's data, starting in multi mode and changeable through
     * setSelectMode; binding and clicks in this class use the model's checked flag instead.
     */
    private final SelectManager<UserModel> selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);

    public UserListAdapter(Activity activity)
    {
        super(activity);
        getSelectManager().a(SelectManager.Mode.MULTI);
    }

    public SelectManager<UserModel> getSelectManager()
    {
        return selectManager;
    }

    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<UserModel> holder, int position, UserModel user)
    {
        ImageView civHeadImg = (ImageView) holder.findViewById(R.id.civ_head_img);
        KeywordLightTextView tvNickName = (KeywordLightTextView) holder.findViewById(R.id.tv_nick_name);
        ImageView ivSex = (ImageView) holder.findViewById(R.id.iv_sex);
        ImageView ivRank = (ImageView) holder.findViewById(R.id.iv_rank);
        TextView tvSignature = (TextView) holder.findViewById(R.id.tv_user_sign);
        final ImageView ivCheck = (ImageView) holder.findViewById(R.id.iv_check);
        ImageView ivMutual = (ImageView) holder.findViewById(R.id.iv_mutual);
        ImageView ivChat = (ImageView) holder.findViewById(R.id.iv_chat);
        //头像
        Glide.with(getContext())
                .load(user.getHead_image())
                .apply(new HeadImageOptions())
                .into(civHeadImg);

        // The current keyword, which may be null if setKeyword was never called, is passed to the
        // nickname view on each bind.
        tvNickName.setKeyword(keyword);
        tvNickName.setText(user.getNick_name());
        //性别
        ivSex.setImageResource(ExpressionUtils.getSexIcon(user.getSex()));
        //等级
        ivRank.setImageResource(ExpressionUtils.getRankResId(user.getUser_level()));
        //签名
        tvSignature.setText(user.getSignature());
        // CHAT and CONTACT hide the check mark; any other value, including an unset null type,
        // falls to the check-mark branch.
        if (itemType == SelectHeadBodyView.ITEM_TYPE.CHAT)
        {
            ivCheck.setVisibility(View.GONE);
            ivMutual.setVisibility(View.GONE);
            ivChat.setVisibility(View.VISIBLE);
        } else if (itemType == SelectHeadBodyView.ITEM_TYPE.CONTACT)
        {
            ivCheck.setVisibility(View.GONE);
            ivMutual.setVisibility(View.VISIBLE);
            ivChat.setVisibility(View.GONE);
        } else
        {
            // The check mark reflects the user model's checked flag, not the select manager.
            ivCheck.setSelected(user.isChecked());
            ivCheck.setVisibility(View.VISIBLE);
            ivMutual.setVisibility(View.GONE);
            ivChat.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only the model changes here; the check mark updates the next time this row is
                // bound.
                user.setChecked(!user.isChecked());
                notifyItemClick(user, v);
            }
        });
    }

    public void setItemType(SelectHeadBodyView.ITEM_TYPE type)
    {
        itemType = type;
    }

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    public void setSelectMode(SelectManager.Mode mode)
    {
        getSelectManager().a(mode);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        // Reuses the friend-selection row layout, which holds all three icon slots toggled in
        // onBindData.
        return R.layout.item_room_select_friends;
    }
}
