package com.raltedex.module_live.api;

import android.content.Context;
import android.text.TextUtils;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.app.BaseApplication;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.model.RoomUserModel;

/**
 * The current user's place in a live room. The room itself (id, group, creator, room info,
 * private and playback flags) is kept by LiveInfo; this adds the user's side of it.
 */
public class CurrentUserManager implements RoomInfo
{
    private static final CurrentUserManager INSTANCE = new CurrentUserManager();

    private String userId;
    private boolean roomEntered;
    private boolean playing;
    private boolean keepPlaying;
    private String lastError;

    public static CurrentUserManager getInstance()
    {
        return INSTANCE;
    }

    public static CurrentUserManager get()
    {
        return INSTANCE;
    }

    private LiveInfo room()
    {
        return LiveInfo.get();
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public int getRoomId()
    {
        return room().getRoomId();
    }

    public int getCurrentRoomId()
    {
        return getRoomId();
    }

    public void setRoomId(int roomId)
    {
        room().setRoomId(roomId);
    }

    public String getGroupId()
    {
        return room().getGroupId();
    }

    public void setGroupId(String groupId)
    {
        room().setGroupId(groupId);
    }

    public Video_get_videoResponse getRoomInfo()
    {
        return room().getRoomInfo();
    }

    public Video_get_videoResponse getCurrentRoomInfo()
    {
        return getRoomInfo();
    }

    /**
     * The room's info; its user is the room's creator.
     */
    public void setCurrentRoomInfo(Video_get_videoResponse info)
    {
        room().setRoomInfo(info);
        if (info != null)
        {
            room().setCreatorId(info.getUser_id());
            room().setCreator(TextUtils.equals(info.getUser_id(), UserCache.getUserId()));
        }
    }

    public String getCreatorId()
    {
        return room().getCreatorId();
    }

    public boolean isCreator()
    {
        return room().isCreator();
    }

    /**
     * Whether the current user manages the room: its podcast entry says so.
     */
    public boolean isAdmin()
    {
        RoomUserModel podcast = getRoomInfo() != null ? getRoomInfo().getPodcast() : null;
        return podcast != null && podcast.getHas_admin() == 1;
    }

    public boolean hasManagePermission()
    {
        return isCreator() || isAdmin();
    }

    public boolean isPlayback()
    {
        return room().isPlayback();
    }

    public void setPrivate(boolean isPrivate)
    {
        room().setPrivate(isPrivate);
    }

    public void setPushRtmp(String pushRtmp)
    {
        room().setPushRmtp(pushRtmp);
    }

    public void setRoomEntered(boolean roomEntered)
    {
        this.roomEntered = roomEntered;
    }

    public boolean isInLiveRoom()
    {
        return roomEntered || getRoomId() > 0;
    }

    /**
     * The number of live rooms the user is in: one or none.
     */
    public int getLiveCount()
    {
        return isInLiveRoom() ? 1 : 0;
    }

    public int getCount()
    {
        return getLiveCount();
    }

    public void setInBackground(boolean inBackground)
    {
        room().setIsBackground(inBackground);
    }

    public boolean isPlaying()
    {
        return playing;
    }

    public void setPlaying(boolean playing)
    {
        this.playing = playing;
    }

    public boolean isKeepPlaying()
    {
        return keepPlaying;
    }

    /**
     * The room keeps playing in a small window when the user leaves it in the background.
     */
    public boolean isFloatWindowEnabled()
    {
        return room().isNeedFloat();
    }

    public String getLastError()
    {
        return lastError;
    }

    public boolean isVip()
    {
        UserModel user = UserCache.getUser();
        return user != null && user.getIs_vip() == 1;
    }

    /**
     * The login ticket that the app's login keeps in the "loginInfo" preferences.
     */
    public String getToken()
    {
        return BaseApplication.getApplication().getSharedPreferences("loginInfo", Context.MODE_PRIVATE).getString("ticket", null);
    }

    @Override
    public String getWidgetUserId()
    {
        return getCreatorId();
    }

    @Override
    public int getLiveId()
    {
        return getRoomId();
    }

    @Override
    public boolean isHost()
    {
        return isCreator();
    }

    @Override
    public boolean isFollowing()
    {
        RoomUserModel podcast = getRoomInfo() != null ? getRoomInfo().getPodcast() : null;
        return podcast != null && podcast.getHas_focus() > 0;
    }

    @Override
    public Video_get_videoResponse getVideo()
    {
        return getRoomInfo();
    }

    @Override
    public String getAuthorType()
    {
        return room().getAuthorType();
    }

    @Override
    public String getLiveClass()
    {
        return room().getLiveClass();
    }

    public int getLiveType()
    {
        return room().getLiveType();
    }

    public String getReportAuthorType()
    {
        return getAuthorType();
    }

    public int getReportLiveType()
    {
        return getLiveType();
    }

    public String getReportLiveClass()
    {
        return getLiveClass();
    }

    public void exitRoom()
    {
        room().exitRoom();
        roomEntered = false;
        playing = false;
        lastError = null;
    }

    public void reset()
    {
        exitRoom();
        userId = null;
    }
}
