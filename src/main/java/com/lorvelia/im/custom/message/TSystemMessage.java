package com.lorvelia.im.custom.message;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A system notice of the older chat screens, sent as JSON under the tag "T:SystemMsg". Its content
 * field holds a JSON string, which getMessageContent turns into a MessageContent.
 */
@SuppressLint("ParcelCreator")
@MessageTag(value = "T:SystemMsg", flag = 3)
public class TSystemMessage extends io.rong.imlib.model.MessageContent {
    private String content;

    public TSystemMessage(String content) {
        this.content = content;
    }

    public TSystemMessage(Parcel parcel) {
        this.content = parcel.readString();
        this.setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));
    }

    public TSystemMessage(byte[] bytes) {
        try {
            JSONObject jsonObj = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            content = jsonObj.optString("content", null);
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The content parsed as a MessageContent; null when it is missing or no JSON object. */
    public MessageContent getMessageContent() {
        try {
            return content == null ? null : new Gson().fromJson(content, MessageContent.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static final Creator<TSystemMessage> CREATOR = new Creator<TSystemMessage>() {
        @Override
        public TSystemMessage createFromParcel(Parcel parcel) {
            return new TSystemMessage(parcel);
        }

        @Override
        public TSystemMessage[] newArray(int i) {
            return new TSystemMessage[i];
        }
    };

    /** The notice: its subject, body, description, sender's picture, the page it opens and that page's data. */
    public static class MessageContent {
        private String subject;
        private String content;
        private String des;
        private String sourceImg;
        private String pageType;
        private Map<String, Object> data;

        public String getSubject() {
            return subject;
        }

        public String getContent() {
            return content;
        }

        public String getDes() {
            return des;
        }

        public String getSourceImg() {
            return sourceImg;
        }

        public String getPageType() {
            return pageType;
        }

        public Map<String, Object> getData() {
            return data;
        }
    }
}
