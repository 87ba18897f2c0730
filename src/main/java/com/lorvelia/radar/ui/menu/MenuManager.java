/*
 * Holds the menu groups shown by the tool panel, using a lazily created shared instance. The
 * constructor builds two fixed groups: one with the console, page stack and app info entries, and
 * one with the settings entry. The recent list starts empty. Groups and items are added only when
 * the list does not already contain an equal one.
 */
package com.lorvelia.radar.ui.menu;

import com.mirovo.tmui.widget.group.TMUIGridListView.ItemDescription;
import com.lorvelia.radar.R;
import com.lorvelia.radar.ui.fragment.AppInfoFragment;
import com.lorvelia.radar.ui.fragment.ConsoleFragment;
import com.lorvelia.radar.ui.fragment.PageStackFragment;
import com.lorvelia.radar.ui.fragment.SettingFragment;
import com.lorvelia.radar.ui.group.GroupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 立柱管理
 */
public class MenuManager {

    private List<GroupItem> menus;

    private List<GroupItem> recentMenus;

    /**
     * getInstance creates this on its first call. The constructor is public, so other independent
     * instances can also be made.
     */
    private static MenuManager instance;


    public MenuManager() {
        initMenus();
        initRecentMenus();
    }


    public static MenuManager getInstance() {
        if (instance == null) {
            instance = new MenuManager();
        }
        return instance;
    }


    private void initMenus() {
        menus = new ArrayList<>();
        List<ItemDescription> list = new ArrayList<>();
        list.add(new ItemDescription(ConsoleFragment.class, "网络", R.drawable.radar_icon_internet));
        list.add(new ItemDescription(PageStackFragment.class, "页面层级", R.drawable.radar_icon_page));
        list.add(new ItemDescription(AppInfoFragment.class, "App信息", R.drawable.radar_icon_push_info));
        GroupItem group = new GroupItem("常用工具",list);
        menus.add(group);

        List<ItemDescription> settings = new ArrayList<>();
        settings.add(new ItemDescription(SettingFragment.class, "设置", R.drawable.radar_icon_setting));
        GroupItem settingsGroup = new GroupItem("设置",settings);
        menus.add(settingsGroup);

    }

    private void initRecentMenus() {
        recentMenus = new ArrayList<>();

    }


    public void addMenu(GroupItem menu) {
        // Duplicates are found with contains, which compares using GroupItem.equals.
        if (!menus.contains(menu)) {
            menus.add(menu);
        }

    }


    public void insertMenu(int index, GroupItem menu) {
        if (!menus.contains(menu)) {
            // ArrayList.add(index, …) throws IndexOutOfBoundsException when index is below 0 or
            // above the current number of groups.
            menus.add(index, menu);
        }
    }


    public void addMenuItem(int groupIndex, ItemDescription item) {
        // groupIndex must be an existing position; 0 is the first built-in group and 1 is the
        // settings group until more are inserted before them.
        GroupItem group = menus.get(groupIndex);
        if (!group.items.contains(item)) {
            group.items.add(item);
        }
    }

    public void insertMenuItem(int groupIndex,int index, ItemDescription item) {
        GroupItem group = menus.get(groupIndex);
        if (!group.items.contains(item)) {
            group.items.add(index,item);
        }
    }




    public List<GroupItem> getMenus() {
        // The live list is returned, so callers that change it change the menus directly;
        // getAllMenus returns the same list.
        return menus;
    }


    public List<ItemDescription> getItems() {
        // Always returns null; items are reached through the groups returned by getMenus.
        return  null;
    }

    public List<GroupItem> getRecentMenus() {
        return recentMenus;
    }

    public List<GroupItem> getAllMenus() {
        return menus;
    }
}
