/*
 * Holds one navigation tab's id, label text and up to three icon values, and maps the raw string
 * id onto the TabId enum. getTabId delegates to TabId.getById, which compares every constant
 * ignoring case. An unknown or null id yields null, so callers must handle that.
 */
package com.raltedex.live.model;

public class AppNavigationTabModel
{
    private String tab_id;
    private String tab_text;
    /** 默认显示icon */
    private Object tab_normal_icon;
    /** 选中icon */
    private Object tab_select_icon;
    /**
     * Icons are typed as Object and only passed through getters and setters, so any representation
     * can be stored.
     */
    private Object tab_select2_icon;

    public String getTab_id()
    {
        return tab_id;
    }

    public void setTab_id(String tab_id) { this.tab_id = tab_id; }

    public String getTab_text()
    {
        return tab_text;
    }

    public void setTab_text(String tab_text)
    {
        this.tab_text = tab_text;
    }

    public Object getTab_normal_icon()
    {
        return tab_normal_icon;
    }

    public void setTab_normal_icon(Object tab_normal_icon)
    {
        this.tab_normal_icon = tab_normal_icon;
    }

    public Object getTab_select_icon()
    {
        return tab_select_icon;
    }

    public void setTab_select_icon(Object tab_select_icon)
    {
        this.tab_select_icon = tab_select_icon;
    }

    public Object getTab_select2_icon()
    {
        return tab_select2_icon;
    }

    public void setTab_select2_icon(Object tab_select2_icon)
    {
        this.tab_select2_icon = tab_select2_icon;
    }

    /**
     * Recomputed from tab_id on each call. For example, "HOME" and "home" both give HOME, while
     * "video" gives null because SMV's id is "svideo".
     */
    public TabId getTabId() {
        return TabId.getById(tab_id);
    }

    /** 底部标签id */
    public enum TabId {
        /** 首页 */
        HOME("home"),
        /** 视频 */
        SMV("svideo"),
        /** 购物 */
        SHOP("shop"),
        /** 消息 */
        MSG("msg"),
        /** 社区 */
        SOCIETY("society"),
        /** 排行榜 */
        RANK("rank"),
        /** 发现 */
        FIND("find"),
        /** 我的 */
        ME("me");

        private String id;

        private TabId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        /**
         * Linear scan over values() that returns the first case-insensitive match.
         */
        public static TabId getById(String tabId) {
            TabId[] values = TabId.values();
            for (TabId item : values) {
                if (item.getId().equalsIgnoreCase(tabId)) {
                    return item;
                }
            }
            return null;
        }
    }
}
