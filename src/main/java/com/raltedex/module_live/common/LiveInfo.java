/*
 * Holds the state of the live room the app is currently in, as one process-wide object reached
 * through get(), which creates it lazily under a class lock. Callers fill it through the setters
 * after entering a room, and several setters ignore zero, empty or null input so an earlier value
 * is kept. Readers use the ILiveInfo getters and derived values such as getLiveType. Watch time is
 * tracked by pairing startWatchTime with endWatchTime while a room id is set, and exitRoom clears
 * the room fields on leaving.
 */
package com.raltedex.module_live.common;

import android.text.TextUtils;

import com.raltedex.live.model.Video_get_videoResponse;
import com.sd.libcore.utils.LogUtil;

/**
 * 直播间参数
 */
public class LiveInfo implements ILiveInfo {

    /**
     * Single shared instance; null until the first get() call.
     */
    private static LiveInfo sInstance;

    private int mRoomId; // 房间id
    private String mGroupId; // 房间组id
    private String pushRmtp;//推流地址
    private String mCreatorId; // 主播用户id
    private Video_get_videoResponse mRoomInfo; // 房间信息
    private boolean mIsCreator; // 是否是主播角色
    private boolean mIsPlayback; // 是否是回放
    private boolean mIsPrivate; // 是否私密房间
    private String mPrivateKey; // 私密房间的密码
    private boolean isNeedFloat;
    private boolean isbackGround;
    private long mStartWatchTime;//开始观看的时间（毫秒）
    private long mEndWatchTime;//结束观看的时间（毫秒）
    /**
     * Sum of every start/end pair closed by endWatchTime since the last exitRoom, not only the
     * latest session.
     */
    private long mLastTotalWatchTime;//观看时长（毫秒）

    private LiveInfo() {
    }

    public static LiveInfo get() {
        // Checked outside the lock so no synchronization is needed once the instance exists, and
        // checked again inside it so two threads that both pass the first check build only one
        // instance.
        if (sInstance == null) {
            synchronized (LiveInfo.class) {
                if (sInstance == null) {
                    sInstance = new LiveInfo();
                }
            }
        }
        return sInstance;
    }

    @Override
    public int getRoomId() {
        return mRoomId;
    }

    @Override
    public String getGroupId() {
        return mGroupId;
    }

    @Override
    public String getCreatorId() {
        return mCreatorId;
    }

    @Override
    public Video_get_videoResponse getRoomInfo() {
        return mRoomInfo;
    }

    @Override
    public boolean isCreator() {
        return mIsCreator;
    }

    @Override
    public boolean isPlayback() {
        return mIsPlayback;
    }

    @Override
    public boolean isPrivate() {
        return mIsPrivate;
    }

    @Override
    public String getPrivateKey() {
        return mPrivateKey;
    }

    public void setRoomId(int roomId) {
        // Non-positive ids are dropped without logging, so mRoomId keeps its previous value; only
        // exitRoom sets it back to 0.
        if (roomId <= 0) {
            return;
        }
        mRoomId = roomId;
        LogUtil.i("setRoomId:" + roomId);
    }

    public void setGroupId(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        mGroupId = groupId;
        LogUtil.i("setGroupId:" + groupId);
    }

    public String getPushRmtp() {
        return pushRmtp;
    }

    /**
     * Stored as given, with no null or empty check, unlike the id setters.
     */
    public void setPushRmtp(String pushRmtp) {
        this.pushRmtp = pushRmtp;
    }

    public void setCreatorId(String creatorId) {
        if (TextUtils.isEmpty(creatorId)) {
            return;
        }
        mCreatorId = creatorId;
        LogUtil.i("setCreatorId:" + creatorId);
    }

    public void setRoomInfo(Video_get_videoResponse roomInfo) {
        if (roomInfo == null) {
            return;
        }
        mRoomInfo = roomInfo;
        LogUtil.i("setRoomInfo:" + roomInfo);
    }

    public void setCreator(boolean creator) {
        mIsCreator = creator;
        LogUtil.i("setCreator:" + creator);
    }

    public void setPlayback(boolean playback) {
        mIsPlayback = playback;
        LogUtil.i("setPlayback:" + playback);
    }

    public void setPrivate(boolean isPrivate) {
        mIsPrivate = isPrivate;
        LogUtil.i("setPrivate:" + isPrivate);
    }

    public void setPrivateKey(String privateKey) {
        mPrivateKey = privateKey;
        // Logs only the call and not the key, while the other setters log their values.
        LogUtil.i("setPrivateKey");
    }

    public boolean isNeedFloat() {
        return isNeedFloat;
    }

    public void setNeedFloat(boolean needFloat) {
        isNeedFloat = needFloat;
    }

    public boolean isIsbackGround() {
        return isbackGround;
    }

    public void setIsBackground(boolean isbackGround) {
        this.isbackGround = isbackGround;
    }

    public void startWatchTime() {
        // Skipped while no room is set (id 0 before setRoomId or after exitRoom), so the old start
        // time stays.
        if (mRoomId > 0) {
            mStartWatchTime = System.currentTimeMillis();
        }
    }

    public void endWatchTime() {
        if (mRoomId > 0) {
            mEndWatchTime = System.currentTimeMillis();
            // Adds this session's length to the running total. Example: start 1000 and end 4000
            // add 3000; a later start 10000 and end 12000 bring the total to 5000.
            mLastTotalWatchTime = mLastTotalWatchTime + mEndWatchTime - mStartWatchTime;
        }
    }

    public long getStartWatchTime() {
        return mStartWatchTime;
    }

    public long getEndWatchTime() {
        return mEndWatchTime;
    }

    public long getWatchTime() {
        // Length of only the latest start/end pair: in the example above this is 2000, while
        // getLastTotalWatchTime returns 5000.
        return getEndWatchTime() - getStartWatchTime();
    }

    public long getLastTotalWatchTime() {
        return mLastTotalWatchTime;
    }

    /**
     * 获取直播间类型，无房间信息时返回-1
     */
    public int getLiveType() {
        if (mRoomInfo != null) {
            // A live_in of 2 is reported as 1, and any other value passes through unchanged, so 3
            // stays 3.
            if (mRoomInfo.getLive_in() == 2) {
                return 1;
            } else {
                return mRoomInfo.getLive_in();
            }

        }
        return -1;

    }

    /**
     * 获取当前直播间的分类
     */
    public String getLiveClass() {
        if (mRoomInfo != null) {
            return mRoomInfo.getLiveClass();
        }
        return "";
    }

    public String getAuthorType() {
        return isCreator() ? "live_anchor" : "live_user";

    }

    /**
     * 清除直播间参数
     */
    public void exitRoom() {
        // Resets the room ids, room info, role, private and float flags, and the end and total
        // watch times; pushRmtp, isbackGround and mStartWatchTime keep their values.
        mRoomId = 0;
        mGroupId = null;
        mCreatorId = null;
        mRoomInfo = null;
        mIsCreator = false;
        mIsPlayback = false;
        mIsPrivate = false;
        mPrivateKey = null;
        isNeedFloat = false;
        mEndWatchTime = 0;
        mLastTotalWatchTime = 0;
    }

}
