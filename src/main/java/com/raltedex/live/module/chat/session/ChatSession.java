/*
 * Binds one C2C conversation, identified by userId, to a ChatView. It loads the peer's profile and
 * paged history, sends text, URL, image and voice messages, and keeps the view in step with
 * incoming and outgoing messages. Both IM listeners are registered in the constructor and removed
 * in onDestroy, so every session must be destroyed to stop its callbacks. lastMessage is shared by
 * loadHistory and onSendSuccess as the paging cursor. The send and record switches come from
 * ChatSwitchConfig, and sending also depends on the local user's level.
 */
package com.raltedex.live.module.chat.session;

import android.text.TextUtils;

import com.raltedex.live.module.chat.model.ChatUrlMsgModel;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateImage;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateText;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateUrl;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateVoice;
import com.raltedex.live.module.chat.router.ChatSwitchConfig;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.UserInfoSource;
import com.raltedex.live.module.im.util.MsgTypeUtils;
import com.raltedex.live.module.imsdk.impl.TIMMessageData;
import com.sd.lib.im.FIMMsgParser;
import com.sd.lib.im.msg.FIMMsgState;
import com.sd.libcore.utils.FCommonCallback;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatSession extends com.sd.libcore.business.FBusiness
{
    /**
     * Peer id that both listeners compare each message's conversation against; the constructor
     * guarantees it is non-empty.
     */
    private final String userId;

    /**
     * Paging cursor passed to getMessage. It is null before any page is loaded, then set from each
     * non-empty history page, or from the first successful send if no page has set it yet.
     */
    private TIMMessage lastMessage;

    public ChatSession(String sessionId, String userId)
    {
        super(sessionId);
        // TextUtils.isEmpty rejects both null and zero-length ids before any listener is
        // registered.
        if (TextUtils.isEmpty(userId))
        {
            throw new IllegalArgumentException("userId is null for Chat business");
        }

        this.userId = userId;

        // msgListener and msgDataListener are field initializers, which run before this
        // constructor body, so they are already non-null when registered here.
        com.sd.lib.im.FIMManagerImpl.getInstance().addReceiveListener(msgListener);
        com.sd.lib.im.FIMManagerImpl.getInstance().addSendListener(msgDataListener);


    }

    private ChatView getView()
    {
        // The view is whatever ChatView stream implementation is attached to this business object.
        return getStream(ChatView.class);
    }

    public String getUserId()
    {
        return userId;
    }

    /**
     * 更新发送按钮是否可用
     */
    public void updateSendEnabled()
    {
        // Both conditions must hold. For example, with the switch on, a required level of 5 and a
        // user at level 3, the send button is disabled.
        if (ChatSwitchConfig.instance.isEnabled() && isLevelEnough())
        {
            getView().setSendEnabled(true);
        } else
        {
            getView().setSendEnabled(false);
        }
    }

    /**
     * 更新录音按钮是否可用
     */
    public void updateRecordEnabled()
    {
        // Only the voice switch decides this; the user's level does not.
        boolean enabled = ChatSwitchConfig.instance.isVoiceEnabled();
        getView().setRecordEnabled(enabled);


    }

    /**
     * 是否限制私聊
     *
     * @return true-限制，false-不限制
     */
    public boolean isChatLimited()
    {
        // Forwards the config's isPrivateEnabled value unchanged.
        return ChatSwitchConfig.instance.isPrivateEnabled();
    }

    /**
     * 是否仅允许Vip用户发图片
     *
     * @return true-仅Vip用户可以发图片，false-所有用户都可以发图片
     */
    public boolean isVipOnly()
    {
        // Forwards the config's isImageEnabled value unchanged.
        return ChatSwitchConfig.instance.isImageEnabled();
    }

    /**
     * 等级是否足够
     *
     * @return true-足够，false-不够
     */
    private boolean isLevelEnough()
    {
        UserModel user = UserInfoSource.DEFAULT.getLocalUser();
        // With no local user the check fails, so updateSendEnabled disables sending.
        if (user == null)
        {
            return false;
        }

        final int chatLevel = ChatSwitchConfig.instance.getLevel();
        // The comparison is inclusive: a user at level 10 passes a required level of 10, and level
        // 9 fails.
        return user.getUser_level() >= chatLevel;
    }

    /**
     * 加载会话对应的用户信息
     */
    public void loadUserInfo()
    {
        UserInfoSource.DEFAULT.requestUser(userId, new FCommonCallback<UserModel>()
        {
            @Override
            public void onSuccess(UserModel data)
            {
                getView().showUserInfo(data);
            }

            @Override
            public void onError(int code, String msg)
            {

            }
        });
    }

    /**
     * 加载历史消息
     *
     * @param count 每次返回消息条数
     */
    public void loadHistory(int count)
    {
        // The conversation is looked up on every call; if there is none, the view is neither
        // updated nor cleared.
        TIMConversation imConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
        if (imConversation == null)
        {
            return;
        }

        // A fresh list is made for each call and filled in the callback. A null or empty page
        // still reaches addMessages as an empty list.
        final List<com.sd.lib.im.msg.FIMMsg> listMsg = new ArrayList<>();

        imConversation.getMessage(count, lastMessage, new TIMValueCallBack()
        {
            @Override
            public void onSuccess(Object o)
            {
                handleHistory((List<TIMMessage>) o);
            }

            public void handleHistory(List<TIMMessage> imMessages)
            {
                if (imMessages != null && !imMessages.isEmpty())
                {
                    // The result is copied before reversing so the list the SDK passed in is left
                    // unchanged.
                    final List<TIMMessage> listMessages = new ArrayList<>(imMessages);
                    Collections.reverse(listMessages);
                    // After reversing, index 0 holds the element the SDK returned last, and it
                    // becomes the cursor for the next call. It is taken before the deleted-message
                    // filter, so a deleted message can still be the cursor.
                    lastMessage = listMessages.get(0);
                    for (TIMMessage imMessage : listMessages)
                    {
                        // 去除已删除的消息
                        if (imMessage.status() == TIMMessageStatus.HasDeleted)
                        {
                            continue;
                        }

                        final FIMMsgParser msg = com.sd.lib.im.FIMManagerImpl.getInstance().newMsgParser();
                        msg.parse(imMessage);

                        // Only data types that MsgTypeUtils treats as chat messages reach the
                        // view.
                        if (MsgTypeUtils.isChatMsg(msg.getDataType()))
                        {
                            listMsg.add(msg);
                        }
                    }
                }

                getView().addMessages(listMsg);
            }

            @Override
            public void onError(int code, String desc)
            {
                // A failed page clears every message in the view, including earlier pages.
                getView().clearMessages();
            }
        });

    }

    /**
     * 发送文本消息
     *
     * @param text
     */
    public void sendText(String text)
    {
        final CustomMsgPrivateText customMsg = new CustomMsgPrivateText();
        customMsg.setText(text);
        // No per-call callback is passed; the view's item updates are handled in msgDataListener.
        com.sd.lib.im.FIMManagerImpl.getInstance().sendMsgC2C(userId, customMsg, null);
    }

    public void sendUrl(ChatUrlMsgModel url)
    {
        CustomMsgPrivateUrl customMsg = new CustomMsgPrivateUrl();
        customMsg.setCustomMsg(url);
        com.sd.lib.im.FIMManagerImpl.getInstance().sendMsgC2C(userId, customMsg, null);
    }

    /**
     * 发送图片消息
     *
     * @param file
     */
    public void sendImage(File file)
    {
        final CustomMsgPrivateImage customMsg = new CustomMsgPrivateImage();
        // The absolute path is stored, so the file must still exist there when the IM layer reads
        // it.
        customMsg.setPath(file.getAbsolutePath());
        com.sd.lib.im.FIMManagerImpl.getInstance().sendMsgC2C(userId, customMsg, null);
    }

    /**
     * 发送语音消息
     *
     * @param file     路径
     * @param duration 时长
     */
    public void sendVoice(File file, long duration)
    {
        CustomMsgPrivateVoice customMsg = new CustomMsgPrivateVoice();
        customMsg.setDuration(duration);
        customMsg.setPath(file.getAbsolutePath());
        com.sd.lib.im.FIMManagerImpl.getInstance().sendMsgC2C(userId, customMsg, null);
    }

    /**
     * 重新发送消息<br>
     * 只有状态{@link FIMMsgState#SendFail}的消息需要调用该方法重新发送
     *
     * @param msg
     */
    public void resendMessage(com.sd.lib.im.msg.FIMMsg msg)
    {
        // Precondition: calling this with a message in any other state throws instead of
        // resending.
        if (msg.getState() != FIMMsgState.SendFail)
        {
            throw new IllegalArgumentException("msg state is not FIMMsgState.SendFail");
        }

        // The index is read before removal because deleteMessage needs the position. A message
        // that is not in the view is silently not resent.
        final int index = getView().indexOfMessage(msg);
        if (index < 0)
        {
            return;
        }

        // The old message is removed and only its data is sent again as a new C2C message, so any
        // new view entry comes from msgDataListener.
        msg.remove();
        getView().deleteMessage(index);

        com.sd.lib.im.FIMManagerImpl.getInstance().sendMsgC2C(userId, msg.getData(), null);
    }

    @Override
    public void onDestroy()
    {
        // Without removing both listeners, this session would keep receiving messages after it is
        // destroyed.
        super.onDestroy();
        com.sd.lib.im.FIMManagerImpl.getInstance().removeReceiveListener(msgListener);
        com.sd.lib.im.FIMManagerImpl.getInstance().removeSendListener(msgDataListener);
    }

    //新消息
    private final com.sd.lib.im.b.FIMReceiveListener msgListener = new com.sd.lib.im.b.FIMReceiveListener()
    {
        @Override
        public boolean ignoreMsg(com.sd.lib.im.msg.FIMMsg msg)
        {
            // Returns true whenever the message's msg.getConversation().a() is not this session's userId.
            return !msg.getConversation().a().equals(userId);
        }

        @Override
        public void onReceiveMsg(com.sd.lib.im.msg.FIMMsg msg)
        {
            // Incoming messages from this peer that are not chat types are dropped.
            if (MsgTypeUtils.isChatMsg(msg.getDataType()))
            {
                getView().addMessage(msg);
            }
        }
    };

    //消息监听器-主要在这里负责刷新IM对应Item的界面
    private final com.sd.lib.im.b.FIMSendListener msgDataListener = new com.sd.lib.im.b.FIMSendListener()
    {
        // Only chat-type messages whose msg.getConversation().a() equals this session's userId are handled by
        // this listener.
        private boolean isPeerMessage(com.sd.lib.im.msg.FIMMsg msg)
        {
            return MsgTypeUtils.isChatMsg(msg.getDataType()) && msg.getConversation().a().equals(userId);
        }

        @Override
        public void onSend(com.sd.lib.im.msg.FIMMsg msg)
        {
            if (!isPeerMessage(msg))
            {
                return;
            }

            getView().addMessage(msg);
        }

        @Override
        public void onSendSuccess(com.sd.lib.im.msg.FIMMsg msg)
        {
            if (!isPeerMessage(msg))
            {
                return;
            }

            // The cursor is set only when no history page has set it, so later sends do not move
            // it.
            if (lastMessage == null)
            {
                lastMessage = ((TIMMessageData) msg).conversation();
            }

            // indexOfMessage can return a negative value if the view does not hold msg, and that
            // value is passed to updateMessage unchanged.
            final int index = getView().indexOfMessage(msg);
            getView().updateMessage(index, msg);
        }

        @Override
        public void onSendError(com.sd.lib.im.msg.FIMMsg msg, int code, String desc)
        {
            if (!isPeerMessage(msg))
            {
                return;
            }

            // The index is looked up the same way as in onSendSuccess and may be negative.
            final int index = getView().indexOfMessage(msg);
            // The view's removeMessage only redraws the item (none for -1), so a failed message
            // stays in the list and shows its failed state.
            getView().removeMessage(index);
        }
    };

    /**
     * Callback surface the session drives. The index-based methods expect positions that
     * indexOfMessage returned.
     */
    public interface ChatView extends com.sd.lib.stream.FStream
    {
        void clearMessages();

        void removeMessage(int index);

        void updateMessage(int index, com.sd.lib.im.msg.FIMMsg msg);

        void showUserInfo(UserModel data);

        void addMessage(com.sd.lib.im.msg.FIMMsg msg);

        void addMessages(List<com.sd.lib.im.msg.FIMMsg> msg);

        void setSendEnabled(boolean enabled);

        int indexOfMessage(com.sd.lib.im.msg.FIMMsg msg);

        void deleteMessage(int index);

        void setRecordEnabled(boolean enabled);
    }
}
