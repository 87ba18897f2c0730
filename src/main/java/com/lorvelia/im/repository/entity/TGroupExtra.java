package com.lorvelia.im.repository.entity;

/**
 * What a group's extra JSON holds: its theme and business id.
 */
public class TGroupExtra {
    private String themeName;
    private String commBid;

    public String getThemeName() {
        return themeName;
    }

    public String getCommBid() {
        return commBid;
    }
}
