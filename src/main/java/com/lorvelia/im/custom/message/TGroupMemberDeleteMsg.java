/*
 * Group-member-removed signal carrying a group id and the removed members. JSON bytes are decoded
 * with Gson into the members list; rebuilding from a Parcel reads both fields back and then asks
 * the group repository to delete those members locally. The NONE flag keeps it out of stored
 * history and unread counts.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群成员删除信息消息
 */

@MessageTag(value = "T:GroupMemberDeleteMsg", flag = MessageTag.NONE)
public class TGroupMemberDeleteMsg extends MessageContent {

    public String groupId;

    protected TGroupMemberDeleteMsg() {
    }

    /**
     * Filled by the byte constructor from a JSON array of strings and by the Parcel constructor
     * through readListFromParcel.
     */
    public ArrayList<List> members;

    /**
     * 序列化相关
     */
    public static final Parcelable.Creator<TGroupMemberDeleteMsg> CREATOR = new Parcelable.Creator<TGroupMemberDeleteMsg>() {
        @Override
        public TGroupMemberDeleteMsg createFromParcel(Parcel source) {
            return new TGroupMemberDeleteMsg(source);
        }

        @Override
        public TGroupMemberDeleteMsg[] newArray(int size) {
            return new TGroupMemberDeleteMsg[size];
        }
    };

    /**
     * Runs the local delete on every unparcel, so each Parcel round trip repeats it.
     */
    public TGroupMemberDeleteMsg(Parcel in) {
        groupId = ParcelUtils.readFromParcel(in);

        members = ParcelUtils.readListFromParcel(in, List.class);

        //调用接口删除本地数据
        String[] deleteMembers = new String[members.size()];
        // toArray into a String[] sized to the list needs every element to be a String, otherwise
        // it throws ArrayStoreException; an empty list passes an empty array.
        TGroupRepositoryImpl.getInstance()
                .removeLocalMembers(groupId, members.toArray(deleteMembers))
                .subscribe(BaseObserver.create());
    }

    public TGroupMemberDeleteMsg(byte[] data) {
        super(data);
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            groupId = jsonObject.optString("groupId");
            // optString returns the array's JSON text, e.g. ["u1","u2"], which Gson reads as a
            // list of two strings; a JSON parse error is swallowed and leaves both fields null.
            members = new Gson().fromJson(jsonObject.optString("members"), new TypeToken<List<String>>() {
            }.getType());
        } catch (UnsupportedEncodingException | JSONException e) {
            //ignore
        }

    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupId", groupId);
            // put drops a null list or id from the JSON.
            jsonObject.put("members", members);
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
        // Order must match the constructor: groupId first, then members.
        dest.writeString(this.groupId);
        dest.writeList(this.members);
    }
}
