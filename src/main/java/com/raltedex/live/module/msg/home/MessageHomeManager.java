package com.raltedex.live.module.msg.home;

import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.im.stream.ImMessageListener;
import com.raltedex.live.module.msg.api.MessageApi;
import com.raltedex.live.module.msg.model.ClassifyBean;
import com.raltedex.live.module.msg.model.ConversationListModel;
import com.raltedex.live.module.msg.model.UnreadStateModel;
import com.raltedex.live.module.msg.model.UserMessageHomeResponse;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The data of the message home: its menu and latest system message (from the server), and the
 * private chat conversations (from the IM), newest first after the system message. A message
 * that arrives reloads the conversations. Its listeners are streams.
 */
public class MessageHomeManager
{
    private static MessageHomeManager instance;

    private UserMessageHomeResponse homeData;
    private final List<ConversationListModel> conversations = new ArrayList<>();
    private boolean refreshing;

    private final ImMessageListener messageListener = new ImMessageListener()
    {
        @Override
        public void onMessageReceived(com.sd.lib.im.msg.FIMMsg message)
        {
            loadConversations();
        }

        @Override
        public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
        {
            return null;
        }
    };

    private MessageHomeManager()
    {
        com.sd.lib.e.FStreamRegistry.getInstance().register(messageListener);
    }

    public static synchronized MessageHomeManager getInstance()
    {
        if (instance == null)
        {
            instance = new MessageHomeManager();
        }
        return instance;
    }

    /**
     * Loads the message home from the server, then the conversations.
     */
    public void refresh()
    {
        if (refreshing)
        {
            return;
        }
        setRefreshing(true);
        MessageApi.requestHome(new EncryptedResponseCallback<UserMessageHomeResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    homeData = getActModel();
                    new com.sd.lib.stream.FStream.ProxyBuilder().build(HomeDataListener.class).onHomeData(homeData);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                loadConversations();
                setRefreshing(false);
            }
        });
    }

    private void setRefreshing(boolean refreshing)
    {
        this.refreshing = refreshing;
        new com.sd.lib.stream.FStream.ProxyBuilder().build(RefreshingListener.class).onRefreshingChanged(refreshing);
    }

    /**
     * Reads the private chat conversations of the logged-in user from the IM.
     */
    public void loadConversations()
    {
        conversations.clear();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList())
        {
            if (conversation.getType() != TIMConversationType.C2C)
            {
                continue;
            }
            final List<TIMMessage> last = conversation.getLastMsgs(1);
            if (last.isEmpty())
            {
                continue;
            }
            final com.sd.lib.im.FIMMsgParser msg = com.sd.lib.im.FIMManagerImpl.getInstance().newMsgParser();
            if (msg.parse(last.get(0)))
            {
                final ConversationListModel model = new ConversationListModel();
                model.fillMsg(msg);
                conversations.add(model);
            }
        }
        Collections.sort(conversations, new Comparator<ConversationListModel>()
        {
            @Override
            public int compare(ConversationListModel o1, ConversationListModel o2)
            {
                return Long.compare(o2.getTime(), o1.getTime());
            }
        });

        final List<Object> list = new ArrayList<>();
        if (homeData != null && homeData.getSystem_message() != null)
        {
            list.add(homeData.getSystem_message());
        }
        list.addAll(conversations);
        new com.sd.lib.stream.FStream.ProxyBuilder().build(MessagesListener.class).onMessagesChanged(list);
        new com.sd.lib.stream.FStream.ProxyBuilder().build(UnreadStateListener.class).onUnreadStateChanged(newUnreadState());
    }

    private UnreadStateModel newUnreadState()
    {
        final UnreadStateModel model = new UnreadStateModel();
        for (ConversationListModel item : conversations)
        {
            model.addConversationUnread(item.getUnreadNum());
        }
        if (homeData != null && homeData.getClassify() != null)
        {
            for (ClassifyBean item : homeData.getClassify())
            {
                if (item.getHave_read() == 1)
                {
                    model.setMenuUnread(true);
                }
            }
        }
        return model;
    }

    /**
     * Deletes a private chat conversation and its messages; true when one was deleted.
     */
    public boolean deleteConversation(String peer)
    {
        final boolean deleted = TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, peer);
        if (deleted)
        {
            for (int i = conversations.size() - 1; i >= 0; i--)
            {
                if (peer.equals(conversations.get(i).getPeer()))
                {
                    conversations.remove(i);
                }
            }
        }
        return deleted;
    }

    public interface HomeDataListener extends com.sd.lib.stream.FStream
    {
        void onHomeData(UserMessageHomeResponse model);
    }

    public interface MessagesListener extends com.sd.lib.stream.FStream
    {
        void onMessagesChanged(List<Object> list);
    }

    public interface RefreshingListener extends com.sd.lib.stream.FStream
    {
        void onRefreshingChanged(boolean loading);
    }

    public interface UnreadStateListener extends com.sd.lib.stream.FStream
    {
        void onUnreadStateChanged(UnreadStateModel model);
    }
}
