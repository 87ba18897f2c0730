/*
 * Reports a creator's status for a room to the server through FNetRetryHandler. On each retry
 * onRetry sends RoomApi.updateCreatorStatus and reports success only when the response is ok. A
 * failed or non-ok response goes back to the retry handler as an error. Cancelling the session
 * also cancels the HTTP request in flight, and every state change, retry and cancel is logged.
 */
package com.raltedex.module_live.session;

import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.module_live.api.RoomApi;
import com.sd.lib.retry.FNetRetryHandler;
import com.sd.lib.http.HttpTask;

public class RoomSessionLoader extends FNetRetryHandler
{
    private final int roomId;
    private final int state;
    private final String groupId;
    /**
     * The in-flight request, kept so cancelRequest can cancel it. It is replaced on each retry.
     */
    private HttpTask request;

    public RoomSessionLoader(int roomId, int state, String groupId)
    {
        super(com.sd.lib.context.FContext.get(), 1000);
        this.roomId = roomId;
        this.state = state;
        this.groupId = groupId;
    }

    @Override
    protected void onStateChanged(boolean start)
    {
        super.onStateChanged(start);
        if (start)
        {
            com.sd.lib.log.FLogger.get(CreatorLogger.class).info(RoomSessionLoader.class.getSimpleName() + " start roomId:" + roomId + " state:" + state + " groupId:" + groupId + " " + this);
        } else
        {
            com.sd.lib.log.FLogger.get(CreatorLogger.class).info(RoomSessionLoader.class.getSimpleName() + " stop " + this);
        }
    }

    @Override
    protected void cancelLoadSession()
    {
        super.cancelLoadSession();
        com.sd.lib.log.FLogger.get(CreatorLogger.class).info(RoomSessionLoader.class.getSimpleName() + " cancelLoadSession " + this);
        // Cancelling the session would otherwise leave the HTTP call running, and its callback
        // could still report to retry.
        cancelRequest();
    }

    private void cancelRequest()
    {
        // Reads the field once, cancels the request and clears the field, so a second cancel call
        // does nothing and logs nothing.
        final HttpTask request = this.request;
        if (request != null)
        {
            request.cancel();
            this.request = null;

            com.sd.lib.log.FLogger.get(CreatorLogger.class).info(RoomSessionLoader.class.getSimpleName() + " cancelRequest " + this);
        }
    }

    @Override
    protected void onRetry(final LoadSession retry)
    {
        com.sd.lib.log.FLogger.get(CreatorLogger.class).info(RoomSessionLoader.class.getSimpleName() + " onRetry count:" + getRetryCount() + " " + this);

        // A room id of zero or below never sends a request. It returns before retry.onLoading() is called.
        if (roomId <= 0)
        {
            cancel();
            return;
        }

        // Marks the attempt as loading before the request goes out, so the later onLoadSuccess or
        // onLoadError has an attempt to finish.
        retry.onLoading();
        request = RoomApi.updateCreatorStatus(roomId, groupId, state, new EncryptedResponseCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                // Inside the anonymous callback, this is the callback object, so the log line
                // prints the callback rather than the loader.
                com.sd.lib.log.FLogger.get(CreatorLogger.class).info(RoomSessionLoader.class.getSimpleName() + " onSuccess status:" + getActModel().getStatus() + " " + this);

                // An HTTP success whose response status is not ok is still treated as a failure
                // and reported as a load error.
                if (getActModel().isOk())
                {
                    retry.onLoadSuccess();
                } else
                {
                    retry.onLoadError();
                }
            }

            @Override
            public void onError(Exception e)
            {
                // super.onError runs first, then the attempt is reported as failed.
                super.onError(e);
                retry.onLoadError();
            }
        });
    }

    @Override
    protected void onRetryMaxCount()
    {
        super.onRetryMaxCount();
        com.sd.lib.log.FLogger.get(CreatorLogger.class).severe(RoomSessionLoader.class.getSimpleName() + " onRetryMaxCount " + this);
    }
}
