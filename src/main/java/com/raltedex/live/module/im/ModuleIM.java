/*
 * Wires up the IM layer and relays incoming IM SDK messages to the app. init configures FIMManager
 * and registers one shared TIMMessageListener. Each batch of new messages moves to a background
 * handler. There each message gets a random trace id and is parsed by a fresh FIMMsgParser. When
 * parsing succeeds, the message is published through IMStreamNewMsg and then marked as received.
 * The trace id ties the receive and notify log lines together.
 */
package com.raltedex.live.module.im;

import android.content.Context;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.live.module.im.stream.IMStreamNewMsg;
import com.raltedex.live.module.imsdk.common.AppTIMHandler;
import com.raltedex.live.module.log.IMLogger;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.FIMMsgParser;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.log.FLogger;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FHandlerManager;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.UUID;

public class ModuleIM
{
    /**
     * A single static instance, so removing it before adding it in init keeps repeated init calls
     * from registering it twice.
     */
    private static final TIMMessageListener TIM_MESSAGE_LISTENER = new TIMMessageListener()
    {

        @Override
        public boolean onNewMessages(final List<TIMMessage> listMessage)
        {
            if (FCollectionUtil.isEmpty(listMessage))
            {
                return false;
            }
            // Parsing and dispatch run on the background handler. The Runnable captures the list
            // and reads it after onNewMessages has returned.
            FHandlerManager.getBackgroundHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    for (TIMMessage timMessage : listMessage)
                    {
                        TIMConversation timConversation = timMessage.getConversation();
                        final String traceId = UUID.randomUUID().toString();
                        FLogger.get(IMLogger.class).info("TIMMessageListener receive msg:" + timConversation.getType() + " " + timConversation.getPeer() + " " + timMessage.getMsgId() + " " + timMessage.getMsgUniqueId() + " " + traceId);

                        // A fresh parser per message, because the parser itself is the FIMMsg that
                        // is passed on; reusing one would hand out the same object for different
                        // messages.
                        FIMMsgParser msgParser = FIMManager.getInstance().newMsgParser();
                        if (msgParser.parse(timMessage))
                        {
                            notifyNewMsg(msgParser, traceId);
                        }
                    }
                }
            });

            return false;
        }

        private void notifyNewMsg(FIMMsg msg, String traceId)
        {
            final String senderId = getSenderId(msg);

            FLogger.get(IMLogger.class).info("TIMMessageListener notifyNewMsg: (" + msg.getDataType() + " " + msg.getData().getClass().getSimpleName() + ") " + msg.getConversation().getType() + " " + msg.getConversation().getPeer() + " " + senderId + " " + traceId);
            // Subscribers to IMStreamNewMsg see the message before notifyReceiveMsg is called on
            // it.
            IMStreamNewMsg.DEFAULT.imOnNewMsg(msg);
            msg.notifyReceiveMsg();
        }

    };

    private static String getSenderId(FIMMsg msg)
    {
        // Stays empty when the data is not a CustomMsg or has no sender; the value is used only in
        // the log line.
        String senderId = "";

        FIMMsgData msgData = msg.getData();
        if (msgData instanceof CustomMsg)
        {
            CustomMsg customMsg = (CustomMsg) msgData;
            UserModel sender = customMsg.getSender();
            if (sender != null)
            {
                senderId = sender.getUser_id();
            }
        }
        return senderId;
    }

    public static void init(Context context)
    {
        FIMManager.getInstance().setDebug(false);
        FIMManager.getInstance().setIMHandler(new AppTIMHandler());

        TIMManager.getInstance().removeMessageListener(TIM_MESSAGE_LISTENER);
        TIMManager.getInstance().addMessageListener(TIM_MESSAGE_LISTENER);

        FLogger.get(IMLogger.class).info("imsdk version:" + TIMManager.getInstance().getVersion());
    }
}
