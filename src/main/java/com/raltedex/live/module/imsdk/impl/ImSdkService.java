package com.raltedex.live.module.imsdk.impl;

import com.sd.lib.im.FIMHandler;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.im.conversation.FIMConversationType;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

/**
 * The IM manager's connection to the Tencent IM SDK: it sends messages through the SDK's
 * conversations and joins and quits its groups.
 */
public class ImSdkService extends FIMHandler<TIMMessage>
{
    /** Error code of a send made while nobody is logged in to the IM. */
    public static final int CODE_NOT_LOGGED_IN = 6014;

    @Override
    public com.sd.lib.im.FIMMsgParser<TIMMessage> newMsgParser()
    {
        return new TIMMessageData();
    }

    @Override
    public void sendMsg(String peer, FIMConversationType type, TIMMessage sdkMsg, final FIMResultCallback<TIMMessage> callback)
    {
        final TIMConversation conversation = TIMManager.getInstance().getConversation(
                type == FIMConversationType.Group ? TIMConversationType.Group : TIMConversationType.C2C, peer);
        if (conversation == null)
        {
            callback.onError(CODE_NOT_LOGGED_IN, "not logged in");
            return;
        }
        conversation.sendMessage(sdkMsg, new TIMValueCallBack<TIMMessage>()
        {
            @Override
            public void onError(int code, String desc)
            {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage message)
            {
                callback.onSuccess(message);
            }
        });
    }

    @Override
    public void joinGroup(String groupId, final FIMResultCallback<Object> callback)
    {
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", newCallBack(callback));
    }

    @Override
    public void quitGroup(String groupId, final FIMResultCallback<Object> callback)
    {
        TIMGroupManager.getInstance().quitGroup(groupId, newCallBack(callback));
    }

    private static TIMCallBack newCallBack(final FIMResultCallback<Object> callback)
    {
        return new TIMCallBack()
        {
            @Override
            public void onError(int code, String desc)
            {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess()
            {
                callback.onSuccess(null);
            }
        };
    }
}
