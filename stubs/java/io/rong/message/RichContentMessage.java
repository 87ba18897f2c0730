// Stand-in for the RongCloud IM library's RichContentMessage (io.rong.message): its fields travel as JSON.
package io.rong.message;

import android.os.Parcel;
import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgTextMsg")
public class RichContentMessage extends JsonMessageContent {
    private String title;
    private String content;
    private String imgUrl;
    private String url;
    private String extra;

    private RichContentMessage() {
    }

    public RichContentMessage(byte[] data) {
        super(data);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public static final Creator<RichContentMessage> CREATOR = new Creator<RichContentMessage>() {
        @Override
        public RichContentMessage createFromParcel(Parcel in) {
            return new RichContentMessage(in.createByteArray());
        }

        @Override
        public RichContentMessage[] newArray(int size) {
            return new RichContentMessage[size];
        }
    };

    public static RichContentMessage obtain(String title, String content, String imgUrl, String url) {
        RichContentMessage message = new RichContentMessage();
        message.title = title;
        message.content = content;
        message.imgUrl = imgUrl;
        message.url = url;
        return message;
    }
}
