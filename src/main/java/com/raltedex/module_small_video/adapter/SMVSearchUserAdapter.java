/*
 * Binds a list of users from a search into rows that show the avatar, nickname, ID, fan count and
 * a follow button styled by follow state. The logged-in user is read once, when the adapter is
 * built, and is used to hide the follow button on the row that is that user's own. Follow-button
 * taps go to an optional CallBack with the row's model and position. Taps on the whole row go
 * through the base adapter's item-click notification.
 */
package com.raltedex.module_small_video.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.module.common.glide.RequestOptionsHeadImage;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FViewUtil;

public class SMVSearchUserAdapter extends FSimpleRecyclerAdapter<UserModel> {
    //自己的model
    private UserModel user = UserModelDao.query();

    public SMVSearchUserAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.smv_item_search_user;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<UserModel> holder, final int position, final UserModel model) {
        // The verified icon is hidden on every row, whatever the model holds.
        FViewUtil.setVisibility(((ImageView) holder.findViewById(R.id.civ_v_icon)), View.GONE);
        ImageView civ_head_image = holder.findViewById(R.id.civ_head_image);
        TextView tv_nick_name = holder.findViewById(R.id.tv_nick_name);
        TextView tv_id = holder.findViewById(R.id.tv_id);
        TextView tv_fans = holder.findViewById(R.id.tv_fans);
        TextView cb_focus = holder.findViewById(R.id.cb_focus);
        View view_stroke_line = holder.findViewById(R.id.view_stroke_line);
        Glide.with(FContext.get())
                .load(model.getHead_image())
                .apply(new RequestOptionsHeadImage())
                .into(civ_head_image);
        tv_nick_name.setText(model.getNick_name());
        tv_id.setText("ID : " + model.getShowId());
        tv_fans.setText(tv_fans.getContext().getString(R.string.msg_fan) + " : " + model.getFans_count());
        // Only the value 1 counts as followed. Any other value shows the follow-prompt text,
        // colour and background.
        if (model.getHas_focus() == 1) {
            cb_focus.setText(getContext().getString(R.string.followed));
            cb_focus.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_s));
            cb_focus.setBackgroundResource(R.drawable.ic_follow_nor);
        } else {
            cb_focus.setText(getContext().getString(R.string.live_tab_follow_text));
            cb_focus.setTextColor(getContext().getResources().getColor(R.color.res_main_color));
            cb_focus.setBackgroundResource(R.drawable.ic_follow_hl);
        }

        // This hides the divider under the last row only: with 5 items, position 4 has no line.
        // Both branches set visibility, because a recycled view may still carry the other state.
        if (position == getItemCount() - 1) {
            FViewUtil.setVisibility(view_stroke_line, View.GONE);
        } else {
            FViewUtil.setVisibility(view_stroke_line, View.VISIBLE);
        }

        if (user != null) {
            // The logged-in user's id is the receiver of equals, so it must be non-null here.
            if (user.getUser_id().equals(model.getUser_id())) {
                //是自己
                FViewUtil.setVisibility(cb_focus, View.GONE);
            } else {
                FViewUtil.setVisibility(cb_focus, View.VISIBLE);

            }
            cb_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is ignored while no CallBack is set. The position passed is the one
                    // captured when this row was bound.
                    if (mCallBack == null) return;
                    mCallBack.clickFocus(model, position);
                }
            });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClick(model, v);
            }
        });
    }

    public interface CallBack {
        void clickFocus(UserModel model, int position);
    }

    private CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}
