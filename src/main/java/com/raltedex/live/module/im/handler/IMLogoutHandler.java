/*
 * Logs the current user out of the Tencent IM SDK as a retrying singleton task, first quitting the
 * online group held in ImConversationInfo. Each onRetry cancels when no user is logged in.
 * Otherwise it quits the group if one is set and then calls logout however the quit ends, and
 * logout's result decides the session outcome. Stopping the handler clears the static instance, so
 * the next getInstance call starts fresh.
 */
package com.raltedex.live.module.im.handler;

import android.text.TextUtils;

import com.raltedex.live.module.im.stream.ImConversationInfo;
import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.context.FContext;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.log.FLogger;
import com.sd.lib.retry.FNetRetryHandler;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * IM注销
 */
public class IMLogoutHandler extends FNetRetryHandler {

    private static IMLogoutHandler sInstance;

    private IMLogoutHandler() {
        super(FContext.get(), 10);
    }

    public static synchronized IMLogoutHandler getInstance() {
        if (sInstance == null) {
            sInstance = new IMLogoutHandler();
        }
        return sInstance;
    }

    @Override
    protected void onStateChanged(boolean isStart) {
        super.onStateChanged(isStart);
        if (isStart) {
            FLogger.get(AppLogger.class).info(IMLogoutHandler.class.getSimpleName() + " start");
        } else {
            FLogger.get(AppLogger.class).info(IMLogoutHandler.class.getSimpleName() + " stop");
            // Held under the class lock shared with the static synchronized getInstance.
            synchronized (IMLogoutHandler.class) {
                sInstance = null;
            }
        }
    }

    @Override
    protected void onRetry(final LoadSession session) {
        FLogger.get(AppLogger.class).info(IMLogoutHandler.class.getSimpleName() + " onRetry: " + getRetryCount());

        // An empty login user means there is nothing to log out, so the task cancels instead of
        // retrying.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            FLogger.get(AppLogger.class).severe(IMLogoutHandler.class.getSimpleName() + " cancelled, not login");
            cancel();
            return;
        }

        // The session is marked loading before either branch, so the quit and logout callbacks
        // both report into an attempt already in progress.
        session.onLoading();

        final String groupId = ImConversationInfo.DEFAULT.getGroupId();
        if (TextUtils.isEmpty(groupId)) {
            FLogger.get(AppLogger.class).severe(IMLogoutHandler.class.getSimpleName() + " online groupId is empty");
            logout(session);
        } else {
            FIMManager.getInstance().quitGroup(groupId, new FIMResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    FLogger.get(AppLogger.class).info(IMLogoutHandler.class.getSimpleName() + " quitGroup onSuccess");
                    logout(session);
                }

                // A failed quit still proceeds to logout, so a group error never blocks signing
                // out.
                @Override
                public void onError(int errorCode, String errorMsg) {
                    FLogger.get(AppLogger.class).severe(IMLogoutHandler.class.getSimpleName() + " quitGroup onError: " + errorCode + " " + errorMsg);
                    logout(session);
                }
            });
        }
    }

    /**
     * Only the SDK logout result reaches the session; errors are logged but not stored, and this
     * handler does not override onRetryMaxCount.
     */
    private void logout(final LoadSession session) {
        FLogger.get(AppLogger.class).info(IMLogoutHandler.class.getSimpleName() + " start logout");
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                FLogger.get(AppLogger.class).severe(IMLogoutHandler.class.getSimpleName() + " logout onError: " + i + " " + s);
                session.onLoadError();
            }

            @Override
            public void onSuccess() {
                FLogger.get(AppLogger.class).info(IMLogoutHandler.class.getSimpleName() + " logout onSuccess");
                session.onLoadSuccess();
            }
        });
    }
}
