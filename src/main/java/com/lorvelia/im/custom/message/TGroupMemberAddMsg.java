/*
 * Group-member-added signal carrying only a group id. Decoding from JSON bytes records the id;
 * rebuilding from a Parcel also asks the group repository to refresh that group's member list and
 * logs the id. Its NONE flag keeps it out of stored history and unread counts.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群成员增加消息
 */

@MessageTag(value = "T:GroupMemberAddMsg", flag = MessageTag.NONE)
public class TGroupMemberAddMsg extends MessageContent {
    public String groupId;

    protected TGroupMemberAddMsg() {
    }

    /**
     * 序列化相关
     */
    public static final Parcelable.Creator<TGroupMemberAddMsg> CREATOR = new Parcelable.Creator<TGroupMemberAddMsg>() {
        @Override
        public TGroupMemberAddMsg createFromParcel(Parcel source) {
            return new TGroupMemberAddMsg(source);
        }

        @Override
        public TGroupMemberAddMsg[] newArray(int size) {
            return new TGroupMemberAddMsg[size];
        }
    };

    /**
     * Side effect on each unparcel: every Parcel round trip repeats the member refresh.
     */
    public TGroupMemberAddMsg(Parcel in) {
        groupId = ParcelUtils.readFromParcel(in);
        //同步本地数据
        if(!"112s3".equals(groupId)){
            TGroupRepositoryImpl.getInstance()
                    .refreshGroupMembers(groupId)
                    .subscribe(BaseObserver.create());
        }
        Log.i("osmd", "T:TGroupMemberAddMsg:" + groupId);
    }

    public TGroupMemberAddMsg(byte[] data) {
        super(data);
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing key yields an empty string; an encoding error is ignored and a JSON error
            // logged, leaving groupId null in either case.
            groupId = jsonObject.optString("groupId");
        } catch (UnsupportedEncodingException e) {
            //ignore
        } catch (JSONException e) {
            Log.e("TGroupNoticeMsg", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // put drops a null groupId, giving an empty JSON object.
            jsonObject.put("groupId", groupId);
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
        // One string, read back by the Parcel constructor.
        dest.writeString(this.groupId);
    }
}
