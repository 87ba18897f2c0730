/*
 * Extends the Rong message list adapter with two changes. After the base binding, an optional
 * express object can add a quick-action bar under each message. The read receipt view is also
 * replaced. In private chats the receipt view is simply shown. In group types with read receipts
 * it shows how many group members have read the message, or an all-read text, and sends a read
 * receipt request.
 */
package com.lorvelia.im.ui.chat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.ui.chat.customize.TBaseExpress;
import com.lorvelia.im.utils.TGroupHelper;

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

/**
 * Describe:会话列表-adapter
 */
public class TConversationAdapter extends MessageListAdapter {

    /**
     * Null until setExpress; while null, no action bar is bound and group read counts are not
     * updated.
     */
    private TBaseExpress express;

    // Layout colours of the read receipt text, saved before the all-read colour is first applied.
    private ColorStateList readReceiptDefaultColors;

    public TConversationAdapter(Context context) {
        super(context);
    }

    /**
     * 设置消息之下的快捷操作栏
     */
    public void setExpress(TBaseExpress express) {
        this.express = express;
        // Rebinds the visible rows so the new bar shows at once.
        notifyDataSetChanged();
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        super.bindView(v, position, data);
        if (express != null) {
            // Relies on the row's tag holding a MessageListAdapter.ViewHolder.
            express.bindExpressView(v, data, (MessageListAdapter.ViewHolder) v.getTag());
        }
    }

    @Override
    protected void bindReadRepeciptView(final TextView view, final Message data) {
        if (allowShowCheckButton(data)) {
            if (Conversation.ConversationType.PRIVATE.equals(data.getConversationType())) {
                view.setVisibility(View.VISIBLE);
            } else if (RongContext.getInstance().isReadReceiptConversationType(data.getConversationType()) && allowReadReceiptRequest(data)) {
                // 判断是否显示已读回执
                if (!TGroupHelper.isOwnerClient()) {
                    view.setVisibility(View.VISIBLE);
                }
                if (data.getReadReceiptInfo() == null) {
                    // Gives a fresh message a receipt info object so the calls below never meet
                    // null.
                    data.setReadReceiptInfo(new ReadReceiptInfo());
                }

                final ReadReceiptInfo readReceiptInfo = data.getReadReceiptInfo();
                if (readReceiptInfo.isReadReceiptMessage()) {
                    // With no express, or a target that is not a TGroup, the text is left as it
                    // was.
                    if (express != null && express.getTargetInfo() instanceof TGroup) {
                        // Counts how many of the users who responded are members of the group; a
                        // result of -1 takes the all-read branch.
                        int exist = ((TGroup) express.getTargetInfo()).countMembersIn(new ArrayList<>(readReceiptInfo.getRespondUserIdList().keySet()));
                        if (exist != -1) {
                            // Restores the layout colours in case this recycled view last showed
                            // the all-read colour.
                            if (readReceiptDefaultColors != null) {
                                view.setTextColor(readReceiptDefaultColors);
                            }
                            view.setText(String.format(view.getResources().getString(R.string.rc_read_receipt_status), exist));
                        } else {
                            if (readReceiptDefaultColors == null) {
                                readReceiptDefaultColors = view.getTextColors();
                            }
                            view.setTextColor(view.getResources().getColor(com.lorvelia.im.R.color.rc_read_receipt_status));
                            view.setText(com.lorvelia.im.R.string.rc_read_receipt_status_allread);
                        }
                    }
                } else {
                    // Not yet a receipt message, so the count starts at zero.
                    if (readReceiptDefaultColors != null) {
                        view.setTextColor(readReceiptDefaultColors);
                    }
                    view.setText(String.format(view.getResources().getString(R.string.rc_read_receipt_status), 0));
                }
                // Sent on every bind that reaches this branch. On success the message is marked,
                // so later binds take the counting branch above; a failure is only logged.
                RongIMClient.getInstance().sendReadReceiptRequest(data, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        data.getReadReceiptInfo().setIsReadReceiptMessage(true);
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
