// Stand-in for the RongCloud IM library's InformationNotificationMessage (io.rong.message): its fields travel as JSON.
package io.rong.message;

import android.os.Parcel;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import org.json.JSONException;
import org.json.JSONObject;
import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:InfoNtf")
public class InformationNotificationMessage extends MessageContent {
    private String message;
    private String extra;

    private InformationNotificationMessage() {
    }

    public InformationNotificationMessage(byte[] data) {
        super(data);
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            message = json.optString("message", null);
            extra = json.optString("extra", null);
        } catch (JSONException e) {
            // a body that isn't JSON leaves the fields empty
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("message", message);
            json.put("extra", extra);
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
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
