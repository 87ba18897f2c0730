/*
 * Turns each incoming push into a local high-priority system notification and opens a conversation
 * screen when a push is tapped. On arrival, the title is chosen from the conversation type, a
 * notification channel is registered on Android 8 and later, and a PendingIntent wrapping
 * buildConversationIntent's intent is attached. On click, that same intent is started directly, so
 * both paths open the same deep link. Both callbacks return true, which the overridden contract
 * treats as handled and skips the library's default handling.
 */
package com.lorvelia.im.reciever;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.supreme.sdk.utils.StringUtils;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class TMessageNotificationReceiver extends PushMessageReceiver {
    /**
     * 推送通知消息达到客户端时的回调。
     * log:推送通知到达
     *
     * @param context                上下文
     * @param pushType               push 消息的服务
     * @param pushNotificationMessage push 消息内容
     * @return return true if the message was handled, disabling the default handling.
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        RongPushClient.ConversationType conversationType = pushNotificationMessage.getConversationType();
        String title;
        // Group and system conversations get fixed Chinese titles ("group message", "system
        // message"). Any other type uses the sender name, which may be empty and is replaced below
        // by the channel label.
        if (RongPushClient.ConversationType.GROUP == conversationType)
            title = "群消息";
        else if (RongPushClient.ConversationType.SYSTEM == conversationType)
            title = "系统消息";
        else
            title = pushNotificationMessage.getSenderName();

        String contents = pushNotificationMessage.getPushContent();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // One fixed channel id is shared by every notification posted here. Creating a channel
        // whose id already exists does not add a second channel, so registering it on each arrival
        // keeps one.
        String channelID = "1";
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelID);
        // Channels exist only from API 26. On older versions the channel id given to the builder
        // is ignored, and the priority set below governs how the notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelID, "聊天消息",
                    NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        // Tapping the notification fires the same deep-link intent that
        // onNotificationMessageClicked starts.
        PendingIntent i = PendingIntent.getActivity(context, 0, buildConversationIntent(context, pushType, pushNotificationMessage),
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(i);
        notificationBuilder.setTicker("你有一条消息");
        // The title goes through StringUtils.defaultIfEmpty with the channel label ("chat
        // messages") as its default, covering an empty sender name.
        notificationBuilder
                .setContentTitle(StringUtils.defaultIfEmpty(title, "聊天消息"))
                .setContentText(contents)
                .setSmallIcon(TSDKIMKit.defaultIconRes);

        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Auto-cancel removes the notification from the shade once it is tapped.
        notificationBuilder.setAutoCancel(true);
        Notification notification = notificationBuilder.build();

        // Every post uses the fixed id 1003, so a new message replaces the notification already
        // shown instead of stacking. Only the latest message stays visible.
        manager.notify(1003, notification);
        Log.e("sample_im", "pushNotificationMessage=" + pushNotificationMessage.getPushContent());
        return true;
    }

    /**
     * 推送通知被用户点击时的回调,该消息为用户接收到的融云服务器的消息。
     * log:推送通知点击
     *
     * @param context                上下文
     * @param pushType               push 消息类型
     * @param pushNotificationMessage push 消息内容
     * @return true if the message was handled, disabling the default handling.
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.e("sample_im", "pushNotificationMessage=" + pushNotificationMessage.getPushContent());
        // A receiver Context has no activity task, which is why buildConversationIntent sets
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(buildConversationIntent(context, pushType, pushNotificationMessage));
        return true;
    }

    /**
     * Builds a deep link with scheme "rong", the app package as host, the path
     * conversation/<conversation type name>, and query parameters targetId, title and isFromPush.
     * For example, target "42" from an offline message gives
     * .../conversation/<type>?targetId=42&title=...&isFromPush=true.
     */
    private Intent buildConversationIntent(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        String targetId = pushNotificationMessage.getTargetId();
        // Uses the push title when it is non-empty, otherwise the target user name.
        String title = TextUtils.isEmpty(pushNotificationMessage.getPushTitle()) ? pushNotificationMessage.getTargetUserName() : pushNotificationMessage.getPushTitle();
        // isFromPush is the string "true" only for the offline-message and admin source types; any
        // other source gives "false". getSourceType() must return non-null here, or equals throws.
        String isFromPush = (pushNotificationMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_OFFLINE_MESSAGE) || pushNotificationMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_ADMIN)) ? "true" : "false";
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri.Builder builder = Uri.parse("rong://" + context.getPackageName()).buildUpon();
        builder.appendPath("conversation").appendPath(pushNotificationMessage.getConversationType().getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).appendQueryParameter("isFromPush", isFromPush);
        intent.setData(builder.build());
        // Restricting the intent to this app's package keeps the deep link from resolving to
        // another app's activity.
        intent.setPackage(context.getPackageName());
        return intent;
    }
}
