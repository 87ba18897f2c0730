/*
 * Shows the message home: a menu strip above one list that mixes conversations and system
 * messages, both fed from MessageHomeManager. Four listeners are bound to FStreamRegistry with
 * this view as owner. They receive home data, list changes, refreshing state and unread state.
 * List changes replace the adapter contents, home data fills the menu, and the other two go to the
 * ConversationCallback. Row taps are dispatched by model type to that callback. Attaching to a
 * window asks the manager to refresh and then calls the onAttached hook.
 */
package com.raltedex.live.module.msg.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.home.MessageHomeManager;
import com.raltedex.live.module.msg.viewholder.ConversationListViewHolder;
import com.raltedex.live.module.msg.viewholder.SystemMessageViewHolder;
import com.raltedex.live.module.msg.model.ConversationListModel;
import com.raltedex.live.module.msg.model.SystemMessageBean;
import com.raltedex.live.module.msg.model.UnreadStateModel;
import com.raltedex.live.module.msg.model.UserMessageHomeResponse;
import com.sd.lib.adapter.callback.OnItemLongClickCallback;
import com.sd.lib.adapter.FSuperRecyclerAdapter;
import com.sd.lib.stream.FStream;
import com.sd.lib.e.FStreamRegistry;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FAppView;

import java.util.List;

public class MsgConversationView extends FAppView
{
    private FRecyclerView recyclerView;
    private MsgHomeMenuView menuView;

    /**
     * Typed on Object because one list carries both ConversationListModel and SystemMessageBean
     * rows, and each registered holder shows its own type.
     */
    private final FSuperRecyclerAdapter<Object> adapter = new FSuperRecyclerAdapter<>();
    /**
     * When true, the menu is hidden and home-data events do not fill it.
     */
    private boolean onlyConversation;
    private ConversationCallback callback;

    public MsgConversationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    private void initViews()
    {
        setContentView(R.layout.msg_view_conversation);
        recyclerView = (FRecyclerView) findViewById(R.id.rv_conversation);
        menuView = (MsgHomeMenuView) findViewById(R.id.view_menu);

        // Change animations are turned off, so rows rebound with new data are redrawn in place
        // instead of cross-fading.
        final SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        // The listener fields are set by their initializers before the constructor body runs, so
        // they are already non-null here. Each one is bound with this view as its owner.
        FStreamRegistry.getInstance().bindStream(conversationListener, this);
        FStreamRegistry.getInstance().bindStream(listListener, this);
        FStreamRegistry.getInstance().bindStream(loadingListener, this);
        FStreamRegistry.getInstance().bindStream(unreadListener, this);

        recyclerView.setAdapter(adapter);
        // Each model type in the mixed list gets its own registered holder, and no per-holder
        // callback is passed.
        adapter.registerHolder(ConversationListViewHolder.class, null);
        adapter.registerHolder(SystemMessageViewHolder.class, null);
        // The rows' holders report their clicks to the adapter's item callbacks.
        adapter.getItemCallbacks().setOnItemClickCallback(new com.sd.lib.adapter.callback.OnItemClickCallback<Object>()
        {
            @Override
            public void onItemClick(Object model, View v)
            {
                // Taps are dropped while no callback is set, and models of any other type are
                // ignored.
                if (callback == null)
                    return;
                if (model instanceof ConversationListModel)
                    callback.onConversationClick((ConversationListModel) model);
                else if (model instanceof SystemMessageBean)
                    callback.onSystemMessageClick((SystemMessageBean) model);
            }
        });

        adapter.getItemCallbacks().setOnItemLongClickCallback(new OnItemLongClickCallback<Object>()
        {
            @Override
            public boolean onItemLongClick(Object model, View v)
            {
                // Only conversation rows react to a long press; system message rows do nothing.
                if (callback != null && model instanceof ConversationListModel)
                    callback.onConversationLongClick((ConversationListModel) model);

                // Returns true for every row type, even when nothing was forwarded, so the long
                // press always counts as handled.
                return true;
            }
        });
    }

    public void setIsOnlyConversation(boolean onlyConversation)
    {
        this.onlyConversation = onlyConversation;
        // Visibility is recomputed from the stored flag, so calling again with false shows the
        // menu again with whatever data it already holds.
        menuView.setVisibility(isOnlyConversation() ? View.GONE : View.VISIBLE);
    }

    /**
     * 删除会话
     */
    public void updateConversation(ConversationListModel model)
    {
        // The row is removed from the list only when the manager reports that the delete
        // succeeded; a false result leaves the adapter as it was. A null model throws, because
        // getPeer is called on it.
        if (MessageHomeManager.getInstance().deleteConversation(model.getPeer()))
        {
            adapter.getDataHolder().b(model);
        }
    }

    public boolean isOnlyConversation()
    {
        return onlyConversation;
    }

    public void setMenuCallback(MsgHomeMenuView.MenuCallback callback)
    {
        menuView.setCallback(callback);
    }

    public void setConversationCallback(ConversationCallback callback)
    {
        this.callback = callback;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Every attach, including a re-attach after being detached, asks the manager for fresh
        // data before the hook runs.
        MessageHomeManager.getInstance().refresh();
        onAttached();
    }

    /**
     * Empty and public, so a subclass can override it to act on each attach after the refresh
     * request.
     */
    public void onAttached()
    {
    }

    private MessageHomeManager.HomeDataListener conversationListener = new MessageHomeManager.HomeDataListener()
    {
        @Override
        public void onHomeData(UserMessageHomeResponse model)
        {
            // In conversation-only mode the classify list is dropped, not stored. Turning the mode
            // off later shows only what the menu received before.
            if (!isOnlyConversation())
            {
                menuView.setData(model.getClassify());
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return null;
        }
    };

    private MessageHomeManager.MessagesListener listListener = new MessageHomeManager.MessagesListener()
    {
        @Override
        public void onMessagesChanged(List<Object> list)
        {
            // Each change hands over the whole mixed list, and it replaces what the adapter showed
            // before.
            adapter.getDataHolder().a(list);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return null;
        }
    };

    private MessageHomeManager.RefreshingListener loadingListener = new MessageHomeManager.RefreshingListener()
    {
        @Override
        public void onRefreshingChanged(boolean loading)
        {
            // Refreshing and unread events are only forwarded, and they are lost while no callback
            // is set.
            if (callback != null)
                callback.onLoadingChanged(loading);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return null;
        }
    };

    private MessageHomeManager.UnreadStateListener unreadListener = new MessageHomeManager.UnreadStateListener()
    {
        @Override
        public void onUnreadStateChanged(UnreadStateModel model)
        {
            if (callback != null)
                callback.onUnreadChanged(model);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return null;
        }
    };

    /**
     * Implemented by the host to react to row taps, long presses on conversations, the manager's
     * refreshing state and unread changes.
     */
    public interface ConversationCallback
    {
        void onConversationClick(ConversationListModel model);

        void onConversationLongClick(ConversationListModel model);

        void onSystemMessageClick(SystemMessageBean model);

        void onLoadingChanged(boolean loading);

        void onUnreadChanged(UnreadStateModel model);
    }
}
