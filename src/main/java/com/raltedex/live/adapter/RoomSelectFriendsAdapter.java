/*
 * Shows users, each with avatar, nickname, gender icon, level icon and signature, in rows where
 * several can be ticked at once. A select manager tied to this adapter holds which users are
 * selected. Binding a row fills its fields and then sets its check icon from that manager. Tapping
 * a row passes the user to the manager before the item click callback runs.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.module.common.glide.RequestOptionsHeadImage;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.utils.CommonUtils;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.context.FContext;
import com.sd.lib.selectmanager.SelectManager;

public class RoomSelectFriendsAdapter extends FSimpleAdapter<UserModel> {
    /**
     * Selection is kept here rather than in UserModel, so each bind reads a row's check state from
     * this manager.
     */
    private final SelectManager<UserModel> mSelectManager = new FAdapterSelectManager<>(this);

    public RoomSelectFriendsAdapter(Activity activity) {
        super(activity);
        // MULTI mode lets more than one user be selected at the same time.
        getSelectManager().setMode(SelectManager.Mode.MULTI);
    }

    public SelectManager<UserModel> getSelectManager() {
        return mSelectManager;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_room_select_friends;
    }

    @Override
    protected void onUpdateView(int position, View itemView, ViewGroup parent, UserModel model) {
        final ImageView iv_check = get(R.id.iv_check, itemView);
        iv_check.setSelected(getSelectManager().isSelected(model));
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final UserModel model) {
        ImageView civ_head_img = get(R.id.civ_head_img, convertView);
        TextView tv_nick_name = get(R.id.tv_nick_name, convertView);
        ImageView iv_sex = get(R.id.iv_sex, convertView);
        ImageView iv_rank = get(R.id.iv_rank, convertView);
        TextView tv_user_sign = get(R.id.tv_user_sign, convertView);

        // 加载用户头像
        Glide.with(FContext.get())
                .load(model.getHead_image())
                .apply(new RequestOptionsHeadImage())
                .into(civ_head_img);

        tv_nick_name.setText(model.getNick_name());

        // 设置性别
        iv_sex.setImageResource(CommonUtils.getImageGender(model.getSex()));

        // 设置用户等级
        iv_rank.setImageResource(CommonUtils.getImageLevel(model.getUser_level()));

        tv_user_sign.setText(model.getSignature());

        // Runs on every bind so a reused row does not keep the check state of the user it showed
        // before.
        onUpdateView(position, convertView, parent, model);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The manager is told first, so the callback already sees the new selection.
                getSelectManager().performClick(model);
                notifyItemClickCallback(model, view);
            }
        });
    }
}
