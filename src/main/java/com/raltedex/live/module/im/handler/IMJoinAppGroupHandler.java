/*
 * Joins the app-wide IM group as a retrying singleton task, taking the group id from
 * ImConversationInfo.DEFAULT.getSenderId(). Each onRetry issues one joinGroup call and reports its
 * outcome to the LoadSession. The last error code and message are kept in fields so
 * onRetryMaxCount can pass them to ImGroupCallback. When the handler stops, the static instance is
 * cleared, so the next getInstance call builds a fresh handler.
 */
package com.raltedex.live.module.im.handler;

import android.text.TextUtils;

import com.raltedex.live.module.im.stream.ImConversationInfo;
import com.raltedex.live.module.im.stream.ImGroupCallback;
import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.context.FContext;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.log.FLogger;
import com.sd.lib.retry.FNetRetryHandler;

/**
 * 加入App群组
 */
public class IMJoinAppGroupHandler extends FNetRetryHandler {

    private static IMJoinAppGroupHandler sInstance;

    /**
     * Stays -1 until a joinGroup error arrives, and each later error overwrites it.
     */
    private int mErrorCode = -1;
    private String mErrorMsg;

    private IMJoinAppGroupHandler() {
        super(FContext.get(), 10);
    }

    public static synchronized IMJoinAppGroupHandler getInstance() {
        if (sInstance == null) {
            sInstance = new IMJoinAppGroupHandler();
        }
        return sInstance;
    }

    @Override
    protected void onStateChanged(boolean isStart) {
        super.onStateChanged(isStart);
        if (isStart) {
            FLogger.get(AppLogger.class).info(IMJoinAppGroupHandler.class.getSimpleName() + " start");
        } else {
            FLogger.get(AppLogger.class).info(IMJoinAppGroupHandler.class.getSimpleName() + " stop");
            // Uses the class lock that the static synchronized getInstance also holds, so this
            // clear and a lookup never interleave.
            synchronized (IMJoinAppGroupHandler.class) {
                sInstance = null;
            }
        }
    }

    @Override
    protected void onRetry(final LoadSession session) {
        FLogger.get(AppLogger.class).info(IMJoinAppGroupHandler.class.getSimpleName() + " onRetry: " + getRetryCount());

        final String groupId = ImConversationInfo.DEFAULT.getSenderId();
        // With no group id there is nothing to join, so the handler cancels instead of retrying.
        if (TextUtils.isEmpty(groupId)) {
            FLogger.get(AppLogger.class).severe(IMJoinAppGroupHandler.class.getSimpleName() + " cancelled app groupId is empty");
            cancel();
            return;
        }

        session.onLoading();
        FIMManager.getInstance().joinGroup(groupId, new FIMResultCallback() {
            @Override
            public void onSuccess(Object result) {
                FLogger.get(AppLogger.class).info(IMJoinAppGroupHandler.class.getSimpleName() + " onSuccess");
                session.onLoadSuccess();
                ImGroupCallback.DEFAULT.onQuitSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                FLogger.get(AppLogger.class).severe(IMJoinAppGroupHandler.class.getSimpleName() + " onError: " + errorCode + " " + errorMsg);
                // Kept so onRetryMaxCount can report the last failure.
                mErrorCode = errorCode;
                mErrorMsg = errorMsg;
                session.onLoadError();
            }
        });
    }

    @Override
    protected void onRetryMaxCount() {
        super.onRetryMaxCount();
        FLogger.get(AppLogger.class).severe(IMJoinAppGroupHandler.class.getSimpleName() + " onRetryMaxCount");
        ImGroupCallback.DEFAULT.onQuitError(mErrorCode, mErrorMsg);
    }
}
