/*
 * Carries a change to one member's nick name in a group, keyed by group id and supplier user id.
 * JSON encode and decode cover the same three fields as the Parcel read and write. Rebuilding the
 * message from a Parcel also pushes the new nick name into the group repository. Flag 0 keeps the
 * message out of storage and unread counts.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;
import android.util.Log;

import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "T:GroupMemberNickUpdateMessage", flag = 0)
public class TGroupNickNameUpdateMsg extends MessageContent {

    public String groupId;
    public String nickName;
    public String supplierUserId;

    protected TGroupNickNameUpdateMsg() {
    }

    /**
     * Missing keys decode to empty strings through optString. Malformed JSON is logged and leaves
     * all fields null.
     */
    public TGroupNickNameUpdateMsg(byte[] data) {

        super(data);
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            groupId=jsonObj.optString("groupId");
            nickName= jsonObj.optString("nickName");
            supplierUserId=jsonObj.optString("supplierUserId");

        } catch (UnsupportedEncodingException e) {

        } catch (JSONException e) {
            Log.e("TGroupNoticeMsg", e.getMessage());
        }
    }



    // 必须实现这个函数，来规定如何将消息内容转换成数据包
    @Override
    public byte[] encode() {
        // A null field is dropped from the JSON object, so a receiver sees it as an empty string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupId", groupId);
            jsonObject.put("nickName", nickName);
            jsonObject.put("supplierUserId", supplierUserId);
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
    public TGroupNickNameUpdateMsg(Parcel in) {
        // The read order must match writeToParcel: groupId, nickName, supplierUserId.
        groupId=ParcelUtils.readFromParcel(in);
        nickName = ParcelUtils.readFromParcel(in);
        supplierUserId = ParcelUtils.readFromParcel(in);

         // Every time this message is rebuilt from a Parcel, the repository is asked to update the
         // member's nick name and the result is subscribed with a BaseObserver. The call must come
         // after all three reads, because it passes every field.
         TGroupRepositoryImpl.getInstance().updateNickname(groupId,supplierUserId,nickName).subscribe(BaseObserver.create());

    }

    // 将类的对象写进外部提供的 Parcel 中
    // 实现 Parcelable 接口必须要写的方法
    // 写入String Object Json等 就必须和上面一样
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written through ParcelUtils in the same order the Parcel constructor reads them.
        ParcelUtils.writeToParcel(dest, groupId);
        ParcelUtils.writeToParcel(dest, nickName);
        ParcelUtils.writeToParcel(dest, supplierUserId);
    }

    /**
     * 0 means no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // 实现 Parcelable 接口必须要实现的静态常量 CREATOR
    public static final Creator<TGroupNickNameUpdateMsg> CREATOR = new Creator<TGroupNickNameUpdateMsg>() {
        @Override
        public TGroupNickNameUpdateMsg createFromParcel(Parcel source) {
            return new TGroupNickNameUpdateMsg(source);
        }

        @Override
        public TGroupNickNameUpdateMsg[] newArray(int size) {
            return new TGroupNickNameUpdateMsg[size];
        }
    };
}
