/*
 * Group-dissolved signal carrying only a group id. It arrives as JSON bytes through the byte
 * constructor, and when the object is rebuilt from a Parcel it also sets that group's status to
 * false in the local group repository. The NONE flag keeps it out of stored history and unread
 * counts.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群解散消息
 */

@MessageTag(value = "T:GroupDeleteMsg", flag = MessageTag.NONE)
public class TGroupDeleteMsg extends MessageContent {
    public String groupId;

    protected TGroupDeleteMsg() {
    }

    /**
     * 序列化相关
     */
    public static final Parcelable.Creator<TGroupDeleteMsg> CREATOR = new Parcelable.Creator<TGroupDeleteMsg>() {
        @Override
        public TGroupDeleteMsg createFromParcel(Parcel source) {
            return new TGroupDeleteMsg(source);
        }

        @Override
        public TGroupDeleteMsg[] newArray(int size) {
            return new TGroupDeleteMsg[size];
        }
    };

    /**
     * The repository update runs as a side effect of every unparcel, so each Parcel round trip
     * repeats the status change; the result goes to BaseObserver.create().
     */
    public TGroupDeleteMsg(Parcel in) {
        groupId = ParcelUtils.readFromParcel(in);
        //同步本地数据
        TGroupRepositoryImpl.getInstance()
                .setGroupStatus(groupId, false)
                .subscribe(BaseObserver.create());
    }

    public TGroupDeleteMsg(byte[] data) {
        super(data);
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing key gives an empty string; a decode failure is swallowed and leaves
            // groupId null.
            groupId = jsonObject.optString("groupId");
        } catch (UnsupportedEncodingException | JSONException e) {
            //ignore
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only groupId is encoded; put with a null id drops the key, leaving an empty JSON
            // object.
            jsonObject.put("groupId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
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
        // A single string, matching the one read in the Parcel constructor.
        dest.writeString(this.groupId);
    }
}
