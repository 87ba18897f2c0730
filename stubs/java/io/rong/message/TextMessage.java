// Stand-in for the RongCloud IM library's TextMessage (io.rong.message): its fields travel as JSON.
package io.rong.message;

import android.os.Parcel;
import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:TxtMsg")
public class TextMessage extends JsonMessageContent {
    private String content;

    private TextMessage() {
    }

    public TextMessage(byte[] data) {
        super(data);
    }

    public String getContent() {
        return content;
    }

    public static final Creator<TextMessage> CREATOR = new Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel in) {
            return new TextMessage(in.createByteArray());
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }
}
