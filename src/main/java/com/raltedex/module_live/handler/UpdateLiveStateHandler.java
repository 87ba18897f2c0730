/*
 * Reports a live room's state to the server through LiveInterface.requestUpdateLiveState, with
 * attempts driven by the FNetRetryHandler base class through onRetry. Each attempt marks the
 * session loading and stores the pending request in mRequestHandler. It reports success or error
 * back to the session when the response arrives. Cancelling the load session also cancels that
 * pending request. Start, stop, cancellation and reaching the retry limit are all logged to the
 * creator logger.
 */
package com.raltedex.module_live.handler;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.module_live.common.LiveInterface;
import com.sd.lib.context.FContext;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.log.FLogger;
import com.sd.lib.retry.FNetRetryHandler;
import com.sd.lib.retry.FRetryHandler;

public class UpdateLiveStateHandler extends FNetRetryHandler
{
    private final int mRoomId;
    private final int mState;
    private final String mGroupId;

    private RequestHandler mRequestHandler;

    public UpdateLiveStateHandler(int roomId, int state, String groupId)
    {
        // The base class gets the application context and the value 1000. Room, state and group
        // stay fixed for the handler's lifetime.
        super(FContext.get(), 1000);
        mRoomId = roomId;
        mState = state;
        mGroupId = groupId;
    }

    @Override
    protected void onStateChanged(boolean isDoing)
    {
        super.onStateChanged(isDoing);
        if (isDoing)
        {
            FLogger.get(CreatorLogger.class).info(UpdateLiveStateHandler.class.getSimpleName() + " start roomId:" + mRoomId + " state:" + mState + " groupId:" + mGroupId + " " + UpdateLiveStateHandler.this);
        } else
        {
            FLogger.get(CreatorLogger.class).info(UpdateLiveStateHandler.class.getSimpleName() + " stop " + UpdateLiveStateHandler.this);
        }
    }

    @Override
    protected void cancelLoadSession()
    {
        super.cancelLoadSession();
        FLogger.get(CreatorLogger.class).info(UpdateLiveStateHandler.class.getSimpleName() + " cancelLoadSession " + UpdateLiveStateHandler.this);
        // Cancels the pending HTTP request together with the session, so no request stays
        // outstanding after cancellation.
        cancelRequest();
    }

    private void cancelRequest()
    {
        if (mRequestHandler != null)
        {
            mRequestHandler.cancel();
            mRequestHandler = null;
            FLogger.get(CreatorLogger.class).info(UpdateLiveStateHandler.class.getSimpleName() + " cancelRequest " + UpdateLiveStateHandler.this);
        }
    }

    @Override
    protected void onRetry(FRetryHandler.LoadSession session)
    {
        FLogger.get(CreatorLogger.class).info(UpdateLiveStateHandler.class.getSimpleName() + " onRetry count:" + getRetryCount() + " " + UpdateLiveStateHandler.this);
        // A non-positive room id cannot be updated, so the whole handler is cancelled instead of
        // sending a request.
        if (mRoomId <= 0)
        {
            cancel();
            return;
        }

        session.onLoading();
        // Each attempt overwrites mRequestHandler, so cancelRequest only reaches the latest
        // request.
        mRequestHandler = LiveInterface.requestUpdateLiveState(mRoomId, mGroupId, mState, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                // Inside the callback, this refers to the anonymous callback, not the handler, so
                // the callback is what gets logged here.
                FLogger.get(CreatorLogger.class).info(UpdateLiveStateHandler.class.getSimpleName() + " onSuccess status:" + getActModel().getStatus() + " " + this);
                // A response that arrives but is not ok counts as a load error, the same as a
                // network failure.
                if (getActModel().isOk())
                {
                    session.onLoadSuccess();
                } else
                {
                    session.onLoadError();
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                session.onLoadError();
            }
        });
    }

    @Override
    protected void onRetryMaxCount()
    {
        super.onRetryMaxCount();
        FLogger.get(CreatorLogger.class).severe(UpdateLiveStateHandler.class.getSimpleName() + " onRetryMaxCount " + UpdateLiveStateHandler.this);
    }
}
