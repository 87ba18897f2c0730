// Stand-in for the RongCloud IM library's InformationNotificationMessage (io.rong.message): its fields travel as JSON.
package io.rong.message;

import android.os.Parcel;
import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:InfoNtf")
public class InformationNotificationMessage extends JsonMessageContent {
    private String message;

    private InformationNotificationMessage() {
    }

    public InformationNotificationMessage(byte[] data) {
        super(data);
    }

    public static final Creator<InformationNotificationMessage> CREATOR = new Creator<InformationNotificationMessage>() {
        @Override
        public InformationNotificationMessage createFromParcel(Parcel in) {
            return new InformationNotificationMessage(in.createByteArray());
        }

        @Override
        public InformationNotificationMessage[] newArray(int size) {
            return new InformationNotificationMessage[size];
        }
    };

    public static InformationNotificationMessage obtain(String text) {
        InformationNotificationMessage message = new InformationNotificationMessage();
        message.message = text;
        return message;
    }
}
