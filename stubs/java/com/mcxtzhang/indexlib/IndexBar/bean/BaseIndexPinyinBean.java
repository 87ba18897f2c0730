// Stand-in for the IndexBar library (com.mcxtzhang, JitPack only): an item of an
// indexed list. Its tag is the index letter it is filed under, taken from the pinyin of its
// target unless the item gives its own tag.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    private String baseIndexTag;
    private String baseIndexPinyin;

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    /** The text shown above the item's section. */
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    /** An icon shown for the section in the index bar (0: the tag's text). */
    public int getTagIcon() {
        return 0;
    }

    /** The text that the tag is taken from. */
    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }
}
