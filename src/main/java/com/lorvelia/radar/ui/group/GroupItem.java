/*
 * One titled section of the home list. HomeView.ItemAdapter shows the title as a heading and lays
 * the items out in a three-column grid.
 */
package com.lorvelia.radar.ui.group;

import com.mirovo.tmui.widget.group.TMUIGridListView.ItemDescription;

import java.util.List;

public class GroupItem {
    public String title;
    public List<ItemDescription> items;

    public interface Kind {
        int FIRST = 0;
        int SECOND = 1;
    }

    public GroupItem(String title, List<ItemDescription> items) {
        this.title = title;
        this.items = items;
    }

    public GroupItem() {

    }
}
