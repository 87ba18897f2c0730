/*
 * Wraps the recent-friend user list as a single index-bar entry with its own side-bar tag text and
 * icon. It mirrors the mutual list model: the base index tag is fixed to "0", and with getTarget
 * null and pinyin conversion disabled, its position and tag come from the values passed in rather
 * than from user names.
 */
package com.raltedex.module_live.model;

import com.raltedex.live.module.common.model.UserModel;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class RecentFriendModel extends BaseIndexPinyinBean
{

    /**
     * suspensionTag : 边栏显示的字母
     * tagIcon : 边栏需要展示的图标
     */
    private String suspensionTag;
    private int tagIcon;
    private List<UserModel> recentFriendList;

    public RecentFriendModel(String suspensionTag, int tagIcon, List<UserModel> recentFriendList) {
        this.suspensionTag = suspensionTag;
        this.tagIcon = tagIcon;
        this.recentFriendList = recentFriendList;
        // "0" is set for every instance regardless of the suspensionTag argument.
        setBaseIndexTag("0");
    }

    public List<UserModel> getRecentFriendList() {
        return recentFriendList;
    }

    /**
     * Returns this so the setters can be chained.
     */
    public RecentFriendModel setRecentFriendList(List<UserModel> recentFriendList) {
        this.recentFriendList = recentFriendList;
        return this;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    public RecentFriendModel setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
        return this;
    }

    @Override
    public int getTagIcon() {
        return this.tagIcon;
    }

    /**
     * No target text, and pinyin conversion is switched off, so the index library has no name to
     * convert for this entry.
     */
    @Override
    public String getTarget() {
        return null;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

}
