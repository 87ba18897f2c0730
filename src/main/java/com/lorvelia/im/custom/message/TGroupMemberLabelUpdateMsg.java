/*
 * Group-member-label change carrying five strings: the group id, the member's user id, and the
 * label's name, url and code. JSON bytes decode into these fields; rebuilding from a Parcel also
 * pushes all five into the group repository's member record. The NONE flag keeps it out of stored
 * history and unread counts.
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
 * 群成员标签更新消息
 */

@MessageTag(value = "T:GroupMemberLabelUpdateMessage", flag = MessageTag.NONE)
public class TGroupMemberLabelUpdateMsg extends MessageContent {
    /**
     * All five fields are read and written in this same order in the Parcel constructor and
     * writeToParcel.
     */
    private String groupId;
    private String supplierUserId;
    private String labelCodeName;
    private String labelCodeUrl;
    private String labelCode;

    protected TGroupMemberLabelUpdateMsg() {
    }

    /**
     * 序列化相关
     */
    public static final Parcelable.Creator<TGroupMemberLabelUpdateMsg> CREATOR = new Parcelable.Creator<TGroupMemberLabelUpdateMsg>() {
        @Override
        public TGroupMemberLabelUpdateMsg createFromParcel(Parcel source) {
            return new TGroupMemberLabelUpdateMsg(source);
        }

        @Override
        public TGroupMemberLabelUpdateMsg[] newArray(int size) {
            return new TGroupMemberLabelUpdateMsg[size];
        }
    };

    /**
     * Parcel reads must follow writeToParcel's order exactly; reading them out of order would
     * shift values into the wrong fields.
     */
    public TGroupMemberLabelUpdateMsg(Parcel in) {
        groupId = ParcelUtils.readFromParcel(in);
        supplierUserId = ParcelUtils.readFromParcel(in);
        labelCodeName = ParcelUtils.readFromParcel(in);
        labelCodeUrl = ParcelUtils.readFromParcel(in);
        labelCode = ParcelUtils.readFromParcel(in);

        // Runs on every unparcel, so each Parcel round trip repeats the member update.
        TGroupRepositoryImpl.getInstance()
                .updateMemberInfo(groupId, supplierUserId, labelCodeName, labelCodeUrl, labelCode)
                .subscribe(BaseObserver.create());
    }

    public TGroupMemberLabelUpdateMsg(byte[] data) {
        super(data);
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Missing keys yield empty strings; optString never throws, so a decode error can only
            // come from parsing and leaves all five fields null.
            groupId = jsonObject.optString("groupId");
            supplierUserId = jsonObject.optString("supplierUserId");
            labelCodeName = jsonObject.optString("labelCodeName");
            labelCodeUrl = jsonObject.optString("labelCodeUrl");
            labelCode = jsonObject.optString("labelCode");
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
            // put drops each null field from the JSON, so the receiver sees those keys as absent.
            jsonObject.put("groupId", groupId);
            jsonObject.put("supplierUserId", supplierUserId);
            jsonObject.put("labelCodeName", labelCodeName);
            jsonObject.put("labelCodeUrl", labelCodeUrl);
            jsonObject.put("labelCode", labelCode);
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
        // Same order as the Parcel constructor reads.
        dest.writeString(groupId);
        dest.writeString(supplierUserId);
        dest.writeString(labelCodeName);
        dest.writeString(labelCodeUrl);
        dest.writeString(labelCode);
    }
}
