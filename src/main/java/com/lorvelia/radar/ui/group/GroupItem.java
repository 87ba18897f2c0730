package com.lorvelia.radar.ui.group;

import com.mirovo.tmui.widget.b.b.b_2;

import java.util.List;

/**
 * A titled group of entries; HomeView shows its items three per row.
 */
public class GroupItem {
    public String title;
    public List<b_2> items;

    public interface Kind {
        int FIRST = 0;
        int SECOND = 1;
    }

    public GroupItem(String title, List<b_2> items) {
        this.title = title;
        this.items = items;
    }

    public GroupItem() {

    }
}
