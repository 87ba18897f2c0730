/*
 * Text chat message that round-trips through TIMMessage. parseToSDKMsg builds the base message and
 * appends a TIMTextElem holding the text when LiveModuleHelper.getHasDirtyWords() returns 1.
 * fillData reverses this, restoring text from the message's text element when one exists.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.live.module.imsdk.impl.MessageElements;
import com.sd.lib.im.annotation.MsgType;
import com.sd.libcore.utils.LogUtil;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

@MsgType(type = 0)
public class CustomMsgText extends CustomMsg implements LiveMsg {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public TIMMessage parseToSDKMsg() {
        TIMMessage msg = super.parseToSDKMsg();
        // The element is added only in that mode and only when the base conversion produced a
        // message; otherwise msg is returned as is, possibly null.
        if (LiveModuleHelper.getHasDirtyWords() == 1) {
            if (msg != null) {
                // 附加文本元素
                TIMTextElem elem = new TIMTextElem();
                elem.setText(text);
                // The result of addElement is logged, not checked, so a failed add still returns
                // the message.
                LogUtil.log("CustomMsgText add TIMTextElem:" + msg.addElement(elem));
            }
        }
        return msg;
    }

    @Override
    public void fillData(TIMMessage msg) {
        super.fillData(msg);
        MessageElements elements = new MessageElements(msg);
        // Without a text element, text keeps the value it had after super.fillData.
        if (elements.textElem != null) {
            setText(elements.textElem.getText());
        }
    }

    @Override
    public int getLiveMsgType() {
        // Live message type 0, the same number as its @MsgType.
        return 0;
    }
}
