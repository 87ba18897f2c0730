/*
 * Generic custom chat message that carries a styled card: a type number, title, link, cover,
 * source text and two free-form maps. It moves between three forms: the JSON bytes the IM SDK
 * sends and stores (byte constructor and encode), an Android Parcel (writeToParcel and the Parcel
 * constructor, which must keep the same field order), and a Gson string from toJson. Subclasses
 * reuse this whole pipeline and differ by message tag or accessors.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用自定义消息
 */
@MessageTag(value = "T:CommonMsgStyleOne", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class TCommonMsgOne extends MessageContent {

    public static final Parcelable.Creator<TCommonMsgOne> CREATOR = new Parcelable.Creator<TCommonMsgOne>() {
                @Override
                public TCommonMsgOne createFromParcel(Parcel source) {
                    return new TCommonMsgOne(source);
                }

                @Override
                public TCommonMsgOne[] newArray(int size) {
                    return new TCommonMsgOne[size];
                }
            };
    public int msgType; // 消息样式
    public String title; // 消息标题
    private String url; // 跳转链接
    public String customInfo; // 自定义信息
    public String converInfo; // 覆盖信息 样式三使用
    public String coverUrl; // 封面链接
    public String source; // 来源
    /**
     * Free-form map that Gson decodes from the nested "extra" JSON object; getUrl also reads a
     * "url" key from it.
     */
    public Map<String, Object> extra;

    public Map bizObj;

    protected TCommonMsgOne() {
    }

    public TCommonMsgOne(byte[] data) {
        super(data);

        // A missing key decodes to 0 for msgType and to an empty string for the text fields; a
        // JSONException can only come from parsing the text, so bad JSON leaves every field at its
        // default.
        try {
            String jsonStr = new String(data, "UTF-8");


            JSONObject jsonObject = new JSONObject(jsonStr);
            msgType = jsonObject.optInt("msgType");
            title = jsonObject.optString("title");
            url = jsonObject.optString("url");
            customInfo = jsonObject.optString("customInfo");
            converInfo = jsonObject.optString("converInfo");
            coverUrl = jsonObject.optString("coverUrl");
            source = jsonObject.optString("source");
            // optString returns a nested object's JSON text, which Gson then turns into a Map.
            extra = new Gson().fromJson(jsonObject.optString("extra"), Map.class);
            bizObj = new Gson().fromJson(jsonObject.optString("bizObj"), Map.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msgType", msgType);
            jsonObject.put("title", title);

            jsonObject.put("url", url);
            jsonObject.put("customInfo", customInfo);
            jsonObject.put("converInfo", converInfo);
            jsonObject.put("coverUrl", coverUrl);
            jsonObject.put("source", source);
            // put with a null value drops the key, so a null string or map field is absent from
            // the encoded JSON; maps are round-tripped through Gson text to become nested JSON
            // objects.
            jsonObject.put("extra", extra == null ? null : new JSONObject(new Gson().toJson(extra)));

            jsonObject.put("bizObj", bizObj == null ? null : new JSONObject(new Gson().toJson(bizObj)));
        } catch (JSONException e) {
            Log.e("TGroupNoticeMsg", e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field; adding a field means
        // changing both.
        dest.writeInt(msgType);

        dest.writeString(title);

        dest.writeString(url);
        dest.writeString(customInfo);

        dest.writeString(converInfo);
        dest.writeString(coverUrl);
        dest.writeString(source);
        dest.writeMap(extra);
        dest.writeMap(bizObj);
    }

    public TCommonMsgOne(Parcel in) {
        msgType = ParcelUtils.readIntFromParcel(in);
        title = ParcelUtils.readFromParcel(in);

        url = ParcelUtils.readFromParcel(in);
        customInfo = ParcelUtils.readFromParcel(in);
        converInfo = ParcelUtils.readFromParcel(in);
        coverUrl = ParcelUtils.readFromParcel(in);
        source = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readMapFromParcel(in);
        bizObj = ParcelUtils.readMapFromParcel(in);
    }


    /**
     * Gson reflects over this object's fields, including the private url.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public String getUrl() {
        // Fallback: with no url of its own, the message uses extra["url"] and caches it, e.g. url
        // "" and extra {url: "a"} returns "a" now and on later calls.
        if (TextUtils.isEmpty(this.url)) {
            if (extra != null && extra.get("url") != null) {
                url = extra.get("url").toString();
            }
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
