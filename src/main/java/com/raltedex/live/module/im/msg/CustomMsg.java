package com.raltedex.live.module.im.msg;

import com.google.gson.Gson;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.UserInfoSource;
import com.sd.lib.im.annotation.MsgType;
import com.sd.lib.im.msg.FIMMsgData;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * The app's data in an IM message. It travels as the JSON of the object in a custom element; type
 * is the code of the class's MsgType annotation, by which the receiver finds the class again, and
 * sender is the user who sent it (the logged-in user, for a message made here).
 */
public abstract class CustomMsg implements FIMMsgData<TIMMessage>
{
    static final Gson GSON = new Gson();

    private int type;
    private UserModel sender;

    public CustomMsg()
    {
        final MsgType msgType = getClass().getAnnotation(MsgType.class);
        type = msgType != null ? msgType.type() : -1;
        sender = UserInfoSource.DEFAULT.getLocalUser();
    }

    public int getType()
    {
        return type;
    }

    public UserModel getSender()
    {
        return sender;
    }

    public void setSender(UserModel sender)
    {
        this.sender = sender;
    }

    /**
     * This data as a message of the IM layer (made from its SDK message), or null when it can't be
     * parsed back.
     */
    public com.sd.lib.im.msg.ImMessage parseToMsg()
    {
        final com.sd.lib.im.FIMMsgParser parser = com.sd.lib.im.FIMManager.getInstance().newMsgParser();
        return parser.parse(parseToSDKMsg()) ? parser : null;
    }

    @Override
    public TIMMessage parseToSDKMsg()
    {
        final TIMCustomElem elem = new TIMCustomElem();
        elem.setData(GSON.toJson(this).getBytes(StandardCharsets.UTF_8));
        final TIMMessage msg = new TIMMessage();
        if (msg.addElement(elem) != 0)
        {
            return null;
        }
        return msg;
    }

    @Override
    public void fillData(TIMMessage sdkMsg)
    {
    }

    @Override
    public b getFillDataTask()
    {
        return null;
    }

    @Override
    public String getConversationDescription()
    {
        return "";
    }
}
