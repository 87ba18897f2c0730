/*
 * Groups the mutual-follow user list into one entry for an index-bar list. It supplies the
 * side-bar tag text and icon through the BaseIndexPinyinBean overrides. A fixed base index tag and
 * a null target with pinyin conversion turned off mean that user names are not used as this
 * entry's tag.
 */
package com.raltedex.module_live.model;

import com.raltedex.live.module.common.model.UserModel;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class MutualListModel extends BaseIndexPinyinBean
{

    /**
     * suspensionTag : 边栏显示的字母
     * tagIcon : 边栏需要展示的图标
     */
    private String suspensionTag;
    private int tagIcon;
    private List<UserModel> mutual_list;

    public MutualListModel(String suspensionTag, int tagIcon, List<UserModel> mutual_list) {
        this.suspensionTag = suspensionTag;
        this.tagIcon = tagIcon;
        this.mutual_list = mutual_list;
        // Every instance gets the same base index tag "0", whatever suspensionTag is passed in.
        setBaseIndexTag("0");
    }

    public List<UserModel> getMutual_list() {
        return mutual_list;
    }

    /**
     * Setters return this so calls can be chained, while tagIcon can be set only through the
     * constructor.
     */
    public MutualListModel setMutual_list(List<UserModel> mutual_list) {
        this.mutual_list = mutual_list;
        return this;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    public MutualListModel setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
        return this;
    }

    @Override
    public int getTagIcon() {
        return this.tagIcon;
    }

    /**
     * A null target is paired with isNeedToPinyin returning false.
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
