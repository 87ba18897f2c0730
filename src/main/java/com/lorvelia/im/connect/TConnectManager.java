/*
 * Process-wide singleton that manages the RongIM connection and reports progress to one listener.
 * connect() marks the state as connecting, takes the token cached in shared preferences or fetches
 * one through loadRongInfo, then calls RongIMClient.connect. A rejected token is dropped from the
 * cache and connect() runs again, at most three times while login data exists. Separately,
 * onChanged turns a kick by another client into a login-expired broadcast.
 */
package com.lorvelia.im.connect;

import android.text.TextUtils;

import com.lorvelia.im.repository.impl.TCacheDataSource;
import com.lorvelia.im.repository.impl.TCommonRepository;
import com.lorvelia.im.repository.impl.TGroupRepository;
import com.lorvelia.im.repository.remote.TSubscriber;
import com.lorvelia.im.utils.TBroadcastHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class TConnectManager implements RongIMClient.ConnectionStatusListener {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile TConnectManager mConnectManager;

    private ConnectStatusCallback onConnectStateListener;

    /**
     * Counts token refetches after onTokenIncorrect. Only onClear resets it, so the limit spans
     * all connect calls until then.
     */
    private int retryGetTokenCount = 0;

    private TConnectManager() {
        RongIM.setConnectionStatusListener(this);
    }


    public static TConnectManager getInstance() {
        if (null == mConnectManager) {
            synchronized (TConnectManager.class) {
                if (null == mConnectManager)
                    mConnectManager = new TConnectManager();
            }
        }
        return mConnectManager;
    }


    private boolean isConnecting = false;

    public boolean isConnecting() {
        return isConnecting;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null turns
     * notifications off.
     */
    public void setConnectListener(ConnectStatusCallback onConnectStateListener) {

        this.onConnectStateListener = onConnectStateListener;
    }


    /**
     * 连接融云服务器
     */
    public void connect() {

        //正在连接
        if (isConnecting()) {
            // A call made while connecting only re-sends onConnecting to the listener and starts
            // no second connection.
            connecting();
            return;
        }
        connecting();
        String rongToken = TCommonRepository.getInstance().getSPData(TCacheDataSource.TSharedPreType.RONG_TOKEN);
        if (!TextUtils.isEmpty(rongToken)) {
            connectRong(rongToken);
            return;
        }
        TCommonRepository.getInstance().loadRongInfo().subscribe(new TSubscriber<String>() {

            @Override
            public void onSuccess(String s) {
                connectRong(s);
            }

            @Override
            public void onFail(String errorMsg) {
                isConnecting = false;
                connectFail(errorMsg);
            }

        });
    }


    private void connectRong(String rongToken) {

        RongIMClient.connect(rongToken, new RongIMClient.ConnectCallback() {
            /**
             * Token 错误。可以从下面两点检查 1.
             * Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token
             * 2. token 对应的 appKey 和工程里设置的 appKey 是否一致
             */
            @Override
            public void onTokenIncorrect() {
                if (retryGetTokenCount < 3) {
                    // The flag is cleared first because connect() below would otherwise see it set
                    // and return without reconnecting.
                    isConnecting = false;
                    // Removing the cached token makes the next connect() fetch a fresh one instead
                    // of reusing the rejected value.
                    TCommonRepository.getInstance().removeSPData(TCacheDataSource.TSharedPreType.RONG_TOKEN);
                    //判断token或者账号id为空
                    boolean exit = TCommonRepository.getInstance().existSPData(TCacheDataSource.TSharedPreType.ACCOUNT_TICKET,
                            TCacheDataSource.TSharedPreType.ACCOUNT_ID);
                    //判断登录信息是否为空
                    if (!exit) {
                        // Setting the count to the limit makes any further token rejection fail at
                        // once.
                        retryGetTokenCount = 3;
                        connectFail("Token incorrect");
                    } else {
                        //请求刷新融云token
                        connect();
                        // Trace: rejections with the count at 0, 1 and 2 each refetch and raise it
                        // to 1, 2 and 3; a fourth rejection reaches the else branch and fails.
                        retryGetTokenCount++;
                    }
                } else {
                    connectFail("Token incorrect");
                }
            }

            /**
             * 连接融云成功
             * @param userid 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userid) {
                //拉取服务器保存的用户置顶设置 避免换设备缓存被清除问题
                TGroupRepository.getInstance()
                        .loadAllGroupStick()
                        .subscribe(TSubscriber.creator());
                // The stick-setting fetch above runs in the background with a default subscriber,
                // so success is reported without waiting for it.
                connected(userid);
            }

            /**
             * 连接融云失败
             * @param errorCode 错误码，可到官网 查看错误码对应的注释
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

                int code = errorCode.getValue();
                connectFail(errorCode.getMessage());
            }
        });
    }

    public void onClear() {

        retryGetTokenCount = 0;
        onConnectStateListener = null;
        isConnecting = false;
    }

    private void connecting() {

        isConnecting = true;
        if (onConnectStateListener != null)
            onConnectStateListener.onConnecting();
    }

    private void connected(String userId) {

        isConnecting = false;
        if (onConnectStateListener != null)
            onConnectStateListener.onSuccess(userId);
    }

    private void connectFail(String msg) {

        isConnecting = false;
        if (onConnectStateListener != null)
            onConnectStateListener.onError(msg);
    }

    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {

        // Only a kick by another client is acted on; every other status falls through to a no-op.
        switch (status) {

            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                //登录过期 重新登录
                TBroadcastHelper.sendLoginExpired();
                break;

            case CONNECTED:
            case CONNECTING:
            case DISCONNECTED:

            case NETWORK_UNAVAILABLE:
            case SERVER_INVALID:
            case TOKEN_INCORRECT:
                break;
        }
    }
}
