package com.raltedex.live.module.imsdk.impl;

import com.google.gson.Gson;
import com.sd.lib.im.conversation.FIMConversation;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.im.msg.FIMMsgState;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * An IM message of the Tencent IM SDK, parsed: its data is the JSON of its custom element, whose
 * "type" names the data class.
 */
public class TIMMessageData extends com.sd.lib.im.FIMMsgParser<TIMMessage>
{
    private static final Gson GSON = new Gson();

    /**
     * The SDK message.
     */
    public TIMMessage conversation()
    {
        return getSDKMsg();
    }

    private static String json(TIMMessage sdkMsg)
    {
        final MessageElements elements = new MessageElements(sdkMsg);
        if (elements.customElem == null || elements.customElem.getData() == null)
        {
            return null;
        }
        return new String(elements.customElem.getData(), StandardCharsets.UTF_8);
    }

    @Override
    protected int parseDataType(TIMMessage sdkMsg)
    {
        final String json = json(sdkMsg);
        if (json == null)
        {
            return -1;
        }
        try
        {
            return new JSONObject(json).optInt("type", -1);
        } catch (Exception e)
        {
            return -1;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected FIMMsgData<TIMMessage> parseData(TIMMessage sdkMsg, Class<? extends FIMMsgData> clazz)
    {
        return GSON.fromJson(json(sdkMsg), clazz);
    }

    @Override
    protected FIMConversation parseConversation(TIMMessage sdkMsg)
    {
        final TIMConversation conversation = sdkMsg.getConversation();
        if (conversation == null)
        {
            return new FIMConversation(sdkMsg.getSender(), FIMConversationType.C2C, 0);
        }
        final FIMConversationType type = conversation.getType() == TIMConversationType.Group
                ? FIMConversationType.Group : FIMConversationType.C2C;
        return new FIMConversation(conversation.getPeer(), type, conversation.getUnreadMessageNum());
    }

    @Override
    protected boolean parseIsSelf(TIMMessage sdkMsg)
    {
        return sdkMsg.isSelf();
    }

    @Override
    protected long parseTimestamp(TIMMessage sdkMsg)
    {
        return sdkMsg.timestamp() * 1000;
    }

    @Override
    protected FIMMsgState parseState(TIMMessage sdkMsg)
    {
        switch (sdkMsg.status())
        {
            case Sending:
                return FIMMsgState.Sending;
            case SendSucc:
                return FIMMsgState.SendSuccess;
            case SendFail:
                return FIMMsgState.SendFail;
            default:
                return FIMMsgState.None;
        }
    }

    @Override
    protected boolean onRemove(TIMMessage sdkMsg)
    {
        return sdkMsg.remove();
    }
}
