/*
 * Describes one conversation entry for a list, with its display name, avatar, count, summary,
 * unread total, type, key and extra text, as a mutable bean.
 */
package com.lorvelia.im.repository.entity.group;

public class ConversationInfo {
    private String name;
    private String avatar;
    private int count;
    private String summary;
    private int unread;
    /**
     * Starts at 2 for every instance, including those from either constructor, and changes only
     * through setType.
     */
    private int type =2;
    /**
     * Identifies the group chat; the two-argument constructor sets only this and unread.
     */
    private String key;  // 群聊id
    private String extra; //  标签等相关额外信息

    public ConversationInfo() {
    }

    /**
     * Leaves name, avatar, summary and extra null and count at 0 until the setters fill them.
     */
    public ConversationInfo(String key, int unread) {
        this.key = key;
        this.unread = unread;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

  public String getExtra() {
    return extra;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }
}
