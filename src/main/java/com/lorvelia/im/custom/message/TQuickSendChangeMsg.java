/*
 * Signals that a group's quick-send content has changed, carrying only the group id. The id goes
 * to and from UTF-8 JSON through the byte[] constructor and encode(), and through a Parcel in the
 * Parcel pair. Rebuilding from a Parcel posts a refresh event through ImEvents. Flag 0 keeps the
 * message out of storage and unread counts.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;
import android.util.Log;

import com.lorvelia.im.utils.ImEvents;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "T:QuickSendChangeMsg",flag = 0)
public class TQuickSendChangeMsg extends MessageContent {

    public String groupId;

    protected TQuickSendChangeMsg() {
    }

    /**
     * A missing groupId key gives "". Invalid JSON is logged and leaves groupId null.
     */
    public TQuickSendChangeMsg(byte[] data) {

        super(data);
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            groupId=jsonObj.optString("groupId");

        } catch (UnsupportedEncodingException e) {

        } catch (JSONException e) {
            Log.e("TQuickSendChangeMsg", e.getMessage());
        }
    }



    // 必须实现这个函数，来规定如何将消息内容转换成数据包
    @Override
    public byte[] encode() {
        // A null groupId is omitted, producing "{}", which decodes back to an empty string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupId", groupId);
        } catch (JSONException e) {
            Log.e("TQuickSendChangeMsg", e.getMessage());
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
    public TQuickSendChangeMsg(Parcel in) {
        // groupId is read before the refresh is posted. The refresh fires on every unparcel and
        // takes no argument, so it does not depend on which group changed.
        groupId=ParcelUtils.readFromParcel(in);

        ImEvents.postRefresh();
        Log.e("测试测试","收到了快捷发送通知消息");
    }

    // 将类的对象写进外部提供的 Parcel 中
    // 实现 Parcelable 接口必须要写的方法
    // 写入String Object Json等 就必须和上面一样
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single field is written in the form the Parcel constructor reads it.
        ParcelUtils.writeToParcel(dest, groupId);

    }

    /**
     * 0 means no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // 实现 Parcelable 接口必须要实现的静态常量 CREATOR
    public static final Creator<TQuickSendChangeMsg> CREATOR = new Creator<TQuickSendChangeMsg>() {
        @Override
        public TQuickSendChangeMsg createFromParcel(Parcel source) {
            return new TQuickSendChangeMsg(source);
        }

        @Override
        public TQuickSendChangeMsg[] newArray(int size) {
            return new TQuickSendChangeMsg[size];
        }
    };

}
