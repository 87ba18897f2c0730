/*
 * Base for chat-message view holders that render one message as a single styled line in the
 * tv_content TextView. The final onBindData stores the ImMessage and its CustomMsg payload, clears
 * the reused contentBuilder, lets the subclass's bindMsg append colored pieces through helpers
 * such as appendUser and appendText, then puts the builder into the view. Because customMsg is set
 * before bindMsg runs, helpers like bindSenderClick can read it during binding.
 */
package com.raltedex.module_live.adapter.msg;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.expression.ExpressionUtils;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.api.CurrentUserManager;
import com.raltedex.module_live.span.LargeIconSpan;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;
import com.sd.lib.im.msg.ImMessage;
import com.sd.lib.span.utils.SpanUtil;
import com.sd.lib.utils.res.DensityUtils;
import com.lorvelia.supreme.sdk.utils.StringUtils;

public abstract class BaseMsgHolder extends RecyclerViewHolder<ImMessage> {

    protected ImMessage msgWrapper;
    protected CustomMsg customMsg;
    /**
     * Reused across binds; it is cleared in onBindData so a recycled holder does not keep the
     * previous message's text.
     */
    protected final SpannableStringBuilder contentBuilder = new SpannableStringBuilder();

    public TextView contentView;

    public BaseMsgHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    public void onCreate() {
        // Every layout used with these holders must contain tv_content, otherwise contentView
        // stays null and showContent cannot set text.
        contentView = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public final void onBindData(int position, ImMessage model) {
        msgWrapper = model;
        customMsg = (CustomMsg) msgWrapper.getData();

        // Clearing has to come before bindMsg, since every helper only appends to the builder.
        contentBuilder.clear();

        bindMsg(position, customMsg);
        showContent();
    }

    protected abstract void bindMsg(final int position, final CustomMsg msg);

    /**
     * Adds the sender's part of the line, which is the nickname.
     */
    protected void appendUser(UserModel user) {
        appendNickName(user);
    }

    protected void appendLevel(UserModel user) {
        if (user == null) {
            return;
        }

        int resId = ExpressionUtils.getRankResId(user.getUser_level());
        if (resId == 0) {
            return;
        }

        final LargeIconSpan span = new LargeIconSpan(getAdapter().getContext(), resId);
        SpanUtil.appendSpan(contentBuilder, "level", new Object[]{span});
    }

    protected void appendNickName(UserModel user) {
        if (user == null) {
            return;
        }

        // The nickname goes through defaultIfEmpty with an empty default; an empty result is then
        // skipped by appendText, so the line starts with whatever follows.
        String text = StringUtils.defaultIfEmpty(user.getNick_name(), "") + "";
        int color;
        // The sender's id is compared with the room creator's id to pick the name color;
        // getUser_id must not be null, or this call throws.
        if (user.getUser_id().equals(CurrentUserManager.getInstance().getCreatorId())) {
            color = DensityUtils.getResources().getColor(R.color.live_username_creater);
        } else {
            color = DensityUtils.getResources().getColor(R.color.live_username_viewer);
        }
        appendText(text, color);
    }

    protected void bindSenderClick(View view) {
        bindClick(view, customMsg.getSender());
    }

    protected void bindClick(View view, final UserModel user) {
        if (view == null || user == null) {
            return;
        }

        // Clicks on the content are consumed without any action.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    protected void appendText(String text, int color) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Zero, the int value of fully transparent, is treated as unset and replaced by the viewer
        // text color, so transparent text cannot be requested here.
        if (color == 0) {
            color = DensityUtils.getResources().getColor(R.color.live_msg_text_viewer);
        }

        final ForegroundColorSpan span = new ForegroundColorSpan(color);
        // Each piece gets its own ForegroundColorSpan over only the appended text, so the segments
        // of one line keep separate colors.
        SpanUtil.appendSpan(contentBuilder, text, new Object[]{span});
    }

    protected void showContent() {
        contentView.setText(contentBuilder);
    }
}
