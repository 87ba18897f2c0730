/*
 * Defines a notice message type for the Rong IM library, tagged "T8T:NoticeTxtMsg", which carries
 * a text body, an integer message type and optional sender user info. It travels two ways: as
 * UTF-8 JSON through encode and the byte-array constructor, and through an Android Parcel via
 * writeToParcel and the Parcel constructor that CREATOR calls. On encode, [/u…] tokens in the body
 * are turned into the characters they name. The body may itself hold JSON, which getMessageContent
 * reads with Gson into the nested NoticeContent holder of display fields such as title, links,
 * status and extras.
 */
package com.lorvelia.im.custom.message;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ParcelCreator")
@MessageTag(value = "T8T:NoticeTxtMsg", flag = 3)
public class TSystemMsg extends MessageContent {
    private String content;
    private int msgType;

    /**
     * Reads in the same order writeToParcel writes: content, then msgType, then user info;
     * changing either side alone misaligns every later field.
     */
    public TSystemMsg(Parcel parcel) {
        this.content = parcel.readString();
        this.msgType = parcel.readInt();
        this.setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Only the encoded JSON gets the converted characters; the content field keeps its
            // tokens, and the byte-array constructor does not turn characters back into tokens.
            jsonObj.put("content", this.getEmotion(this.getContent()));
            jsonObj.put("msgType", this.msgType);
            // The "user" key is added only when user info exists, so a message without a sender
            // decodes with no user info.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (Exception e) {
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // A null return means the message has no encoded body.
            return null;
        }
    }

    /**
     * The write order here is the contract the Parcel constructor relies on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeInt(this.msgType);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Replaces every valid "[/uXXXX]" token with the character of that hex code point; other
    // tokens are kept as they are.
    private String getEmotion(String text) {
        if (text == null) {
            return null;
        }
        Pattern pattern = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = pattern.matcher(text);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            String replacement;
            try {
                // Hex digits too many for an int, such as "[/uFFFFFFFFF]", throw
                // NumberFormatException, a subclass of IllegalArgumentException, so the token is
                // kept.
                int codePoint = Integer.parseInt(matcher.group(1), 16);
                // Values past 0x10FFFF, such as "[/u110000]", make toChars throw; "[/u1F600]"
                // yields a surrogate pair of two chars.
                replacement = String.valueOf(Character.toChars(codePoint));
            } catch (IllegalArgumentException e) {
                replacement = matcher.group();
            }
            // Quoting is needed because a code point can yield "$" or "\": "[/u24]" gives "$",
            // which appendReplacement would otherwise read as a group reference.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * Keys absent from the JSON leave the defaults: msgType 0, content null and no user info. A
     * JSON parse error is swallowed, so fields set before the error stay and the rest keep their
     * defaults.
     */
    public TSystemMsg(byte[] bytes) {
        String jsonStr = null;
        try {
            jsonStr = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("msgType"))
                setMsgType(jsonObj.getInt("msgType"));
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("user"))
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
        }
    }

    /**
     * Returns null both when content is null and when Gson cannot parse it, so callers cannot tell
     * a missing body from a malformed one.
     */
    public NoticeContent getMessageContent() {
        String content = getContent();
        if (content != null) {
            try {
                return new Gson().fromJson(content, NoticeContent.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static final Creator<TSystemMsg> CREATOR = new Creator<TSystemMsg>() {
        @Override
        public TSystemMsg createFromParcel(Parcel parcel) {
            return new TSystemMsg(parcel);
        }

        @Override
        public TSystemMsg[] newArray(int i) {
            return new TSystemMsg[i];
        }
    };

    /**
     * Gson fills this by matching JSON keys to field names, so renaming a field changes which key
     * it reads; a key missing from the JSON leaves a field null, or 0 for status.
     */
    public static class NoticeContent {

        protected String title;
        private String url;
        private String subtitle;
        private String imageUrl;
        private String detail;
        private String remark;
        private String cover;
        private String link;
        private String actionUrl;
        private String actionText;
        private int status;
        private Map<String, String> extras;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Map<String, String> getExtras() {
            return extras;
        }

        public void setExtras(Map<String, String> extras) {
            this.extras = extras;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        public String getActionText() {
            return actionText;
        }

        public void setActionText(String actionText) {
            this.actionText = actionText;
        }
    }
}
