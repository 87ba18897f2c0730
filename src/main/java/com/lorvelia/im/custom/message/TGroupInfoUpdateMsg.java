/*
 * Group-info-changed signal carrying only a group id. Decoding from JSON bytes just records the
 * id; rebuilding from a Parcel also logs the id and asks the group repository to fetch that group
 * again. The NONE flag keeps it out of stored history and unread counts.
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
 * 群更新信息消息
 */

@MessageTag(value = "T:GroupInfoUpdateMsg", flag = MessageTag.NONE)
public class TGroupInfoUpdateMsg extends MessageContent {
    public String groupId;

    protected TGroupInfoUpdateMsg() {
    }

    /**
     * 序列化相关
     */
    public static final Parcelable.Creator<TGroupInfoUpdateMsg> CREATOR = new Parcelable.Creator<TGroupInfoUpdateMsg>() {
        @Override
        public TGroupInfoUpdateMsg createFromParcel(Parcel source) {
            return new TGroupInfoUpdateMsg(source);
        }

        @Override
        public TGroupInfoUpdateMsg[] newArray(int size) {
            return new TGroupInfoUpdateMsg[size];
        }
    };

    /**
     * Every unparcel triggers a fetch, so each Parcel round trip repeats the repository call.
     */
    public TGroupInfoUpdateMsg(Parcel in) {
        groupId = ParcelUtils.readFromParcel(in);
        Log.i("osmd", "T:GroupInfoUpdateMsg:" + groupId);
        //同步本地数据
        TGroupRepositoryImpl.getInstance()
                .fetchGroup(groupId, false,2)
                .subscribe(BaseObserver.create());
    }

    public TGroupInfoUpdateMsg(byte[] data) {
        super(data);
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing key yields an empty string; an encoding error is ignored and a JSON error
            // is logged, both leaving groupId null.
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
            // put with a null id drops the key, so encode then yields the bytes of an empty JSON
            // object.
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
        // Writes the single string that the Parcel constructor reads back.
        dest.writeString(this.groupId);
    }
}
