/*
 * Keeps one process-wide connection to the RongIM service and reports its progress to a single
 * ConnectStatusCallback. connect() reuses the cached token or fetches and caches a new one, then
 * hands it to connectWithToken. The SDK's results come back through notifyConnecting,
 * notifySuccess and notifyError, which also keep the connecting flag in step. A rejected token is
 * dropped and the whole connect() path is repeated while the user's account data is still cached.
 * Being kicked off by another client becomes a relogin broadcast.
 */
package com.lorvelia.im.connect;

import android.text.TextUtils;

import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.impl.TCacheDataSource;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.utils.ImEvents;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class ConnectionManager implements RongIMClient.ConnectionStatusListener {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ConnectionManager instance;
    //token失效后的重连次数
    private int retryCount = 0;
    //是否正在连接
    private boolean connecting;

    /**
     * Only one callback is held: setListener replaces any earlier one, and while it is null,
     * notifications are dropped.
     */
    private ConnectStatusCallback listener;

    /**
     * Registers this object as the SDK's connection status listener, so onChanged is delivered
     * only after the first getInstance call.
     */
    private ConnectionManager() {
        RongIM.setConnectionStatusListener(this);
    }

    public static ConnectionManager getInstance() {
        if (null == instance) {
            synchronized (ConnectionManager.class) {
                if (null == instance) {
                    instance = new ConnectionManager();
                }
            }
        }
        return instance;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public void setListener(ConnectStatusCallback listener) {
        this.listener = listener;
    }

    public void connect() {
        // A connection already in progress is not started again, and the caller only gets another
        // onConnecting.
        if (isConnecting()) {
            notifyConnecting();
        } else {
            notifyConnecting();
            String token = ImRepositoryImpl.getInstance().getCache(TCacheDataSource.TSharedPreType.RONG_TOKEN);
            if (!TextUtils.isEmpty(token)) {
                connectWithToken(token);
            } else {
                //本地没有token，重新获取
                ImRepositoryImpl.getInstance().fetchAndCacheToken().subscribe(new BaseObserver() {
                    @Override
                    public void handleResult(Object res) {
                        String token = (String) res;
                        handleToken(token);
                    }

                    public void handleToken(String token) {
                        connecting = true;
                        //根据token连接
                        connectWithToken(token);
                    }

                    @Override
                    public void handleError(String msg) {
                        connecting = false;
                        notifyError(msg);
                    }
                });
            }
        }
    }

    private void connectWithToken(String token) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                handleConnected(userId);
            }

            public void handleConnected(String userId) {
                // The top-conversation sync is subscribed before success is reported, and its
                // result is not used here.
                TGroupRepositoryImpl.getInstance().syncConversationTops().subscribe(BaseObserver.create());
                notifySuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                errorCode.getValue();
                notifyError(errorCode.getMessage());
            }

            @Override
            public void onTokenIncorrect() {
                // retryCount counts token re-fetches since the last reset(). Values 0, 1 and 2
                // allow another attempt, so a token rejected four times in a row ends in an error.
                if (retryCount < 3) {
                    // Cleared first because connect() would otherwise still see the flag set and
                    // only re-notify instead of reconnecting.
                    connecting = false;
                    //移除过期的token
                    ImRepositoryImpl.getInstance().removeCache(TCacheDataSource.TSharedPreType.RONG_TOKEN);
                    //判断用户是否已经登陆
                    if (ImRepositoryImpl.getInstance().hasAllCache(
                            TCacheDataSource.TSharedPreType.ACCOUNT_TICKET,
                            TCacheDataSource.TSharedPreType.ACCOUNT_ID)) {
                        //用户已经登录，重新获取Token
                        connect();
                        retryCount++;
                    } else {
                        //用户未登录，不再重试
                        retryCount = 3;
                        // retryCount is pinned at 3 just above, so any later rejection also ends
                        // in an error without a re-fetch.
                        notifyError("token incorrect");
                    }
                } else {
                    notifyError("token incorrect");
                }
            }
        });
    }

    /**
     * Restores the full retry budget and drops the listener, so later SDK results reach no
     * callback until setListener is called again.
     */
    public void reset() {
        retryCount = 0;
        listener = null;
        connecting = false;
    }

    /**
     * Each notifier updates the connecting flag before calling the listener, so the listener
     * already sees the new isConnecting value.
     */
    private void notifyConnecting() {
        connecting = true;
        if (null != listener) {
            listener.onConnecting();
        }
    }

    private void notifySuccess(String userId) {
        connecting = false;
        if (null != listener) {
            listener.onSuccess(userId);
        }
    }

    private void notifyError(String errorMsg) {
        connecting = false;
        if (null != listener) {
            listener.onError(errorMsg);
        }
    }


    /**
     * 被其他设备踢下线时，通知重新登录
     */

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        switch (connectionStatus) {
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                ImEvents.broadcastRelogin();
                break;
            // Other statuses, plain disconnects included, are ignored here, so nothing reconnects
            // from this listener.
            default:
                break;
        }
    }
}
