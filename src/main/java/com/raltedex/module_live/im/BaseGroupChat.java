/*
 * Joins one IM group through a retrying task and tracks whether the chat is started and for which
 * group id. joinGroup creates or resumes a JoinGroupTask; the task's success callback sets the
 * state and calls onJoined, and running out of retries resets the state and calls onJoinError.
 * leaveGroup and sendMessage both quit the recorded group and clear the state, while leaveCurrent
 * only stops the pending task. Subclasses receive the join outcome through the two abstract
 * callbacks.
 */
package com.raltedex.module_live.im;

import android.text.TextUtils;

import com.raltedex.live.module.im.utils.ImSessionHelper;
import com.raltedex.live.module.log.RoomIMLogger;
import com.sd.lib.im.ImManager;
import com.sd.lib.im.callback.ImCallback;
import com.sd.lib.provider.ObjectProvider;
import com.sd.lib.task.RetryTask;
import com.sd.libcore.manager.BaseManager;

public abstract class BaseGroupChat extends BaseManager
{
    private JoinGroupTask task;
    /**
     * Empty while not joined; leaveGroup and sendMessage skip the quit call when it is empty.
     */
    private String groupId = "";
    private boolean started = false;

    public BaseGroupChat(String tag)
    {
        super(tag);
    }

    public final String getGroupId()
    {
        return groupId;
    }

    public final boolean isStarted()
    {
        return started;
    }

    protected final void updateState(boolean started, String groupId)
    {
        this.started = started;
        this.groupId = groupId;
    }

    protected abstract void onJoined(String groupId);

    protected abstract void onJoinError(String groupId, int code, String desc);

    /**
     * 加入群聊
     */
    public final void joinGroup(String groupId)
    {
        // Once joined, further calls are ignored, even for a different group id, until the state
        // is reset.
        if (isStarted())
            return;

        if (TextUtils.isEmpty(groupId))
        {
            // The error code -1 is reported without starting a task.
            onJoinError(groupId, -1, "groupId is empty");
            return;
        }

        final JoinGroupTask current = task;
        if (current != null)
        {
            if (current.groupId.equals(groupId))
            {
                // 新的和当前的是同一个群聊组，直接继续任务
                task.start();
                return;
            } else
            {
                // 新的和当前的不是同一个群聊组，结束当前的任务
                leaveCurrent();
            }
        }

        task = new JoinGroupTask(groupId);
        task.start();
    }

    /**
     * 离开群聊
     */
    public final void leaveGroup()
    {
        leaveCurrent();
        // Read after the task is stopped; it is only non-empty once updateState has recorded a
        // group.
        final String groupId = getGroupId();
        if (TextUtils.isEmpty(groupId))
            return;
        ImManager.getInstance().quitGroup(groupId, new ImCallback()
        {
            @Override
            public void onError(int code, String desc)
            {

            }

            @Override
            public void onSuccess(Object o)
            {

            }
        });
        // The quit result is ignored and the state is cleared right away, without waiting for the
        // callback.
        updateState(false, "");
    }

    /**
     * 离开群聊，结果通知给传入的回调
     */
    public final void sendMessage(ImCallback sender)
    {
        final String groupId = getGroupId();
        if (TextUtils.isEmpty(groupId))
            return;
        ImManager.getInstance().quitGroup(groupId, sender);
        updateState(false, "");
    }

    private void leaveCurrent()
    {
        final JoinGroupTask current = task;
        if (current != null)
        {
            current.stop();
            task = null;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Destroying stops a pending join but does not quit a group that was already joined.
        leaveCurrent();
    }

    private final class JoinGroupTask extends RetryTask
    {
        private final String groupId;
        private int errorCode;
        private String errorDesc;

        public JoinGroupTask(String groupId)
        {
            super(5);
            this.groupId = groupId;

            ObjectProvider.get(RoomIMLogger.class).info(JoinGroupTask.class.getSimpleName() + " created groupId:" + groupId + " " + BaseGroupChat.this);
        }

        @Override
        protected void onStateChanged(boolean active)
        {
            super.onStateChanged(active);
            ObjectProvider.get(RoomIMLogger.class).info(JoinGroupTask.class.getSimpleName() + " onStateChanged:" + active);
        }

        @Override
        protected void onRunTask(final Runner runner)
        {
            final int retryCount = getRetryCount();
            ObjectProvider.get(RoomIMLogger.class).info(JoinGroupTask.class.getSimpleName() + " joinGroup retryCount:" + retryCount);
            // The delay grows with each retry: retryCount 0 gives 0, 1 gives 3000 and 4 gives
            // 12000.
            setDelay(retryCount * 3000);

            runner.begin();
            ImManager.getInstance().joinGroup(groupId, new ImCallback()
            {
                @Override
                public void onSuccess(Object o)
                {
                    // A task stopped by leaveCurrent while the request was in flight does not mark
                    // the chat as joined.
                    final boolean isStarted = JoinGroupTask.this.isStarted();
                    ObjectProvider.get(RoomIMLogger.class).info(JoinGroupTask.class.getSimpleName() + " joinGroup onSuccess isStarted:" + isStarted);
                    if (isStarted)
                    {
                        updateState(true, groupId);
                        onJoined(groupId);
                    }
                    runner.done();
                }

                @Override
                public void onError(int code, String desc)
                {
                    ObjectProvider.get(RoomIMLogger.class).severe(JoinGroupTask.class.getSimpleName() + " joinGroup onError code:" + code + " desc:" + desc);
                    errorCode = code;
                    errorDesc = desc;
                    // The live chat session is cleared before runner.fail reports this attempt as
                    // failed.
                    ImSessionHelper.clearLiveChat();
                    runner.fail();
                }
            });
        }

        @Override
        protected void onRetryMax()
        {
            super.onRetryMax();
            // errorCode and errorDesc hold the last failed attempt, and that pair is what
            // onJoinError receives.
            ObjectProvider.get(RoomIMLogger.class).severe(JoinGroupTask.class.getSimpleName() + " onRetryMaxCount code:" + errorCode + " desc:" + errorDesc);
            updateState(false, "");
            onJoinError(groupId, errorCode, errorDesc);
        }
    }
}
