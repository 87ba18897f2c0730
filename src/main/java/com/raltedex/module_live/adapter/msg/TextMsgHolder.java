/*
 * Renders a chat line as the sender's nickname followed by the message text, colored by whether
 * the sender is the room creator. Subclasses can keep this layout and change only the text by
 * overriding getMessageText, as PopMsgHolder does, or replace bindMsg altogether.
 */
package com.raltedex.module_live.adapter.msg;

import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgText;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.api.CurrentUserManager;
import com.sd.lib.utils.res.DensityUtils;

public class TextMsgHolder extends BaseMsgHolder {

    public TextMsgHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    protected void bindMsg(int position, CustomMsg msg) {
        appendUser(msg.getSender());

        int color;
        // Same creator check as appendNickName: a matching user id picks the creator text color
        // and anything else the viewer color. A null sender or id throws.
        if (msg.getSender().getUser_id().equals(CurrentUserManager.getInstance().getCreatorId())) {
            color = DensityUtils.getResources().getColor(R.color.live_msg_text_creater);
        } else {
            color = DensityUtils.getResources().getColor(R.color.live_msg_text_viewer);
        }

        appendText(getMessageText(), color);
        bindSenderClick(contentView);
    }

    protected String getMessageText() {
        // The default expects a CustomMsgText payload; subclasses bound to other payload types
        // override this or bindMsg.
        final CustomMsgText msgReal = (CustomMsgText) customMsg;
        return msgReal.getText();
    }
}
