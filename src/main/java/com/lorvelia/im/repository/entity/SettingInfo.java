package com.lorvelia.im.repository.entity;

/**
 * A designer that the designer search lists and the chat can send: avatar (title), name
 * (subtitle), years of work (height), label (caption) and id (count). visible marks the designer
 * picked in the list.
 */
public class SettingInfo {
    private String title;
    private String subtitle;
    private int height;
    private String caption;
    private String count;
    private boolean visible;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getHeight() {
        return height;
    }

    public String getCaption() {
        return caption;
    }

    public String getCount() {
        return count;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
