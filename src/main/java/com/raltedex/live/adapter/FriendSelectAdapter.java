/*
 * Binds friend rows for a list-style adapter that reuses convertView, with several friends
 * selectable at once. A full bind fills avatar, nickname, sex and level icons, and signature, then
 * refreshes the check mark. The lighter onUpdateView path refreshes only the check mark. The check
 * mark's state is read from the shared select manager, and a row click hands the friend model to
 * the manager before notifying item-click listeners.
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
import com.sd.lib.selectmanager.SelectManager;

public class FriendSelectAdapter extends com.sd.lib.adapter.FSimpleAdapter
{
    /**
     * Select manager tied to this adapter's data; the constructor sets it to multi mode, and
     * bindCheck reads it on every bind.
     */
    private final SelectManager<UserModel> selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, Object model)
    {
        bindUserView(position, convertView, parent, (UserModel) model);
    }

    @Override
    protected void onUpdateView(int position, View convertView, ViewGroup parent, Object model)
    {
        // Partial refresh path: only the check icon is rebound, so the avatar load and the text
        // fields are not repeated.
        bindCheck(position, convertView, parent, (UserModel) model);
    }

    public FriendSelectAdapter(Activity activity)
    {
        super(activity);

        //选择模式为多选
        getSelectManager().a(SelectManager.Mode.MULTI);
    }

    public SelectManager<UserModel> getSelectManager()
    {
        return selectManager;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return R.layout.item_room_select_friends;
    }

    protected void bindCheck(int position, View convertView, ViewGroup parent, UserModel model)
    {
        final ImageView ivCheck = (ImageView) get(R.id.iv_check, convertView);
        // The icon's selected state mirrors the manager result for this model, which lets the
        // drawable's selected state switch the check image.
        ivCheck.setSelected(getSelectManager().a(model));
    }

    public void bindUserView(final int position, View convertView, ViewGroup parent, final UserModel model)
    {
        // Views are fetched by id from convertView on every full bind through the base adapter's
        // get helper.
        ImageView civHeadImg = (ImageView) get(R.id.civ_head_img, convertView);
        TextView tvNickName = (TextView) get(R.id.tv_nick_name, convertView);
        ImageView ivSex = (ImageView) get(R.id.iv_sex, convertView);
        ImageView ivRank = (ImageView) get(R.id.iv_rank, convertView);
        TextView tvSignature = (TextView) get(R.id.tv_user_sign, convertView);
        //头像
        Glide.with(com.sd.lib.context.FContext.get())
                .load(model.getHead_image())
                .apply(new HeadImageOptions())
                .into(civHeadImg);
        tvNickName.setText(model.getNick_name());
        //性别
        ivSex.setImageResource(ExpressionUtils.getSexIcon(model.getSex()));
        //等级
        ivRank.setImageResource(ExpressionUtils.getRankResId(model.getUser_level()));
        //签名
        tvSignature.setText(model.getSignature());

        // Reuses bindCheck so full and partial binds draw the check mark the same way.
        bindCheck(position, convertView, parent, model);

        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The model, not the position, is passed to the manager, and the click is reported
                // to listeners only after that call.
                getSelectManager().b(model);
                notifyItemClick(model, v);
            }
        });
    }
}
