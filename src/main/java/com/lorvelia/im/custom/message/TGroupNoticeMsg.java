/*
 * Carries a group notice together with who updated it and when. The byte[] constructor and
 * encode() map five string fields to and from a UTF-8 JSON object, and the Parcel pair moves the
 * same five in one fixed order. Rebuilding from a Parcel also writes the notice into the group
 * repository as a TGroup, unless the group id equals one fixed string. Flag 3 makes the message
 * stored and counted as unread.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;
import android.util.Log;

import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "T:GroupNoticeMsg",flag = 3)
public class TGroupNoticeMsg extends MessageContent {

    public String notice;         //群通告

    public String noticeUpdateTime; //通告最后更新时间
    public String noticeUpdateUser;  //更新通告用户id
    public String noticeUpdateUserName; // 更新通告用户名

    public String groupId;
    protected TGroupNoticeMsg() {
    }

    /**
     * optString gives "" for absent keys. A JSON parse error is logged and leaves all five fields
     * null.
     */
    public TGroupNoticeMsg(byte[] data) {

        super(data);
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            groupId=jsonObj.optString("groupId");
            notice = jsonObj.optString("notice");
            noticeUpdateTime=jsonObj.optString("noticeUpdateTime");
            noticeUpdateUser=jsonObj.optString("noticeUpdateUser");
            noticeUpdateUserName=jsonObj.optString("noticeUpdateUserName");

        } catch (UnsupportedEncodingException e) {

        } catch (JSONException e) {
            Log.e("TGroupNoticeMsg", e.getMessage());
        }
    }



    // 必须实现这个函数，来规定如何将消息内容转换成数据包
    @Override
    public byte[] encode() {
        // A null field is left out of the JSON object and decodes on the other side as "".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupId", groupId);
            jsonObject.put("notice", notice);
            jsonObject.put("noticeUpdateTime", noticeUpdateTime);
            jsonObject.put("noticeUpdateUser", noticeUpdateUser);
            jsonObject.put("noticeUpdateUserName", noticeUpdateUserName);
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
    public TGroupNoticeMsg(Parcel in) {
        // Reads in exactly the order writeToParcel writes: groupId, notice, noticeUpdateTime,
        // noticeUpdateUser, noticeUpdateUserName.
        groupId=ParcelUtils.readFromParcel(in);
        notice = ParcelUtils.readFromParcel(in);
        noticeUpdateTime = ParcelUtils.readFromParcel(in);
        noticeUpdateUser = ParcelUtils.readFromParcel(in);
        noticeUpdateUserName = ParcelUtils.readFromParcel(in);

        // The repository update is skipped only when groupId equals this fixed string. For any
        // other id, including null, a TGroup is built from the notice and saved.
        if (!"112s3".equals(groupId)){
        TGroup gd = TGroup.ofNotice(groupId,notice);
        try {
            // noticeUpdateTime is parsed as a long and stored as the create time, so "12345"
            // becomes 12345L. A null, empty or non-numeric value throws; the exception is printed
            // and the remaining setters and the update still run.
            gd.setCreateTime(Long.parseLong(noticeUpdateTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The updater's id is stored in the group's introduction field and the updater's name in
        // its owner id before the group is passed to updateGroupInfo.
        gd.setIntroduction(noticeUpdateUser);
        gd.setOwnerId(noticeUpdateUserName);
        TGroupRepositoryImpl.getInstance().updateGroupInfo(gd,false);}


    }

    // 将类的对象写进外部提供的 Parcel 中
    // 实现 Parcelable 接口必须要写的方法
    // 写入String Object Json等 就必须和上面一样
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads. A new field must be added at the same
        // position on both sides.
        ParcelUtils.writeToParcel(dest, groupId);
        ParcelUtils.writeToParcel(dest, notice);
        ParcelUtils.writeToParcel(dest, noticeUpdateTime);
        ParcelUtils.writeToParcel(dest, noticeUpdateUser);
        ParcelUtils.writeToParcel(dest, noticeUpdateUserName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // 实现 Parcelable 接口必须要实现的静态常量 CREATOR
    public static final Creator<TGroupNoticeMsg> CREATOR = new Creator<TGroupNoticeMsg>() {
        @Override
        public TGroupNoticeMsg createFromParcel(Parcel source) {
            return new TGroupNoticeMsg(source);
        }

        @Override
        public TGroupNoticeMsg[] newArray(int size) {
            return new TGroupNoticeMsg[size];
        }
    };
}
