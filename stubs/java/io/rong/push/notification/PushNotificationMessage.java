// Stand-in for the RongCloud push library's notification (io.rong.push.notification): what a push
// tells about the message that it announces.
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.push.RongPushClient;

public class PushNotificationMessage implements Parcelable {
    public enum PushSourceType {
        FROM_OFFLINE_MESSAGE, FROM_ADMIN, LOCAL_MESSAGE
    }

    private RongPushClient.ConversationType conversationType;
    private String targetId;
    private String targetUserName;
    private String senderName;
    private String pushTitle;
    private String pushContent;
    private PushSourceType sourceType;

    public PushNotificationMessage(RongPushClient.ConversationType conversationType, String targetId, String targetUserName,
                                   String senderName, String pushTitle, String pushContent, PushSourceType sourceType) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.targetUserName = targetUserName;
        this.senderName = senderName;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
        this.sourceType = sourceType;
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public PushSourceType getSourceType() {
        return sourceType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(conversationType.ordinal());
        dest.writeString(targetId);
        dest.writeString(targetUserName);
        dest.writeString(senderName);
        dest.writeString(pushTitle);
        dest.writeString(pushContent);
        dest.writeInt(sourceType.ordinal());
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel in) {
            return new PushNotificationMessage(RongPushClient.ConversationType.values()[in.readInt()], in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), PushSourceType.values()[in.readInt()]);
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };
}
