package com.lorvelia.im.repository.entity;

/**
 * A decoration case that the case search lists and the chat can send: its picture (code), name
 * (color), style, area and room (name, url, icon), and the id and source it is sent by (type,
 * sortOrder). enabled marks the case picked in the list.
 */
public class ProfileInfo {
    private String code;
    private String color;
    private String name;
    private String url;
    private String icon;
    private String type;
    private String sortOrder;
    private boolean enabled;

    public String getCode() {
        return code;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
