package com.lorvelia.tubusiness.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.request.BaseRequest;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.connect.ConnectionManager;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.impl.TCacheDataSource.TSharedPreType;
import com.lorvelia.tubusiness.handler.TBIMMethodHandler;
import com.lorvelia.tubusiness.user.TBUserInfo;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * The IM side of the Flutter shell: signs the user in to IM, shows the IM tab, and tells Dart the
 * total unread count (IM conversations plus system messages).
 */
public class TBIMManager {

    private static int imUnreadCount;
    private static TBSystemMessageModel systemMessage;
    private static BroadcastReceiver unreadReceiver;

    /** Keeps the user's account for the IM requests, connects, and syncs the contacts. */
    public static void connectIMWithUserInfo(TBUserInfo userInfo) {
        listenUnreadCount();
        BaseRequest.init(String.valueOf(userInfo.getUserId()), userInfo.getToken(), TSDKIMKit.appInfo.appName());
        ImRepositoryImpl.getInstance().putCache(TSharedPreType.ACCOUNT_ID, String.valueOf(userInfo.getUserId()));
        ImRepositoryImpl.getInstance().putCache(TSharedPreType.ACCOUNT_TICKET, userInfo.getToken());
        ConnectionManager.getInstance().connect();
        TContactHelper.getRepository().refreshContacts();
    }

    public static void disConnectIM() {
        RongIM.getInstance().logout();
        ConnectionManager.getInstance().reset();
        ImRepositoryImpl.getInstance().clearCache();
        imUnreadCount = 0;
        postTotalUnreadCount();
    }

    /** The IM tab shows: a signed-in user who is not connected is connected again. */
    public static void shouldShowIMPage(boolean show) {
        if (show && RongIMClient.getInstance().getCurrentConnectionStatus()
                != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                && ImRepositoryImpl.getInstance().hasAllCache(TSharedPreType.ACCOUNT_ID, TSharedPreType.ACCOUNT_TICKET)) {
            ConnectionManager.getInstance().connect();
        }
    }

    public static void updateSystemMessage(TBSystemMessageModel model) {
        systemMessage = model;
        postTotalUnreadCount();
    }

    private static void listenUnreadCount() {
        if (unreadReceiver != null) {
            return;
        }
        unreadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                imUnreadCount = intent.getIntExtra("unReadNumber", 0);
                postTotalUnreadCount();
            }
        };
        ContextCompat.registerReceiver(TSDKIMKit.context, unreadReceiver,
                new IntentFilter(TSDKIMKit.context.getPackageName() + ".message.unread.number"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private static void postTotalUnreadCount() {
        TBIMMethodHandler.updateTotalUnreadMessage(imUnreadCount + (systemMessage == null ? 0 : systemMessage.getUnreadCount()));
    }
}
