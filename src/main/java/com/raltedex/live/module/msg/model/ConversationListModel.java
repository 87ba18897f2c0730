/*
 * Holds one row of the conversation list: who the conversation is with, the last message text, the
 * unread count and the time. fillMsg fills these from an IM message and then copies the peer's
 * profile from the user cache. When the nick name is still empty, getRequestDataTask hands out one
 * reusable task that fetches the user's base info, stores it in the cache and merges it into this
 * model. cancelTask stops that request and drops the task, so the next call builds a fresh one.
 */
package com.raltedex.live.module.msg.model;

import android.text.TextUtils;

import com.raltedex.live.module.common.cache.UserModelCache;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.im.utils.ImUnreadHelper;
import com.raltedex.live.module.msg.api.MessageApi;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.RequestManager;
import com.sd.lib.reqdata.RequestDataTask;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FDateUtil;

/**
 * 会话列表数据实体
 */
public class ConversationListModel extends UserModel
{
    /**
     * The same value is the key for cache lookups, the key for unread counts and the id sent when
     * requesting base info. fillMsg sets both peer and user_id from it.
     */
    private String  peer;          // 聊天对象id
    private String  text;          // 最后一条消息内容
    private long    unreadNum;     // 未读消息数量
    /**
     * Raw message timestamp; timeFormat is its formatted form, and the two stay in step only
     * because fillMsg sets both together.
     */
    private long    time;          // 会话的时间戳
    private String  timeFormat;    // 会话的格式化时间

    /**
     * Created lazily by getRequestDataTask and released by cancelTask.
     */
    private RequestDataTask<ConversationListModel> mRequestDataTask;

    public void fillMsg(com.sd.lib.im.msg.FIMMsg msg)
    {
        // A null message leaves every field unchanged.
        if (msg == null)
        {
            return;
        }

        setPeer(msg.getConversation().a());
        setText(msg.getData().getConversationDescription());
        setUnreadNum(msg.getConversation().c());
        setTime(msg.getTimestamp());
        setTimeFormat(FDateUtil.formatTime(msg.getTimestamp()));
        setUser_id(msg.getConversation().a());
        // Runs last so that peer and user_id are already set; fillUser compares the cached user's
        // id against that user_id.
        updateUserFromCache();
    }

    private void fillUser(UserModel user)
    {
        if (user == null)
        {
            return;
        }

        String user_id = user.getUser_id();
        if (TextUtils.isEmpty(user_id))
        {
            return;
        }

        // A user with a different id is ignored, so a cache entry keyed by peer is merged only
        // when its own id matches too.
        if (!user_id.equals(getUser_id()))
        {
            return;
        }

        setHead_image(user.getHead_image());
        setNick_name(user.getNick_name());
        setSex(user.getSex());
        setV_icon(user.getV_icon());
        setUser_level(user.getUser_level());
    }

    /**
     * 从缓存里更新用户信息
     */
    public void updateUserFromCache()
    {
        // Keyed by peer. A cache miss gives null, and fillUser then leaves the fields as they are.
        UserModel user = UserModelCache.getInstance().get(peer);
        fillUser(user);
    }

    /**
     * 更新未读数量
     */
    public void updateUnreadNumber()
    {
        // Overwrites the count taken from the message with the helper's current count for peer.
        setUnreadNum(ImUnreadHelper.getUnreadCount(peer));
    }

    public String getPeer()
    {
        return peer;
    }

    public void setPeer(String peer)
    {
        this.peer = peer;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public long getUnreadNum()
    {
        return unreadNum;
    }

    public void setUnreadNum(long unreadNum)
    {
        this.unreadNum = unreadNum;
    }

    public long getTime()
    {
        return time;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public String getTimeFormat()
    {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat)
    {
        this.timeFormat = timeFormat;
    }

    /**
     * 获取补全数据的请求任务，数据完整时返回null
     */
    public RequestDataTask<ConversationListModel> getRequestDataTask()
    {
        // A non-empty nick name means no fetch is needed, so callers get null and not a task.
        if (!isMissingData())
        {
            return null;
        }

        // The same task is returned on every call, so its state carries over and repeated calls
        // cannot start parallel requests.
        if (mRequestDataTask == null)
        {
            mRequestDataTask = new FillDataTask();
        }
        return mRequestDataTask;
    }

    /**
     * 是否缺少数据
     */
    private boolean isMissingData()
    {
        // Only the nick name is checked; other profile fields may still be empty.
        return TextUtils.isEmpty(getNick_name());
    }

    /**
     * 取消请求任务
     */
    public void cancelTask()
    {
        if (mRequestDataTask != null)
        {
            mRequestDataTask.cancel();
            // Dropped so that the next getRequestDataTask builds a new task that starts from a
            // clean state.
            mRequestDataTask = null;
        }
    }

    /**
     * 请求补全数据
     */
    private final class FillDataTask extends com.sd.lib.reqdata.BaseRequestDataTask<ConversationListModel>
    {
        @Override
        protected void executeImpl(RequestDataTask.a<ConversationListModel> callback)
        {
            RequestDataTask.State state = getState();
            // A request already in flight, or one that finished well, is not sent again.
            if (state == RequestDataTask.State.Executing || state == RequestDataTask.State.Success)
            {
                return;
            }

            setState(RequestDataTask.State.Executing);
            MessageApi.requestUserBaseInfo(getPeer(), new EncryptedResponseCallback<UserBaseInfoResponse>()
            {
                @Override
                public void onPrepare(IRequest httpTask)
                {
                    super.onPrepare(httpTask);
                    // The tag is this task's toString(), the same key that cancelImpl passes to
                    // cancelTag.
                    httpTask.setTag(FillDataTask.this.toString());
                }

                @Override
                public void onSuccess()
                {
                    if (getActModel().isOk())
                    {
                        // Only the first list entry is used; an empty or null list ends in Error.
                        UserModel user = FCollectionUtil.get(getActModel().getList(), 0);
                        if (user != null)
                        {
                            // Cached under the returned id, so later updateUserFromCache calls for
                            // the same peer find it without a request.
                            UserModelCache.getInstance().put(user.getUser_id(), user);
                            fillUser(user);
                            FillDataTask.this.setState(RequestDataTask.State.Success);
                            // The success callback receives the outer model, which now carries the
                            // merged profile.
                            FillDataTask.this.getExecuteCallback().a(ConversationListModel.this);
                        } else
                        {
                            FillDataTask.this.setState(RequestDataTask.State.Error);
                        }
                    } else
                    {
                        FillDataTask.this.setState(RequestDataTask.State.Error);
                    }
                }

                @Override
                public void onError(Exception e)
                {
                    super.onError(e);
                    FillDataTask.this.setState(RequestDataTask.State.Error);
                }

                @Override
                public void onCancel()
                {
                    super.onCancel();
                    // A cancel during a request returns the task to None so it can run again.
                    // Other states are kept.
                    if (FillDataTask.this.getState() == RequestDataTask.State.Executing)
                    {
                        FillDataTask.this.setState(RequestDataTask.State.None);
                    }
                }
            });
        }

        @Override
        protected void onStateChanged(RequestDataTask.State oldState, RequestDataTask.State newState)
        {
            super.onStateChanged(oldState, newState);
            // Every move to Error reports through here with -1 and an empty message, so the three
            // error paths do not call the callback themselves.
            if (newState == RequestDataTask.State.Error)
            {
                getExecuteCallback().a(-1, "");
            }
        }

        @Override
        public void cancelImpl()
        {
            // Cancels the HTTP requests carrying the tag set in onPrepare.
            RequestManager.getInstance().cancelTag(toString());
        }
    }

}
