/*
 * Logs the current identity into the Tencent IM SDK as a retrying singleton task. Each onRetry
 * picks an identity: the stream user's IM uid when a local user exists, otherwise the device id.
 * It cancels when that identity is already logged in, and logs out a different logged-in user
 * first. It then fetches a usersig from the server and passes it to loginIM, which initialises the
 * SDK once, logs in, and on success joins the app and online groups through IMBusiness and
 * notifies ImGroupCallback. Failures store a code and message that onRetryMaxCount hands to
 * ImGroupCallback.onJoinError.
 */
package com.raltedex.live.module.im.handler;

import android.text.TextUtils;

import com.raltedex.live.module.common.stream.StreamUserProvider;
import com.raltedex.live.module.common.stream.UserInfoSource;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.im.common.IMInterface;
import com.raltedex.live.module.im.model.User_usersigResponse;
import com.raltedex.live.module.im.stream.ImConversationInfo;
import com.raltedex.live.module.im.stream.ImGroupCallback;
import com.raltedex.live.module.im.utils.IMBusiness;
import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.context.FContext;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.log.FLogger;
import com.sd.lib.retry.FNetRetryHandler;
import com.sd.lib.utils.FNumberUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.lorvelia.tianeye.util.OpenDeviceId;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IM登录
 */
public class IMLoginHandler extends FNetRetryHandler {

    /**
     * Never cleared in this class, so once it is created every getInstance call returns the same
     * handler.
     */
    private static IMLoginHandler sInstance;

    /**
     * Set by SDK logout and login errors. Server-request failures change only mErrorMsg, so the
     * code can be stale or still -1 when onRetryMaxCount reports it.
     */
    private int mErrorCode = -1;
    private String mErrorMsg;

    private IMLoginHandler() {
        super(FContext.get(), 10);
    }

    public static synchronized IMLoginHandler getInstance() {
        if (sInstance == null) {
            sInstance = new IMLoginHandler();
        }
        return sInstance;
    }

    @Override
    protected void onStateChanged(boolean isStart) {
        super.onStateChanged(isStart);
        if (isStart) {
            FLogger.get(AppLogger.class).info(IMLoginHandler.class.getSimpleName() + " start");
        } else {
            FLogger.get(AppLogger.class).info(IMLoginHandler.class.getSimpleName() + " stop");
        }
    }

