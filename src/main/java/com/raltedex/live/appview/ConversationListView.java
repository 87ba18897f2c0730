package com.raltedex.live.appview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.LiveConversationListAdapter;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_BaseInfoActModel;
import com.raltedex.live.model.App_my_follow_ActModel;
import com.raltedex.live.model.LiveConversationListModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.im.filter.MessageFilter;
import com.raltedex.live.module.im.utils.ImUnreadHelper;
import com.sd.lib.im.FIMManagerImpl;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FHandlerManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;

/** 会话列表 */
public class ConversationListView extends com.sd.libcore.view.FAppView implements com.sd.lib.im.b.FIMReceiveListener
{
    private List<LiveConversationListModel> mConversations = new ArrayList<>();
    private FPullToRefreshView mRefreshView;
    private LiveConversationListAdapter mAdapter;
    private ListView mListView;

    private List<UserModel> mListUserModel = new ArrayList<>();

    private TotalUnreadListener mTotalUnreadListener;
    private ItemClickListener mItemClickListener;

    private List<com.sd.lib.im.msg.FIMMsg> followMessages = new ArrayList<>();
    private List<com.sd.lib.im.msg.FIMMsg> otherMessages = new ArrayList<>();
    private boolean followList;
    private Object lock = new Object();

    public ConversationListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public void setFollowList(boolean followList) {
        this.followList = followList;
    }

    protected void initView()
    {
        setContentView(R.layout.view_live_chat_c2c_list);
        mListView = (ListView) findViewById(R.id.lv_content);
        mRefreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        initAdapter();
    }

    private void initAdapter()
    {
        mRefreshView.setMode(PullToRefreshView.Mode.PULL_FROM_HEADER);
        mRefreshView.setOnRefreshCallback(new PullToRefreshView.a()
        {
            @Override
            public void a(PullToRefreshView refreshView)
            {
                requestFollowList();
            }

            @Override
            public void b(PullToRefreshView refreshView)
            {
            }
        });

        mAdapter = new LiveConversationListAdapter(getActivity());
        // From here on, mConversations is the list returned by mAdapter.d().b(), not the ArrayList
        // the field started with.
        mConversations = mAdapter.getDataHolder().b();
        mAdapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<LiveConversationListModel>()
        {
            @Override
            public void onItemClick(int position, LiveConversationListModel itemModel, View v)
            {
                // Unread state is cleared only when a click listener is set. Without a listener, a
                // click does nothing.
                if (mItemClickListener != null)
                {
                    ImUnreadHelper.markRead(itemModel.getPeer());
                    itemModel.updateUnreadNumber();
                    mAdapter.notifyItemViewChanged(mAdapter.getDataHolder().c(itemModel));
                    notifyUnreadCount();
                    mItemClickListener.onItemClick(itemModel);
                }
            }
        });

