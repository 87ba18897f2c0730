/*
 * Renders group notice messages (TGroupNoticeMsg) in the RongIM chat list. newView inflates the
 * item layout and caches its two TextViews in a NoticeHolder stored as the view's tag. bindView
 * reads that tag back for each message, picks a bubble by direction and fills the text. The
 * conversation list summary is a fixed label that does not depend on the message.
 */
package com.lorvelia.im.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvelia.im.custom.message.TGroupNoticeMsg;

import io.rong.imkit.R;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = TGroupNoticeMsg.class, showReadState = true)
public class NoticeProvider extends IContainerItemProvider.MessageProvider<TGroupNoticeMsg> {

    @Override
    public Spannable getContentSummary(TGroupNoticeMsg data) {
        return new SpannableString("[ 群公告 ]");
    }

    @Override
    public void onItemClick(View view, int position, TGroupNoticeMsg content, UIMessage message) {

    }

    @Override
    public void bindView(View v, int position, TGroupNoticeMsg content, UIMessage message) {
        // The cast relies on newView having stored a NoticeHolder as this view's tag.
        NoticeHolder noticeHolder = (NoticeHolder) v.getTag();

        // Sent messages get the right bubble and received ones the left bubble; both branches set
        // it because item views are reused across messages.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            v.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            v.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        noticeHolder.content.setText(content.notice);
        // The header is fixed text; only the body comes from the message.
        noticeHolder.title.setText("# 群公告 #");
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(com.lorvelia.im.R.layout.rc_item_group_noticemessage, null);
        NoticeHolder holder = new NoticeHolder();
        holder.title = view.findViewById(com.lorvelia.im.R.id.im_custom_title);
        holder.content = view.findViewById(com.lorvelia.im.R.id.im_custom_content);
        view.setTag(holder);
        return view;
    }

    public static class NoticeHolder {
        TextView title;
        TextView content;
    }
}
