package com.lorvelia.im.repository.provider;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lorvelia.im.repository.entity.TextFieldHolder;
import com.lorvelia.im.repository.remote.TSubscriber;

import io.rong.imlib.model.Message;

/**
 * What the host app offers the chat screens (route /route/group/show/provider): its own message
 * channel around a chat, the house of the owner being talked to, and its group chat with a user.
 */
public interface TIMProvider extends IProvider {
    interface HouseInfoCallback {
        void onHouseInfo(TextFieldHolder houseInfo);
    }

    void connect();

    void disconnect();

    void clearCache();

    int getUnreadCount();

    void sendMessage(Message message, String type);

    void openGroupChat(FragmentActivity activity, String targetId);

    void requestHouseInfo(HouseInfoCallback callback);

    void onForwardSuccess();

    void onConversationClosed();

    /** A conversation in which the user sent a message was left. */
    void onSendBack();

    /** Asks once for the permission to post notifications. */
    void showNotificationPermission();

    void onSend(Message message, String type);

    /** Signs the user in; the subscriber hears whether it worked. */
    void gotoLogin(FragmentActivity activity, TSubscriber<Boolean> subscriber);
}