        mAdapter.setItemLongClickCallback(new com.sd.lib.adapter.callback.ItemLongClickCallback<LiveConversationListModel>()
        {
            @Override
            public boolean onItemLongClick(int position, LiveConversationListModel itemModel, View v)
            {
                LiveConversationListModel conversation = mAdapter.getItem(position);
                showDeleteDialog(conversation);
                // Returning true consumes the long click.
                return true;
            }
        });
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        refresh();
    }

    public void refresh()
    {
        requestFollowList();
    }

    /**
     * 获取关注列表
     */
    private void requestFollowList()
    {
        CityListApi.requestMyFollow(new EncryptedResponseCallback<App_my_follow_ActModel>()
        {
            @Override
            public void onSuccess()
            {
                // A response that is not ok keeps the previous follow list and conversations.
                if (getActModel().isOk())
                {
                    mListUserModel = getActModel().getList();
                    splitConversations(getActModel().getList());
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // This call is in onFinish rather than onSuccess, so a failed request stops the
                // refresh too.
                mRefreshView.d();
            }
        });
    }

    private void splitConversations(final List<UserModel> listUserModel)
    {

        FHandlerManager.getBackgroundHandler().post(new com.sd.libcore.f.FBackgroundTask<String>()
        {
            @Override
            public String doInBackground()
            {
                // Takes the same lock as every step that reads or changes the message lists or
                // mConversations.
                synchronized (lock)
                {
                    List<com.sd.lib.im.msg.FIMMsg> msgList = ImUnreadHelper.getUnreadMessages();
                    // When getUnreadMessages returns null, both lists keep their earlier contents,
                    // and those are loaded again.
                    if (msgList != null)
                    {
                        followMessages.clear();
                        otherMessages.clear();
                        // With no follow list, every unread message goes to the other list.
                        if (FCollectionUtil.isEmpty(listUserModel))
                        {
                            otherMessages.addAll(msgList);
                        } else
                        {
                            for (com.sd.lib.im.msg.FIMMsg msg : msgList)
                            {
                                boolean isFollow = false;
                                String peerId = msg.getConversation().a();
                                // A peer counts as followed when its id equals some entry's
                                // user_id. The first match ends the search.
                                for (UserModel follow : listUserModel)
                                {
                                    if (peerId.equals(follow.getUser_id()))
                                    {
                                        isFollow = true;
                                        break;
                                    }
                                }
                                if (isFollow)
                                {
                                    followMessages.add(msg);
                                } else
                                {
                                    otherMessages.add(msg);
                                }
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            public void onResult(String data)
            {
                // followList chooses which group is loaded. The other group is kept but not
                // displayed.
                if (followList) {
                    loadConversations(followMessages);
                } else {
                    loadConversations(otherMessages);
                }
            }
        });
    }

    /**
     * 加载并显示会话列表
     *
     * @param msgList 未读消息列表
     */
    private void loadConversations(final List<com.sd.lib.im.msg.FIMMsg> msgList)
    {
        synchronized (lock)
        {
            // An empty list clears the conversations and refreshes the adapter without asking the
            // server for user info. loadUserInfo is not reached, so notifyUnreadCount is not run
            // from this path.
            if (FCollectionUtil.isEmpty(msgList))
            {
                mConversations.clear();
                refreshAdapter();
                return;
            }
        }

        FHandlerManager.getBackgroundHandler().post(new com.sd.libcore.f.FBackgroundTask<String>()
        {
            @Override
            public String doInBackground()
            {
                synchronized (lock)
                {
                    mConversations.clear();
                    StringBuilder sbPeerIds = new StringBuilder();

                    for (com.sd.lib.im.msg.FIMMsg msg : msgList)
                    {
                        LiveConversationListModel conversation = new LiveConversationListModel();
                        conversation.fillValue(msg);
                        mConversations.add(conversation);

                        sbPeerIds.append(msg.getConversation().a()).append(",");
                    }
                    // Removes only the trailing comma: peers "12" and "34" build "12,34," and
                    // return "12,34". lastIndexOf gives -1 on an empty builder, so this relies on
                    // the loop having appended at least one id.
                    sbPeerIds.deleteCharAt(sbPeerIds.lastIndexOf(","));
                    return sbPeerIds.toString();
                }
            }

            @Override
            public void onResult(String data)
            {
                loadUserInfo(data);
            }
        });
    }

    /**
     * 加载用户信息
     *
     * @param peerIds 逗号分隔的会话对方id
     */
    private void loadUserInfo(String peerIds)
    {
        if (peerIds == null)
        {
            return;
        }
        CityListApi.requestBaseInfo(peerIds, new EncryptedResponseCallback<App_BaseInfoActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    FHandlerManager.getBackgroundHandler().post(new com.sd.libcore.f.FBackgroundTask<String>()
                    {
                        @Override
                        public String doInBackground()
                        {
                            synchronized (lock)
                            {
                                List<UserModel> listUserInfo = getActModel().getList();
                                if (!FCollectionUtil.isEmpty(listUserInfo))
                                {
                                    // Each returned user fills the first conversation with the
                                    // same user_id. Users with no matching conversation are
                                    // ignored.
                                    for (UserModel infoModel : listUserInfo)
                                    {
                                        for (LiveConversationListModel conversation : mConversations)
                                        {
                                            if (infoModel.getUser_id().equals(conversation.getUser_id()))
                                            {
                                                conversation.fillValue(infoModel);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            return null;
                        }

                        @Override
                        public void onResult(String data)
                        {
                            refreshAdapter();
                            notifyUnreadCount();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onReceiveMsg(com.sd.lib.im.msg.FIMMsg msg)
    {
        // Only messages accepted by MessageFilter move or add a conversation.
        if (MessageFilter.isAccepted(msg.getDataType()))
        {
            updateConversation(msg);
        }
    }

    /**
     * 根据收到的消息，更新对应的会话，放在顶部，然后显示
     *
     * @param msg 收到的消息
     */
    private void updateConversation(final com.sd.lib.im.msg.FIMMsg msg)
    {
        FHandlerManager.getBackgroundHandler().post(new com.sd.libcore.f.FBackgroundTask<LiveConversationListModel>()
        {
            @Override
            public LiveConversationListModel doInBackground()
            {
                synchronized (lock)
                {
                    int index = -1;
                    for (int i = 0; i < mConversations.size(); i++)
                    {
                        LiveConversationListModel conversation = mConversations.get(i);
                        if (msg.getConversation().a().equals(conversation.getPeer()))
                        {
                            index = i;
                            break;
                        }
                    }

                    LiveConversationListModel conversation = null;
                    if (index < 0)
                    {
                        // 这个会话不在加载出来的会话里面

                        boolean isFollowUser = false;
                        // mListUserModel holds the follow list from the last successful request.
                        // Before any success it is empty, so every new peer counts as not
                        // followed.
                        for (UserModel userFollow : mListUserModel)
                        {
                            if (userFollow.getUser_id().equals(msg.getConversation().a()))
                            {
                                isFollowUser = true;
                                break;
                            }
                        }

                        // A peer not yet shown is added only if its follow status matches the kind
                        // of list shown. Otherwise conversation stays null, and the returned null
                        // skips the refresh.
                        if (followList)
                        {
                            // 如果显示我关注的人的会话，并且对方是我关注的人，则显示
                            if (isFollowUser)
                            {
                                conversation = new LiveConversationListModel();
                            }
                        } else
                        {
                            // 如果不显示我关注的人的会话，并且对方不是我关注的人，则显示
                            if (!isFollowUser)
                            {
                                conversation = new LiveConversationListModel();
                            }
                        }
                    } else
                    {
                        // 这个会话已经在加载出来的会话里面
                        conversation = mConversations.remove(index);
                    }

                    if (conversation != null)
                    {
                        conversation.fillValue(msg);
                        mConversations.add(0, conversation);
                    }
                    return conversation;
                }
            }

            @Override
            public void onResult(LiveConversationListModel data)
            {
                if (data != null)
                {
                    refreshAdapter();
                    notifyUnreadCount();
                }
            }
        });
    }

    public void refreshAdapter()
    {
        synchronized (lock)
        {
            // Hands mConversations to the adapter under the lock, so no other step changes the
            // list during the hand-off.
            mAdapter.getDataHolder().a(mConversations);
        }
    }

    /**
     * 通知未读消息总数
     */
    public void notifyUnreadCount()
    {
        FHandlerManager.getBackgroundHandler().post(new com.sd.libcore.f.FBackgroundTask<Integer>()
        {
            @Override
            public Integer doInBackground()
            {
                synchronized (lock)
                {
                    int count = 0;
                    for (LiveConversationListModel conversation : mConversations)
                    {
                        // Refreshes each conversation's unread number before adding it. The int
                        // total is widened to long for the listener.
                        conversation.updateUnreadNumber();
                        count += conversation.getUnreadNum();
                    }
                    return count;
                }
            }

            @Override
            public void onResult(Integer count)
            {
                // No notification is sent when there is no count or no listener.
                if (count != null && mTotalUnreadListener != null)
                {
                    mTotalUnreadListener.onTotalUnreadChanged(count);
                }
            }
        });

    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Paired with FIMManagerImpl.getInstance().removeReceiveListener(this) in onDetachedFromWindow.
        FIMManagerImpl.getInstance().addReceiveListener(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        FIMManagerImpl.getInstance().removeReceiveListener(this);
    }

    @Override
    public boolean ignoreMsg(com.sd.lib.im.msg.FIMMsg msg)
    {
        return false;
    }

    /**
     * 删除会话对话框
     */
    protected void showDeleteDialog(final LiveConversationListModel conversation)
    {
        com.sd.lib.dialogview.FDialogMenuView dialog = new com.sd.lib.dialogview.impl.TipoffDialog(getActivity());
        dialog.setItems(new Object[]{"删除"});
        dialog.setCallback(new com.sd.lib.dialogview.FDialogMenuView.Callback()
        {
            @Override
            public void onClickItem(View v, int position, com.sd.lib.dialogview.FDialogMenuView dialogWin)
            {
                super.onClickItem(v, position, dialogWin);
                // Deletes the C2C conversation and its local messages through TIMManager, removes
                // the row under the lock, then recounts the unread total without it.
                TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, conversation.getPeer());
                synchronized (lock)
                {
                    mAdapter.getDataHolder().b(conversation);
                }
                notifyUnreadCount();
            }
        });
        dialog.getDialoger().showDialog();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener)
    {
        mItemClickListener = itemClickListener;
    }

    public void setTotalUnreadNumListener(TotalUnreadListener listener)
    {
        mTotalUnreadListener = listener;
    }

    public interface ItemClickListener
    {
        void onItemClick(LiveConversationListModel itemModel);
    }

    public interface TotalUnreadListener
    {
        void onTotalUnreadChanged(long count);
    }

}
