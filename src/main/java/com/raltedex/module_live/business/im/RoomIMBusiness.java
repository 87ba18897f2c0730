/*
 * Tracks membership of one IM group. joinGroup starts a JoinGroupHandler, which calls
 * FIMManager.joinGroup and retries on failure with a growing interval. Success records the group
 * id and flag and calls onJoinGroupSuccess, while giving up calls onJoinGroupError with the last
 * error. Both quitGroup variants ask the IM manager to leave and clear the state at once without
 * waiting for the result. onDestroy cancels any pending join.
 */
package com.raltedex.module_live.business.im;

import android.text.TextUtils;

import com.raltedex.live.module.im.utils.IMBusiness;
import com.raltedex.live.module.log.RoomIMLogger;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.log.FLogger;
import com.sd.lib.retry.FRetryHandler;
import com.sd.libcore.business.FBusiness;

public abstract class RoomIMBusiness extends FBusiness
{
    private JoinGroupHandler mJoinGroupHandler;
    /**
     * The empty string, not null, means no group; quitGroup tests for it with TextUtils.isEmpty.
     */
    private String mGroupId = "";
    private boolean mHasJoinGroupSuccess = false;

    public RoomIMBusiness(String tag)
    {
        super(tag);
    }

    public final String getGroupId()
    {
        return mGroupId;
    }

    public final boolean hasJoinGroupSuccess()
    {
        return mHasJoinGroupSuccess;
    }

    protected final void setJoinGroupResult(boolean success, String groupId)
    {
        mHasJoinGroupSuccess = success;
        mGroupId = groupId;
    }

    protected abstract void onJoinGroupSuccess(String groupId);

    protected abstract void onJoinGroupError(String groupId, int code, String desc);

    /**
     * 加入群聊
     */
    public final void joinGroup(String groupId)
    {
        // Once joined, any further call returns, even for a different group id; quitGroup must run
        // first to change groups.
        if (hasJoinGroupSuccess())
            return; //有加入则不处理

        // An empty or null id fails at once with code -1, and no handler is created.
        if (TextUtils.isEmpty(groupId))
        {
            onJoinGroupError(groupId, -1, "groupId is empty");
            return;
        }

        if (mJoinGroupHandler != null)
        {
            // A pending handler for the same id is started again and reused. One for another id is
            // cancelled so that its late callbacks are ignored.
            if (mJoinGroupHandler.mGroupId.equals(groupId))
            {
                mJoinGroupHandler.start();
                return;
            } else
            {
                cancelJoinGroupHandler();
            }
        }

        mJoinGroupHandler = new JoinGroupHandler(groupId);
        mJoinGroupHandler.start();
    }

    /**
     * 退出群聊
     */
    public final void quitGroup()
    {
        final String groupId = getGroupId();
        if (TextUtils.isEmpty(groupId))
            return;

        // The quit result is ignored, and the local state below is cleared even if leaving fails.
        FIMManager.getInstance().quitGroup(groupId, new FIMResultCallback()
        {
            @Override
            public void onSuccess(Object data)
            {
            }

            @Override
            public void onError(int code, String desc)
            {
            }
        });

        setJoinGroupResult(false, "");
    }

    /**
     * 退出群聊
     */
    public final void quitGroup(FIMResultCallback callback)
    {
        final String groupId = getGroupId();
        if (TextUtils.isEmpty(groupId))
            return;

        FIMManager.getInstance().quitGroup(groupId, callback);
        // The state is cleared as soon as the request is sent, before the callback reports the
        // outcome.
        setJoinGroupResult(false, "");
    }

    private void cancelJoinGroupHandler()
    {
        if (mJoinGroupHandler != null)
        {
            mJoinGroupHandler.cancel();
            mJoinGroupHandler = null;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cancelling stops further retries, and a join that finishes later is then ignored because
        // isStarted is false.
        cancelJoinGroupHandler();
    }

    private final class JoinGroupHandler extends FRetryHandler
    {
        private final String mGroupId;
        private int mCode;
        private String mDesc;

        public JoinGroupHandler(String groupId)
        {
            // The 5 is handed to FRetryHandler; onRetryMaxCount below handles the case where
            // retries run out.
            super(5);
            mGroupId = groupId;
            FLogger.get(RoomIMLogger.class).info(JoinGroupHandler.class.getSimpleName() + " created groupId:" + groupId + " " + RoomIMBusiness.this);
        }

        @Override
        protected void onStateChanged(boolean start)
        {
            super.onStateChanged(start);
            FLogger.get(RoomIMLogger.class).info(JoinGroupHandler.class.getSimpleName() + " onStateChanged:" + start);
        }

        @Override
        protected void onRetry(final LoadSession session)
        {
            final int retryCount = getRetryCount();
            FLogger.get(RoomIMLogger.class).info(JoinGroupHandler.class.getSimpleName() + " joinGroup retryCount:" + retryCount);

            // The wait before the next try grows by 3000 with each retry: a count of 1 gives 3000
            // and a count of 3 gives 9000.
            setRetryInterval(retryCount * 3000);
            session.onLoading();

            FIMManager.getInstance().joinGroup(mGroupId, new FIMResultCallback()
            {
                @Override
                public void onSuccess(Object data)
                {
                    // A success that arrives after the handler was cancelled or stopped is logged
                    // but not recorded, so a stale join for an older group cannot mark this object
                    // as joined.
                    boolean isStarted = isStarted();
                    FLogger.get(RoomIMLogger.class).info(JoinGroupHandler.class.getSimpleName() + " joinGroup onSuccess isStarted:" + isStarted);
                    if (isStarted)
                    {
                        setJoinGroupResult(true, mGroupId);
                        onJoinGroupSuccess(mGroupId);
                    }
                    session.onLoadSuccess();
                }

                @Override
                public void onError(int code, String desc)
                {
                    FLogger.get(RoomIMLogger.class).severe(JoinGroupHandler.class.getSimpleName() + " joinGroup onError code:" + code + " desc:" + desc);
                    // The last error is kept so onRetryMaxCount can report it.
                    mCode = code;
                    mDesc = desc;
                    // Every failed attempt also calls IMBusiness.login before reporting the error
                    // to the retry session.
                    IMBusiness.login();
                    session.onLoadError();
                }
            });

        }

        @Override
        protected void onRetryMaxCount()
        {
            super.onRetryMaxCount();
            FLogger.get(RoomIMLogger.class).severe(JoinGroupHandler.class.getSimpleName() + " onRetryMaxCount code:" + mCode + " desc:" + mDesc);
            // When the handler gives up, it clears any recorded group and reports the most recent
            // error code and description.
            setJoinGroupResult(false, "");
            onJoinGroupError(mGroupId, mCode, mDesc);
        }
    }
}
