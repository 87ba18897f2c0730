package com.easefun.polyvrtmp.model;

import java.util.Map;

/**
 * The user and the live that the live screens work on: who is logged in (uid, ticket, shop), and the
 * live being set up or pushed (its channel, activity code, title, cover, room). The app shell fills
 * it on login and when it opens a live screen; the screens write back what the server assigns.
 */
public class ShareListener {

    private String userId;
    private String nickname;
    private String avatarUrl;
    private String uid;
    private String ticket;
    private String token;
    private String accountId;
    private String shopId;
    private String sortOrder;
    private String cmpId;
    private String companyId;
    private String studioId;
    private String liveId;
    private String roomId;
    private String channelId;
    private String activityCode;
    private String liveActivityId;
    private String liveTitle;
    private String coverUrl;
    private Map<String, String> liveParams;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getToken() {
        return token;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public String getCmpId() {
        return cmpId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getStudioId() {
        return studioId;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getLiveActivityId() {
        return liveActivityId;
    }

    public void setLiveActivityId(String liveActivityId) {
        this.liveActivityId = liveActivityId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    /**
     * The live's title, as the pre-live screen reads it (the same value as getLiveTitle).
     */
    public String getTitle() {
        return liveTitle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Extra parameters that the app shell gives for starting this live.
     */
    public Map<String, String> getLiveParams() {
        return liveParams;
    }
}
