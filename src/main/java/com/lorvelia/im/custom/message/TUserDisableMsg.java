/*
 * A Rong IM message type tagged "T:UserDisableMsg" that carries two strings, content and status,
 * as UTF-8 JSON through encode and the byte-array constructor, and through a Parcel via
 * writeToParcel, the Parcel constructor and CREATOR.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "T:UserDisableMsg", flag = 3)
public class TUserDisableMsg extends MessageContent {

    public static String USER_DISABLE = "UserDisableMsg";

    private String content;

    private String status;

    protected TUserDisableMsg() {

    }

    /**
     * Reads content then status, the same order writeToParcel writes them.
     */
    public TUserDisableMsg(Parcel parcel) {
        this.content = ParcelUtils.readFromParcel(parcel);
        this.status = ParcelUtils.readFromParcel(parcel);
    }

    /**
     * With optString a missing key becomes an empty string, not null. Invalid JSON leaves both
     * fields null because the exception is swallowed.
     */
    public TUserDisableMsg(byte[] bytes) {
        super(bytes);
        try {
            String jsonStr = new String(bytes, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            this.content = jsonObj.optString("content");
            this.status = jsonObj.optString("status");
        } catch (UnsupportedEncodingException | JSONException e) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json drops a key when its value is null, so a null content is omitted here and
            // comes back as an empty string after decoding.
            jsonObj.put("content", this.content);
            jsonObj.put("status", this.status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with ParcelUtils so it matches the ParcelUtils reads in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, this.status);
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TUserDisableMsg> CREATOR = new Creator<TUserDisableMsg>() {

        @Override
        public TUserDisableMsg createFromParcel(Parcel source) {
            return new TUserDisableMsg(source);
        }

        @Override
        public TUserDisableMsg[] newArray(int size) {
            return new TUserDisableMsg[size];
        }
    };
}
