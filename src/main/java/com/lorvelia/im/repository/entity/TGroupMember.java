package com.lorvelia.im.repository.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * Room entity stored in table gmember: a member of a group, keyed by account and group. Besides
 * the column accessors it answers to the names that the group screens use: the member's IM id
 * (getSupplierUserId, column rongId), account (getMemberId, getPhone for its type), names
 * (getRealName, getAlias for the nickname in the group), avatar (getAvatarUrl), role in the group
 * (getScore: 1 owner, 2 admin; getRoleName) and label (department, remark, extra for its picture).
 */
@Entity(tableName = "gmember", primaryKeys = {"accountId", "groupId"})
public class TGroupMember {
    private long updateTime;
    private long accountId;
    private int type;
    @NonNull
    private String groupId;
    private String accountName;
    private String nickName;
    private String roleCodeName;
    private String accountUrl;
    private String accountType;
    private String rongId;
    private Integer deleted;
    private Integer isStick;
    private String roleCode;
    private int groupRole;
    private String labelCode;
    private String labelCodeName;
    private String labelCodeUrl;

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoleCodeName() {
        return roleCodeName;
    }

    public void setRoleCodeName(String roleCodeName) {
        this.roleCodeName = roleCodeName;
    }

    public String getAccountUrl() {
        return accountUrl;
    }

    public void setAccountUrl(String accountUrl) {
        this.accountUrl = accountUrl;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getRongId() {
        return rongId;
    }

    public void setRongId(String rongId) {
        this.rongId = rongId;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public Integer getIsStick() {
        return isStick;
    }

    public void setIsStick(Integer isStick) {
        this.isStick = isStick;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public int getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(int groupRole) {
        this.groupRole = groupRole;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getLabelCodeName() {
        return labelCodeName;
    }

    public void setLabelCodeName(String labelCodeName) {
        this.labelCodeName = labelCodeName;
    }

    public String getLabelCodeUrl() {
        return labelCodeUrl;
    }

    public void setLabelCodeUrl(String labelCodeUrl) {
        this.labelCodeUrl = labelCodeUrl;
    }

    /** Stores the member under the group (column groupId). */
    public void setAccountId(String groupId) {
        this.groupId = groupId;
    }

    public String getSupplierUserId() {
        return rongId;
    }

    public long getMemberId() {
        return accountId;
    }

    public String getPhone() {
        return accountType;
    }

    public String getRealName() {
        return accountName;
    }

    public String getAvatarUrl() {
        return accountUrl;
    }

    public String getAlias() {
        return nickName;
    }

    public void setAlias(String alias) {
        this.nickName = alias;
    }

    /** The nickname in the group, else the account's name. */
    public String getDisplayName() {
        return TextUtils.isEmpty(nickName) ? accountName : nickName;
    }

    public int getScore() {
        return groupRole;
    }

    public void setScore(int score) {
        this.groupRole = score;
    }

    public String getRoleName() {
        return roleCodeName;
    }

    public void setDepartment(String department) {
        this.labelCodeName = department;
    }

    public void setRemark(String remark) {
        this.labelCode = remark;
    }

    public String getExtra() {
        return labelCodeUrl;
    }

    public void setExtra(String extra) {
        this.labelCodeUrl = extra;
    }
}
