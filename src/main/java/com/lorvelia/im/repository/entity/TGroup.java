package com.lorvelia.im.repository.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorvelia.im.utils.GroupRoleConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Room entity stored in table mgroup: a group and, once loaded, its members. The accessors carry
 * the names that the group screens use; the column each one is stored in, and the server's name for
 * it, is named beside it (the group's kind, 3 for experts and 7 for managers, is getStatus(), in
 * column groupType).
 */
@Entity(tableName = "mgroup", primaryKeys = "groupId")
public class TGroup {
    @NonNull
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("groupType")
    private int status;
    @SerializedName("name")
    private String groupName;
    @SerializedName("status")
    private int groupType;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("notice")
    private String notice;
    @SerializedName("noticeTime")
    private long createTime;
    @SerializedName("noticeUserUrl")
    private String creator;
    @SerializedName("noticeUserName")
    private String ownerId;
    @SerializedName("noticeUser")
    private String introduction;
    @SerializedName("projectId")
    private String category;
    @SerializedName("corpId")
    private String region;
    @SerializedName("corpName")
    private String remark;
    @SerializedName("memberNum")
    private int maxMembers;
    @SerializedName("maxMemberNum")
    private int memberTotal;
    @SerializedName("cityId")
    private String sessionId;
    @SerializedName("extra")
    private String configJson;

    @Ignore
    private List<TGroupMember> members = new ArrayList<>();

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getMaxMembers() {
        return maxMembers;
    }

    public void setMaxMembers(int maxMembers) {
        this.maxMembers = maxMembers;
    }

    public int getMemberTotal() {
        return memberTotal;
    }

    public void setMemberTotal(int memberTotal) {
        this.memberTotal = memberTotal;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getConfigJson() {
        return configJson;
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    /** The name, as the older screens ask for it. */
    public String getName() {
        return groupName;
    }

    public void setName(String name) {
        this.groupName = name;
    }

    public void setCityId(String cityId) {
        this.sessionId = cityId;
    }

    public void setExtra(String extra) {
        this.configJson = extra;
    }

    /** The city (column cityId). */
    public String getCityId() {
        return sessionId;
    }

    /** The extra JSON (column extra). */
    public String getExtra() {
        return configJson;
    }

    public List<TGroupMember> getMembers() {
        return members;
    }

    public void setMembers(List<TGroupMember> members) {
        this.members = members == null ? new ArrayList<>() : members;
    }

    /** The member whose group role is 1 (the owner), or null. */
    public TGroupMember findOwner() {
        for (TGroupMember member : members) {
            if (member.getScore() == 1) {
                return member;
            }
        }
        return null;
    }

    /** Whether the signed-in account is among the members. */
    public boolean isCurrentUserMember() {
        return GroupRoleConfig.findSelfMember(this) != null;
    }

    /**
     * How many members are among the given IM ids; -1 when every member but one (the sender) is.
     */
    public int countMembersIn(List<String> userIds) {
        int count = 0;
        for (TGroupMember member : members) {
            if (userIds.contains(member.getSupplierUserId())) {
                count++;
            }
        }
        return members.size() > 1 && count >= members.size() - 1 ? -1 : count;
    }

    private static TGroup of(String groupId) {
        TGroup group = new TGroup();
        group.groupId = groupId;
        return group;
    }

    /** A change of the group's name. */
    public static TGroup ofName(String groupId, String name) {
        TGroup group = of(groupId);
        group.groupName = name;
        return group;
    }

    /** A change of the group's picture (a local file, uploaded by the change). */
    public static TGroup ofHeadImg(String groupId, String path) {
        TGroup group = of(groupId);
        group.headImgUrl = path;
        return group;
    }

    /** A change of the group's notice. */
    public static TGroup ofNotice(String groupId, String notice) {
        TGroup group = of(groupId);
        group.notice = notice;
        return group;
    }

    /** A change of the group's city. */
    public static TGroup ofSession(String groupId, long cityId) {
        TGroup group = of(groupId);
        group.sessionId = String.valueOf(cityId);
        return group;
    }

    /** A change of the group's configuration (its theme). */
    public static TGroup ofConfig(String groupId, Credentials credentials) {
        TGroup group = of(groupId);
        group.configJson = new Gson().toJson(credentials);
        return group;
    }
}
