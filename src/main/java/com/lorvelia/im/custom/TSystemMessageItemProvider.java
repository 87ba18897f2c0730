/*
 * Renders system notification messages as centered cards without a portrait, progress or warning
 * icon, and builds their one-line summary. newView inflates the card and stores a ViewHolder as
 * the tag that bindView reads. bindView fills in the avatar, subject, HTML-formatted content,
 * optional description, sent time and a detail link from the message's content object. Tapping the
 * link serializes that object back to JSON with Gson and hands it to
 * TBroadcastHelper.sendNoticeMessage.
 */
package com.lorvelia.im.custom;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorvelia.im.R;
import com.lorvelia.im.custom.message.TSystemMessage;
import com.lorvelia.im.utils.TBroadcastHelper;
import com.lorvelia.supreme.sdk.utils.StringUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = TSystemMessage.class,
        showProgress = false,
        showPortrait = false,
        showWarning = false,
        showSummaryWithName = false,
        centerInHorizontal = true
)
public class TSystemMessageItemProvider extends IContainerItemProvider.MessageProvider<TSystemMessage> {

    /**
     * This is the fallback summary text used when neither a subject nor a description is
     * available.
     */
    private final String PROMPT_MESSAGE_EMPTY = "你好，你有一条通知消息";

    @Override
    public void bindView(View view, int i, TSystemMessage tSystemMessage, UIMessage uiMessage) {
        ViewHolder vh = ((ViewHolder) view.getTag());

        TSystemMessage.MessageContent messageContent = tSystemMessage.getMessageContent();
        // The fields are bound only when the message carries a content object.
        if (messageContent != null) {
            //头像
            vh.ivNotify.setAvatar(messageContent.getSourceImg(), R.drawable.rc_ic_head_notify);
            //标题
            vh.tvTitle.setText(StringUtils.nullToEmpty(messageContent.getSubject()));
            //内容
            vh.tvBody.setText(Html.fromHtml(StringUtils.nullToEmpty(messageContent.getContent())));
            //描述
            if (TextUtils.isEmpty(messageContent.getDes())) {
                // GONE removes the description's space from the card instead of leaving a blank
                // line.
                vh.tvDesc.setVisibility(View.GONE);
            } else {
                vh.tvDesc.setVisibility(View.VISIBLE);
                vh.tvDesc.setText(messageContent.getDes());
            }
            //时间
            vh.tvTime.setText(RongDateUtils.getConversationFormatDate(uiMessage.getSentTime(), view.getContext()));

            //更多
            vh.tvDetail.setVisibility(StringUtils.isEmpty(messageContent.getPageType()) ? View.GONE : View.VISIBLE);
            // The listener is replaced on every bind and captures this message's content, so a
            // recycled card never sends an earlier message's data. It is attached even when the
            // link is hidden, but a GONE view cannot be tapped.
            vh.tvDetail.setOnClickListener(v -> TBroadcastHelper.sendNoticeMessage(new Gson().toJson(messageContent)));
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = View.inflate(context, R.layout.rc_item_sys_msg, null);
        ViewHolder holder = new ViewHolder();
        holder.ivNotify = view.findViewById(R.id.iv_nofity);
        holder.tvTitle = view.findViewById(R.id.tv_title);
        holder.tvBody = view.findViewById(R.id.tv_body);
        holder.tvDesc = view.findViewById(R.id.tv_desc);
        holder.tvTime = view.findViewById(R.id.tv_time);
        holder.tvDetail = view.findViewById(R.id.tv_detail_more);

        // bindView casts this tag back, so every bound view must come from here.
        view.setTag(holder);
        return view;
    }

    @Override
    public Spannable getContentSummary(TSystemMessage data) {
        TSystemMessage.MessageContent messageContent = data.getMessageContent();
        // Traced: subject "A" with des "B" gives "A,B"; only des "B" gives "B"; only subject "A"
        // gives "A"; neither one, or a null content object, keeps the prompt.
        String string = PROMPT_MESSAGE_EMPTY;
        if (messageContent != null) {
            String des = messageContent.getDes();
            String subject = messageContent.getSubject();
            if (!TextUtils.isEmpty(des)) {
                if (!TextUtils.isEmpty(subject)) {
                    string = subject + ",";
                }

                // When the subject is empty, the earlier value is dropped and the description is
                // used alone.
                string = (TextUtils.isEmpty(subject) ? "" : string) + des;
            } else if (!TextUtils.isEmpty(subject)) {
                string = subject;
            }
            string = StringUtils.defaultIfEmpty(string, PROMPT_MESSAGE_EMPTY);
        }

        return new SpannableString(string);
    }

    @Override
    public void onItemClick(View view, int i, TSystemMessage tSystemMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, TSystemMessage tSystemMessage, UIMessage uiMessage) {

    }

    /**
     * The fields are private, but the enclosing provider can still reach them, because Java lets
     * an outer class access an inner class's private members.
     */
    protected class ViewHolder {
        private AsyncImageView ivNotify;
        private TextView tvTitle;
        private TextView tvBody;
        private TextView tvDesc;
        private TextView tvTime;
        private TextView tvDetail;
    }
}
