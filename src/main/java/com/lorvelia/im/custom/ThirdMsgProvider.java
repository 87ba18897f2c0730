/*
 * Renders TCommonMsgThird messages as a centred card with an image, a title, a description and a
 * remark, without portrait, progress or warning. newView inflates the layout and stores a
 * ThirdViewHolder in the tag. bindCard fills all four parts from the message with no emptiness
 * checks. The summary is the title, and a tap opens the message through IMRouter with its own
 * msgType as the action.
 */
package com.lorvelia.im.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvelia.im.R;
import com.lorvelia.im.custom.message.TCommonMsgThird;
import com.lorvelia.im.ui.IMRouter;
import com.lorvelia.supreme.sdk.utils.StringUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

/**
 * Uses a centred layout for TCommonMsgThird content, and the summary is shown without the sender's
 * name.
 */
@ProviderTag(centerInHorizontal = true, showSummaryWithName = false,
        messageContent = TCommonMsgThird.class, showProgress = false, showWarning = false, showPortrait = false)
public class ThirdMsgProvider extends IContainerItemProvider.MessageProvider {

    @Override
    public void bindView(View v, int position, MessageContent data, UIMessage message) {
        bindCard(v, position, (TCommonMsgThird) data, message);
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return buildSummary((TCommonMsgThird) data);
    }

    @Override
    public void onItemClick(View view, int position, MessageContent messageContent, UIMessage message) {
        openMessage(view, position, (TCommonMsgThird) messageContent, message);
    }

    @Override
    public void onItemLongClick(View view, int position, MessageContent messageContent, UIMessage message) {
        handleLongClick(view, position, (TCommonMsgThird) messageContent, message);
    }

    @Override
    public View newView(Context context, ViewGroup parent) {
        // The layout is inflated without a parent, so root layout attributes are not applied here.
        View v = LayoutInflater.from(context).inflate(R.layout.rc_item_pic_message, null);
        ThirdViewHolder holder = new ThirdViewHolder();
        holder.avatar = (AsyncImageView) v.findViewById(R.id.iv_header);
        holder.titleView = (TextView) v.findViewById(R.id.tv_title);
        holder.descView = (TextView) v.findViewById(R.id.tv_desc);
        holder.remarkView = (TextView) v.findViewById(R.id.tv_remark);
        v.setTag(holder);
        return v;
    }

    public void bindCard(View v, int position, TCommonMsgThird data, UIMessage message) {
        ThirdViewHolder holder = (ThirdViewHolder) v.getTag();

        // The image loads from coverUrl, with 0 passed as the default resource.
        holder.avatar.setAvatar(data.coverUrl, 0);
        // The title and description come through getters, while coverUrl and source are read
        // directly as fields.
        holder.titleView.setText(data.getTitle());
        holder.descView.setText(data.getCoverInfo());
        holder.remarkView.setText(data.source);
    }

    public Spannable buildSummary(TCommonMsgThird data) {

        // A null title yields an empty summary.
        return new SpannableString(StringUtils.nullToEmpty(data.title));
    }


    public void openMessage(View view, int position, TCommonMsgThird data, UIMessage uiMessage) {
        // Both the action and the payload come from the message: its msgType and its JSON form.
        IMRouter.startWithAction(view.getContext(), data.msgType, data.toJson());
    }

    public void handleLongClick(View view, int position, TCommonMsgThird data, UIMessage uiMessage) {

    }

    static class ThirdViewHolder {

        AsyncImageView avatar;
        TextView titleView;
        TextView descView;
        TextView remarkView;
    }

}
