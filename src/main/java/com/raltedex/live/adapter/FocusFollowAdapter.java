/*
 * ListView adapter for user rows, each showing an avatar, nickname, signature, sex icon, rank icon
 * and a follow button. The cached user is read once in the constructor; when it is present, the
 * follow button is hidden on that user's own row. Tapping the button calls follow, which sends a
 * follow request and, on an ok response, writes the returned focus state into the row's model and
 * rebinds every row. Whole-row clicks go to an optional ItemClickListener.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_followActModel;
import com.raltedex.live.module.common.expression.ExpressionUtils;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_common.e.UserCache;
import com.sd.lib.adapter.SimpleAdapter;
import com.sd.lib.context.ContextHolder;
import com.sd.lib.utils.ViewFinder;
import com.sd.lib.utils.ViewUtils;

public class FocusFollowAdapter extends SimpleAdapter<UserModel> {

    private ItemClickListener listener;
    /**
     * Captured at construction and not re-read. When it is null, bind skips all follow-button
     * visibility and click setup.
     */
    private UserModel currentUser;

    public FocusFollowAdapter(Activity activity) {
        super(activity);
        currentUser = UserCache.getUser();
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_live_focus_follow;
    }

    @Override
    public void onBindData(final int position, View convertView, ViewGroup parent, final UserModel model) {
        ImageView iv_v_icon = (ImageView) ViewFinder.find(R.id.civ_v_icon, convertView);
        ImageView iv_head_image = (ImageView) ViewFinder.find(R.id.civ_head_image, convertView);
        TextView tv_nick_name = (TextView) ViewFinder.find(R.id.tv_nick_name, convertView);
        TextView tv_signature = (TextView) ViewFinder.find(R.id.tv_signature, convertView);
        ImageView iv_sex = (ImageView) ViewFinder.find(R.id.iv_global_male, convertView);
        ImageView iv_rank = (ImageView) ViewFinder.find(R.id.iv_rank, convertView);
        final TextView cb_focus = (TextView) ViewFinder.find(R.id.cb_focus, convertView);
        View view_stroke_line = ViewFinder.find(R.id.view_stroke_line, convertView);
        // The v icon is hidden on every row.
        ViewUtils.setVisibility(iv_v_icon, View.GONE);
        Glide.with(ContextHolder.get())
                .load(model.getHead_image())
                .apply(new HeadImageOptions())
                .into(iv_head_image);

        tv_nick_name.setText(model.getNick_name());
        tv_signature.setText(model.getSignature());

        // Any sex value above 0 shows an icon chosen by ExpressionUtils, and 0 or below hides it.
        if (model.getSex() > 0) {
            ViewUtils.setVisibility(iv_sex, View.VISIBLE);
            iv_sex.setImageResource(ExpressionUtils.getSexIcon(model.getSex()));
        } else {
            ViewUtils.setVisibility(iv_sex, View.GONE);
        }
        iv_rank.setImageResource(ExpressionUtils.getRankResId(model.getUser_level()));
        // A follow_id above 0 shows the followed text, grey colour and normal background.
        // Otherwise the row shows the follow prompt in the main colour.
        if (model.getFollow_id() > 0) {
            cb_focus.setText(getContext().getString(R.string.followed));
            cb_focus.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_s));
            cb_focus.setBackgroundResource(R.drawable.ic_follow_nor);
        } else {
            cb_focus.setText(getContext().getString(R.string.live_tab_follow_text));
            cb_focus.setTextColor(getContext().getResources().getColor(R.color.res_main_color));
            cb_focus.setBackgroundResource(R.drawable.ic_follow_hl);
        }
        // Only the last row hides its divider. With 5 rows, position 4 hides it.
        if (position == getCount() - 1) {
            ViewUtils.setVisibility(view_stroke_line, View.GONE);
        } else {
            ViewUtils.setVisibility(view_stroke_line, View.VISIBLE);
        }

        if (currentUser != null) {
            if (currentUser.getUser_id().equals(model.getUser_id())) {
                ViewUtils.setVisibility(cb_focus, View.GONE);
            } else {
                ViewUtils.setVisibility(cb_focus, View.VISIBLE);
            }
            // The listener is set again on every bind so that a recycled row acts on its current
            // model.
            cb_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    follow(model);
                }
            });
        }
        // Only rows bound after a listener is registered get a click handler, because registering
        // the listener does not rebind existing rows.
        if (listener != null) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(model, position);
                }
            });
        }

    }

    private void follow(final UserModel model) {
        // Mutates the row's model in place: follow_id takes the response's has_focus, so a value
        // above 0 makes the next bind show the followed style. A response that is not ok changes
        // nothing.
        CityListApi.requestFollow(model.getUser_id(), 0, new EncryptedResponseCallback<App_followActModel>() {
            @Override
            public void onSuccess() {
                if (getActModel().isOk()) {
                    model.setFollow_id(getActModel().getHas_focus());
                    notifyDataSetChanged();
                }
            }
        });
    }

    // 点击事件传递
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(UserModel model, int position);
    }
}