    @Override
    protected void onRetry(final LoadSession session) {
        final TIMManager timManager = TIMManager.getInstance();
        // Status and current user are read once per attempt and logged before any decision.
        int loginStatus = timManager.getLoginStatus();
        String loginUser = timManager.getLoginUser();
        FLogger.get(AppLogger.class).info(IMLoginHandler.class.getSimpleName() + " onRetry: " + getRetryCount() + " loginStatus:" + loginStatus + " loginUser:" + loginUser);
        final String userId;
        // A non-null local user selects the server usersig path with the stream IM uid; otherwise
        // the device id is used as an external id.
        final boolean hostLogin = UserInfoSource.DEFAULT.getLocalUser() != null;
        if (hostLogin) {
            userId = StreamUserProvider.DEFAULT.getImUid();
            if (TextUtils.isEmpty(userId)) {
                // The provider fetches the IM uid on its first call; the next retry reads it.
                session.onLoadError();
                return;
            }
        } else {
            // Guest path: the raw device id is the server first_id, and with a "firstId:" prefix
            // it becomes the IM login identifier.
            userId = OpenDeviceId.getDeviceId(FContext.get());
        }
        // Only the device id can be empty here, since an empty host uid already returned above;
        // with no device id there is nothing to log in with, so the task cancels.
        if (TextUtils.isEmpty(userId)) {
            FLogger.get(AppLogger.class).severe(IMLoginHandler.class.getSimpleName() + " cancelled userId is empty");
            cancel();
            return;
        }

        // Status 2 stops the task without any SDK call.
        if (loginStatus == 2) {
            FLogger.get(AppLogger.class).info(IMLoginHandler.class.getSimpleName() + " cancelled loginStatus: " + loginStatus);
            cancel();
            return;
        }

        // 已登录：同一用户则取消，否则先退出旧用户
        if (loginStatus == 1) {
            if (userId.equals(loginUser)) {
                FLogger.get(AppLogger.class).info(IMLoginHandler.class.getSimpleName() + " cancelled already login");
                cancel();
                return;
            } else {
                FLogger.get(AppLogger.class).info(IMLoginHandler.class.getSimpleName() + " logout old user");
                // The old user's group is quit in the background; the logout below does not wait
                // for that result, and quit errors are ignored.
                final String groupId = ImConversationInfo.DEFAULT.getGroupId();
                if (!TextUtils.isEmpty(groupId)) {
                    FIMManager.getInstance().quitGroup(groupId, new FIMResultCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            FLogger.get(AppLogger.class).info(IMLoginHandler.class.getSimpleName() + " logout old groupId:" + groupId);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                        }
                    });
                }
                // The session is marked loading while the logout callback is pending.
                session.onLoading();
                timManager.logout(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        FLogger.get(AppLogger.class).severe(IMLoginHandler.class.getSimpleName() + " logout old user onError: " + i + "," + s);
                        mErrorCode = i;
                        mErrorMsg = s;
                        session.onLoadError();
                    }

                    @Override
                    public void onSuccess() {
                        // On success onRetry runs again at once with the same session instead of
                        // waiting for the next retry, so the status checks above are redone after
                        // logout; this is skipped if the handler stopped in the meantime.
                        if (isStarted()) {
                            onRetry(session);
                        }
                    }
                });
                return;
            }
        }

        FLogger.get(AppLogger.class).info(IMLoginHandler.class.getSimpleName() + " requestUsersig userId:" + userId);
        session.onLoading();
        if (hostLogin) {
            FLogger.get(AppLogger.class).info(IMLoginHandler.class.getSimpleName() + " host is login userId:" + userId);
            IMInterface.requestUsersig(new AppRequestCallback<User_usersigResponse>() {
                @Override
                public void onSuccess() {
                    // isOk decides between handing the returned usersig to loginIM and recording
                    // the status as the error message.
                    if (getActModel().isOk()) {
                        FLogger.get(AppLogger.class).info(IMLoginHandler.class.getSimpleName() + " requestUsersig success");
                        loginIM(userId, getActModel().getUsersig(), session);
                    } else {
                        FLogger.get(AppLogger.class).severe(IMLoginHandler.class.getSimpleName() + " requestUsersig failed: " + getActModel().getStatus());
                        mErrorMsg = "请求接口失败：" + getActModel().getStatus();
                        session.onLoadError();
                    }
                }

                @Override
                public void onError(Exception e) {
                    super.onError(e);
                    FLogger.get(AppLogger.class).severe(IMLoginHandler.class.getSimpleName() + " requestUsersig error: " + e);
                    mErrorMsg = "请求接口失败：" + e;
                    session.onLoadError();
                }

                @Override
                public void onCancel() {
                    // A cancelled request counts as a failed attempt, not a cancel of the handler,
                    // and it leaves both error fields unchanged.
                    super.onCancel();
                    FLogger.get(AppLogger.class).severe(IMLoginHandler.class.getSimpleName() + " requestUsersig onCancel");
                    session.onLoadError();
                }
            });
        } else {
            FLogger.get(AppLogger.class).info(IMLoginHandler.class.getSimpleName() + " host no login userId: " + userId);
            IMInterface.requestUserSigByFirstId(userId, new AppRequestCallback<String>() {
                @Override
                public void onSuccess() {
                    try {
                        // The callback's model is the raw response text here; it is parsed as JSON
                        // and its "usersig" value read, and a missing key raises JSONException,
                        // which ends in onLoadError.
                        JSONObject jsonObject = new JSONObject(getActModel());
                        String userSig = (String) jsonObject.get("usersig");
                        FLogger.get(AppLogger.class).info(IMLoginHandler.class.getSimpleName() + " usersig by FirstId received");
                        // The IM identifier carries a "firstId:" prefix, so device id abc logs in
                        // as firstId:abc, while the server request used the bare id.
                        loginIM("firstId:" + userId, userSig, session);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        FLogger.get(AppLogger.class).severe(IMLoginHandler.class.getSimpleName() + " requestUserSigByFirstId parse error: " + e);
                        mErrorMsg = "请求接口失败：" + e;
                        session.onLoadError();
                    }

                }

                @Override
                public void onError(Exception e) {
                    super.onError(e);
                    FLogger.get(AppLogger.class).severe(IMLoginHandler.class.getSimpleName() + " requestUsersig error: " + e);
                    mErrorMsg = "请求接口失败：" + e;
                    session.onLoadError();
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    FLogger.get(AppLogger.class).severe(IMLoginHandler.class.getSimpleName() + " requestUsersig onCancel");
                    session.onLoadError();
                }
            });

        }

    }

    /**
     * Any missing input (empty usersig, no profile, empty app id or account type) cancels the
     * whole task instead of reporting a failed attempt to the session.
     */
    public void loginIM(final String userId, final String usersig, final LoadSession session) {
        if (TextUtils.isEmpty(usersig)) {
            FLogger.get(AppLogger.class).severe(IMLoginHandler.class.getSimpleName() + " loginIM cancelled usersig is empty");
            cancel();
            return;
        }

        ImConversationInfo.Profile loginInfo = ImConversationInfo.DEFAULT.getProfile();
        if (loginInfo == null) {
            FLogger.get(AppLogger.class).severe(IMLoginHandler.class.getSimpleName() + " loginIM cancelled loginInfo is null");
            cancel();
            return;
        }

        // The profile's nickname field supplies the SDK app id and its avatarUrl field the account
        // type; both must be non-empty to continue.
        String sdkAppId = loginInfo.nickname;
        String accountType = loginInfo.avatarUrl;
        if (TextUtils.isEmpty(sdkAppId) || TextUtils.isEmpty(accountType)) {
            FLogger.get(AppLogger.class).severe(IMLoginHandler.class.getSimpleName() + " loginIM cancelled sdkAppId or accountType is empty");
            cancel();
            return;
        }

        // initIMSDK returns early once the SDK is inited, so a later profile with a different app
        // id does not re-initialise it.
        initIMSDK(sdkAppId);
        FLogger.get(AppLogger.class).info(IMLoginHandler.class.getSimpleName() + " loginIM start userId:" + userId);
        TIMManager.getInstance().login(userId, usersig, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                FLogger.get(AppLogger.class).severe(IMLoginHandler.class.getSimpleName() + " loginIM onError: " + i + "," + s);
                mErrorCode = i;
                mErrorMsg = s;
                session.onLoadError();
            }

            @Override
            public void onSuccess() {
                FLogger.get(AppLogger.class).info(IMLoginHandler.class.getSimpleName() + " loginIM onSuccess");
                // The session succeeds before IMBusiness starts the group joins, so their outcome
                // does not change this task's result.
                session.onLoadSuccess();

                IMBusiness.joinAppGroup();
                IMBusiness.joinOnlineGroup();
                ImGroupCallback.DEFAULT.onJoinSuccess();
            }
        });
    }

    /**
     * Does nothing once the SDK reports it is inited, so the config and listeners below are set at
     * most once while it stays inited.
     */
    private void initIMSDK(String sdkAppId) {
        TIMManager timManager = TIMManager.getInstance();
        if (timManager.isInited()) {
            return;
        }

        TIMSdkConfig config = new TIMSdkConfig(FNumberUtil.getInt(sdkAppId, 0));
        config.setLogLevel(0);
        timManager.init(FContext.get(), config);

        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig.setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
                FLogger.get(AppLogger.class).info("TIMConnListener onConnected");
            }

            @Override
            public void onDisconnected(int code, String desc) {
                FLogger.get(AppLogger.class).info("TIMConnListener onDisconnected code:" + code + " desc:" + desc);
            }

            @Override
            public void onWifiNeedAuth(String s) {
                FLogger.get(AppLogger.class).info("TIMConnListener onWifiNeedAuth:" + s);
            }
        });
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                FLogger.get(AppLogger.class).info("TIMUserStatusListener onForceOffline");
                ImGroupCallback.DEFAULT.onLogout();
            }

            @Override
            public void onUserSigExpired() {
                FLogger.get(AppLogger.class).info("TIMUserStatusListener onUserSigExpired");
                IMBusiness.login();
            }
        });
        timManager.setUserConfig(userConfig);

        FLogger.get(AppLogger.class).info(IMLoginHandler.class.getSimpleName() + " initIMSDK");
    }

    /**
     * After the last failed attempt, the stored error is reported as a join error.
     */
    @Override
    protected void onRetryMaxCount() {
        super.onRetryMaxCount();
        FLogger.get(AppLogger.class).severe(IMLoginHandler.class.getSimpleName() + " onRetryMaxCount");
        ImGroupCallback.DEFAULT.onJoinError(mErrorCode, mErrorMsg);
    }

}
