/*
 * Lists UserModel friends in item_room_select_friends rows showing head image, nickname with the
 * current keyword, sex and rank icons and signature, and tracks choices in an
 * FAdapterDataSelectManager given MULTI in the constructor. itemType picks the row's trailing
 * icon: CHAT shows the chat icon, CONTACT the mutual icon, and any other value shows the check
 * view, selected by what the manager returns for the model. setItemType, setKeyword and setMode
 * only store or forward values, so rows change at their next bind.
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

/**
 * 选择朋友适配器
 */
public class SelectFriendsAdapter extends com.sd.lib.adapter.FSimpleItemRecyclerAdapter<UserModel>
{
    private final SelectManager<UserModel> selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);

    /**
     * 条目类型
     */
    private SelectHeadBodyView.ITEM_TYPE itemType;
    /**
     * 搜索关键字
     */
    private String keyword;

    public SelectManager<UserModel> getSelectManager()
    {
        return selectManager;
    }

    public SelectFriendsAdapter(Activity activity)
    {
        super(activity);

        getSelectManager().a(SelectManager.Mode.MULTI);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.item_room_select_friends;
    }

    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<UserModel> holder, int position, final UserModel model)
    {
        ImageView circleHeadView = holder.findViewById(R.id.civ_head_img);
        KeywordLightTextView tvUserName = holder.findViewById(R.id.tv_nick_name);
        ImageView ivSex = holder.findViewById(R.id.iv_sex);
        ImageView iv_rank = holder.findViewById(R.id.iv_rank);
        TextView tvSign = holder.findViewById(R.id.tv_user_sign);
        ImageView ivCheck = holder.findViewById(R.id.iv_check);
        ImageView ivMutual = holder.findViewById(R.id.iv_mutual);
        ImageView ivChat = holder.findViewById(R.id.iv_chat);

        Glide.with(com.sd.lib.context.FContext.get())
                .load(model.getHead_image())
                .apply(new HeadImageOptions())
                .into(circleHeadView);

        // setKeyword runs before setText on every bind, so each row gets the adapter's current
        // keyword, which is null until setKeyword is called.
        tvUserName.setKeyword(keyword);
        tvUserName.setText(model.getNick_name());
        ivSex.setImageResource(ExpressionUtils.getSexIcon(model.getSex()));
        iv_rank.setImageResource(ExpressionUtils.getRankResId(model.getUser_level()));
        tvSign.setText(model.getSignature());

        // Enum constants are compared by identity, and a null itemType matches neither CHAT nor
        // CONTACT, so it falls through to the selectable branch.
        if (itemType == SelectHeadBodyView.ITEM_TYPE.CHAT)
        {
            //聊天（不能选择）
            ivCheck.setVisibility(View.GONE);
            ivMutual.setVisibility(View.GONE);
            ivChat.setVisibility(View.VISIBLE);
        } else if (itemType == SelectHeadBodyView.ITEM_TYPE.CONTACT)
        {
            //联系人（不能选择）
            ivCheck.setVisibility(View.GONE);
            ivMutual.setVisibility(View.VISIBLE);
            ivChat.setVisibility(View.GONE);
        } else
        {
            //可以选择
            ivCheck.setSelected(getSelectManager().a(model));
            ivCheck.setVisibility(View.VISIBLE);
            ivMutual.setVisibility(View.GONE);
            ivChat.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The manager gets the model and the negation of what a(model) currently returns,
                // and then notifyItemClick runs; CHAT and CONTACT rows take this same path even
                // though their check view is hidden.
                getSelectManager().a(model, !getSelectManager().a(model));
                notifyItemClick(model, v);
            }
        });
    }

    public void setItemType(SelectHeadBodyView.ITEM_TYPE itemType)
    {
        this.itemType = itemType;
    }

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    /**
     * Passes the given mode to the manager through the same call the constructor uses for MULTI.
     */
    public void setMode(SelectManager.Mode mode)
    {
        getSelectManager().a(mode);
    }
}
