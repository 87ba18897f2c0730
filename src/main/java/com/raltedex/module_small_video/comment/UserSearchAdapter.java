/*
 * Binds users from a search result to rows showing an avatar, nickname, ID, fan count and a follow
 * button. The button is styled from has_focus and hidden on the signed-in user's own row. Taps on
 * the follow button go to an optional OnFocusClickListener, and taps on the row go through the
 * adapter's item-click notification. The divider is hidden on the row that is last when it is
 * bound. The signed-in user is read once in the constructor and used for every bind after that.
 */
package com.raltedex.module_small_video.comment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.e.UserCache;
import com.sd.lib.adapter.LayoutRecyclerAdapter;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;
import com.sd.lib.context.ContextHolder;
import com.sd.lib.utils.ViewUtils;

/**
 * User search results
 */
public class UserSearchAdapter extends LayoutRecyclerAdapter<UserModel>
{
    /**
     * Receives the user that was tapped and its position at the time the row was bound.
     */
    public interface OnFocusClickListener
    {
        void onFocusClick(UserModel userModel, int position);
    }

    private OnFocusClickListener listener;
    /**
     * Read from UserCache once, when the adapter is constructed. It is null when no user is
     * cached.
     */
    private UserModel currentUser;

    public UserSearchAdapter(Activity act)
    {
        super(act);
        currentUser = UserCache.getUser();
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.smv_item_search_user;
    }

    @Override
    public void onBindData(RecyclerViewHolder<UserModel> holder, final int position, final UserModel model)
    {
        ImageView mIvVip = (ImageView) holder.findViewById(R.id.civ_v_icon);
        ImageView mIvHeadImage = (ImageView) holder.findViewById(R.id.civ_head_image);
        TextView mTvNickName = (TextView) holder.findViewById(R.id.tv_nick_name);
        TextView mTvId = (TextView) holder.findViewById(R.id.tv_id);
        TextView mTvFans = (TextView) holder.findViewById(R.id.tv_fans);
        TextView tv_focus = (TextView) holder.findViewById(R.id.cb_focus);
        View view = holder.findViewById(R.id.view_stroke_line);

        // The VIP icon is hidden on every row.
        ViewUtils.setVisibility(mIvVip, View.GONE);

        Glide.with(ContextHolder.get()).load(model.getHead_image()).apply(new HeadImageOptions()).into(mIvHeadImage);
        mTvNickName.setText(model.getNick_name());
        mTvId.setText("ID : " + String.valueOf(model.getShowId()));
        mTvFans.setText(mTvFans.getContext().getString(R.string.msg_fan) + " : " + String.valueOf(model.getFans_count()));
        // A has_focus value of 1 gives the gray "followed" style. Any other value gives the
        // highlighted "follow" style.
        if (model.getHas_focus() == 1)
        {
            tv_focus.setText(getContext().getString(R.string.followed));
            tv_focus.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_s));
            tv_focus.setBackgroundResource(R.drawable.ic_follow_nor);
        } else
        {
            tv_focus.setText(getContext().getString(R.string.live_tab_follow_text));
            tv_focus.setTextColor(getContext().getResources().getColor(R.color.res_main_color));
            tv_focus.setBackgroundResource(R.drawable.ic_follow_hl);
        }

        // Hides the divider only on the last row. For example, with 5 items the row at position 4
        // has no divider and positions 0 to 3 show one.
        if (position == getItemCount() - 1)
        {
            ViewUtils.setVisibility(view, View.GONE);
        } else
        {
            ViewUtils.setVisibility(view, View.VISIBLE);
        }

        // With no cached user, this bind neither sets the follow button's visibility nor attaches
        // its click listener.
        if (currentUser != null)
        {
            // The button is hidden only when the row's user_id equals the signed-in user's, so no
            // one is offered a follow button for themselves.
            if (currentUser.getUser_id().equals(model.getUser_id()))
            {
                ViewUtils.setVisibility(tv_focus, View.GONE);
            } else
            {
                ViewUtils.setVisibility(tv_focus, View.VISIBLE);
            }

            tv_focus.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Taps do nothing until setListener has supplied a listener.
                    if (listener == null)
                    {
                        return;
                    }

                    // The position passed on is the one captured when this row was bound.
                    listener.onFocusClick(model, position);
                }
            });
        }


        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                notifyItemClick(model, v);
            }
        });
    }


    public void setListener(OnFocusClickListener listener)
    {
        this.listener = listener;
    }
}
