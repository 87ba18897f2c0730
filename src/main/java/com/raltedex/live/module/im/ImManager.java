/*
 * Wires the IM SDK into the app and forwards incoming messages. init installs ImSdkService as the
 * IM handler and registers one shared TIMMessageListener. That listener moves each batch to a
 * background handler and tags every message with a random trace id for logging. Each message is
 * parsed through a fresh parser, and a parsed message notifies ImMessageListener and then its own
 * receive hook.
 */
package com.raltedex.live.module.im;

import android.content.Context;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.im.stream.ImMessageListener;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.live.module.imsdk.impl.ImSdkService;
import com.raltedex.live.module.log.IMLogger;
import com.sd.lib.im.FIMManagerImpl;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.utils.FHandlerManager;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.UUID;

public class ImManager
{
    public static void init(Context context)
    {
        FIMManagerImpl.getInstance().setDebug(false);
        FIMManagerImpl.getInstance().setIMHandler(new ImSdkService());
        // Removing first lets init be called again without a duplicate registration.
        TIMManager.getInstance().removeMessageListener(messageListener);
        TIMManager.getInstance().addMessageListener(messageListener);

        IMLogger logger = com.sd.lib.log.FLogger.get(IMLogger.class);
        logger.info("imsdk version:" + TIMManager.getInstance().getVersion());
    }

    private static String getSenderId(FIMMsg msg)
    {
        // Stays an empty string for non-custom messages or a custom message without a sender.
        String senderId = "";
        FIMMsgData msgData = msg.getData();
        if (msgData instanceof CustomMsg)
        {
            UserModel user = ((CustomMsg) msgData).getSender();
            if (user != null)
            {
                senderId = user.getUser_id();
            }
        }
        return senderId;
    }

    private static final TIMMessageListener messageListener = new TIMMessageListener()
    {
        @Override
        public boolean onNewMessages(final List<TIMMessage> msgs)
        {
            // Null or empty batches return early; both paths return false.
            if (com.sd.lib.utils.FCollectionUtil.isEmpty(msgs))
                return false;

            FHandlerManager.getBackgroundHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    for (TIMMessage msg : msgs)
                    {
                        TIMConversation con = msg.getConversation();
                        // The trace id links this receive log line to the notifyNewMsg line for
                        // the same message.
                        String traceId = UUID.randomUUID().toString();
                        com.sd.lib.log.FLogger.get(IMLogger.class).info("TIMMessageListener receive msg:" + con.getType() + " " + con.getPeer() + " " + msg.getMsgId() + " " + msg.getMsgUniqueId() + " " + traceId);
                        com.sd.lib.im.FIMMsgParser wrapper = FIMManagerImpl.getInstance().newMsgParser();
                        // Messages the parser rejects are logged but not delivered.
                        if (wrapper.parse(msg))
                        {
                            notifyNewMsg(wrapper, traceId);
                        }
                    }
                }
            });
            return false;
        }

        private void notifyNewMsg(final FIMMsg msg, String traceId)
        {
            String senderId = getSenderId(msg);
            com.sd.lib.log.FLogger.get(IMLogger.class).info("TIMMessageListener notifyNewMsg: (" + msg.getDataType() + " " + msg.getData().getClass().getSimpleName() + ") " + msg.getConversation().b() + " " + msg.getConversation().a() + " " + senderId + " " + traceId);
            // The app listener is notified before the message's own notifyReceiveMsg hook.
            ImMessageListener.INSTANCE.onMessageReceived(msg);
            msg.notifyReceiveMsg();
        }
    };
}
