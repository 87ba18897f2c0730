/*
 * Extends the RongIM message list adapter so that each bound message view is handed to an optional
 * customizer, and replaces how the read-receipt label is drawn. setCustomizer stores the
 * customizer and rebinds every row. bindView runs the base binding first, so the customizer sees a
 * filled ViewHolder. For read-receipt conversations the label counts how many members of the
 * customizer's TGroup have read a message, and a read-receipt request is sent for that message.
 */
package com.lorvelia.im.ui.chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.ui.chat.customize.BaseCustomize;
import com.lorvelia.im.utils.GroupRoleConfig;

import io.rong.common.RLog;
import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReadReceiptInfo;

import java.util.ArrayList;

public class ConversationAdapter extends MessageListAdapter
{
    /**
     * Null until setCustomizer is called; while it is null, rows get only the base binding and
     * group read counts are not filled in.
     */
    private BaseCustomize customizer;

    public ConversationAdapter(Context context) {
        super(context);
    }

    public void setCustomizer(BaseCustomize customizer)
    {
        this.customizer=customizer;
        notifyDataSetChanged();
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        super.bindView(v, position, data);
        if (null!=this.customizer)
        {
            // The tag is cast to the base adapter's ViewHolder, so this relies on super.bindView
            // having set that tag on v.
            this.customizer.onBindMessage(v,data, (ViewHolder) v.getTag());
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    protected void bindReadRepeciptView(TextView tv, Message message)
    {
        if (allowShowCheckButton(message))
        {
            // In private chats the label is only made visible; its text is not set here.
            if (Conversation.ConversationType.PRIVATE.equals(message.getConversationType()))
            {
                tv.setVisibility(View.VISIBLE);
            }
            else if (RongContext.getInstance().isReadReceiptConversationType(message.getConversationType()) && allowReadReceiptRequest(message))
            {
                // When isCurrentTo8to() is true, visibility is not touched here, so the label
                // keeps whatever state the view already had.
                if (!GroupRoleConfig.isCurrentTo8to())
                {
                    tv.setVisibility(View.VISIBLE);
                }
                // A blank ReadReceiptInfo is attached so the reads below never see null; a new
                // info is not yet a read-receipt message, so it takes the zero-count branch.
                if (message.getReadReceiptInfo() == null) {

                    ReadReceiptInfo readReceiptInfo = new ReadReceiptInfo();
                    message.setReadReceiptInfo(readReceiptInfo);
                }

                final ReadReceiptInfo readReceiptInfo = message.getReadReceiptInfo();

                if (readReceiptInfo.isReadReceiptMessage())
                {
                    if(customizer!=null && customizer.getData() instanceof  TGroup)
                    {
                        TGroup tGroup=(TGroup) customizer.getData();
                        // The responders' user ids, the keys of the respond map, are counted
                        // against the group's members; for example, three responders of whom two
                        // are members give 2, shown through the base status format.
                        int readCount = tGroup.countMembersIn(new ArrayList(readReceiptInfo.getRespondUserIdList().keySet()));
                        if (readCount==-1)
                        {
                            // When countMembersIn returns -1, the all-read text is shown in the
                            // app's status colour instead of a number.
                            tv.setTextColor(tv.getResources().getColor(com.lorvelia.im.R.color.rc_read_receipt_status));
                            tv.setText(com.lorvelia.im.R.string.rc_read_receipt_status_allread);
                        }
                        else
                        {
                            tv.setText(String.format(tv.getResources().getString(R.string.rc_read_receipt_status), readCount));
                        }
                    }
                }
                else
                {
                    tv.setText(String.format(tv.getResources().getString(R.string.rc_read_receipt_status), 0));
                }

                // A request goes out on every bind that reaches this point; on success the info is
                // flagged, so the next bind takes the member-count branch instead of the zero
                // text.
                RongIMClient.getInstance().sendReadReceiptRequest(message, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        message.getReadReceiptInfo().setIsReadReceiptMessage(true);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        RLog.e("TConversationAdapter", "sendReadReceiptRequest failed, errorCode = " + errorCode);
                    }
                });
            }
        }

    }
}
