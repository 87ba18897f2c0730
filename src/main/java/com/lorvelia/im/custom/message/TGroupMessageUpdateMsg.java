/*
 * Carries a group update notice with three string fields: nick name, supplier user id and group
 * id. The byte[] constructor and encode() convert between these fields and a UTF-8 JSON object
 * with keys of the same names. The Parcel constructor, writeToParcel and CREATOR move the same
 * three fields across a Parcel. The MessageTag registers the type name, and flag 3 makes the
 * message stored and counted as unread.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "T:GroupMessageUpdateMsg", flag = 3)
public class TGroupMessageUpdateMsg extends MessageContent {

    public String nickName;
    public String supplierUserId;
    public String groupId;

    protected TGroupMessageUpdateMsg() {
    }

    /**
     * Decodes a received payload. optString yields an empty string for a missing key, so
     * {"groupId":"g1"} gives nickName "" and supplierUserId "". If the bytes are not valid JSON,
     * the JSONException is logged and all three fields stay null.
     */
    public TGroupMessageUpdateMsg(byte[] data) {

        super(data);
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            nickName = jsonObj.optString("nickName");
            supplierUserId= jsonObj.optString("supplierUserId");
            groupId=jsonObj.optString("groupId");

        } catch (UnsupportedEncodingException e) {

        } catch (JSONException e) {
            Log.e("TGroupNoticeMsg", e.getMessage());
        }
    }



    // 必须实现这个函数，来规定如何将消息内容转换成数据包
    @Override
    public byte[] encode() {
        // Putting a null value removes the key from the JSON rather than writing it, so a null
        // field comes back as an empty string after decoding.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nickName", nickName);
            jsonObject.put("supplierUserId", supplierUserId);
            jsonObject.put("groupId", groupId);
        } catch (JSONException e) {
            Log.e("TGroupNoticeMsg", e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 还需要实现这个含有 Parcel 对象作为参数的构造函数，内部要读取之前写入内容
    // 通过 writeToParcel 写入内容的顺序必须和通过这个构造函数读出内容的顺序一样
    public TGroupMessageUpdateMsg(Parcel in) {
        // Reads in the order nickName, supplierUserId, groupId, which is the order writeToParcel
        // writes them. Reordering either side would put values into the wrong fields.
        nickName = ParcelUtils.readFromParcel(in);
        supplierUserId=ParcelUtils.readFromParcel(in);
        groupId=ParcelUtils.readFromParcel(in);
    }

    // 将类的对象写进外部提供的 Parcel 中
    // 实现 Parcelable 接口必须要写的方法
    // 写入String Object Json等 就必须和上面一样
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickName);
        dest.writeString(supplierUserId);
        dest.writeString(groupId);
    }

    /**
     * 0 means the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // 实现 Parcelable 接口必须要实现的静态常量 CREATOR
    public static final Creator<TGroupMessageUpdateMsg> CREATOR = new Creator<TGroupMessageUpdateMsg>() {
        @Override
        public TGroupMessageUpdateMsg createFromParcel(Parcel source) {
            return new TGroupMessageUpdateMsg(source);
        }

        @Override
        public TGroupMessageUpdateMsg[] newArray(int size) {
            return new TGroupMessageUpdateMsg[size];
        }
    };
}
