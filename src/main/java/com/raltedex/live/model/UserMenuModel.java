/*
 * Describes one user menu entry: type is one of the MENU_ codes, name is its label, and an icon
 * comes either as an int resource id or as a string. The constructor sets type, name and resIcon
 * through the setters and leaves icon null until setIcon runs.
 */
package com.raltedex.live.model;

public class UserMenuModel
{
    /** 收入-直播 */
    public static final int MENU_INCOME_TV = 1;
    /** 收入-分享 */
    public static final int MENU_INCOME_SHARE = 9;
    /** 收入-游戏 */
    public static final int MENU_INCOME_GAME = 10;

    /**
     * The codes are distinct but not contiguous. 4 and 17 are unassigned, and the income codes 1,
     * 9 and 10 sit among the others, so code branching on type must not assume a dense range.
     */
    public static final int MENU_RECHARGE = 0;
    public static final int MENU_VIP = 2;
    public static final int MENU_GAME = 3;
    public static final int MENU_SEND = 5;
    public static final int MENU_LEVEL = 6;
    public static final int MENU_AUTH = 7;
    public static final int MENU_RANK = 8;
    /**商品管理**/
    public static final int MENU_GOODS_MANAGE = 11;
    /**订单**/
    public static final int MENU_ORDER = 12;
    /** 订单管理**/
    public static final int MENU_ORDER_MANAGE = 13;
    public static final int MENU_CAR = 14;

    /** 竞拍 */
    public static final int MENU_BIDDING = 15;
    /** 竞拍管理 */
    public static final int MENU_BIDDING_MANAGE = 16;

    /**家族*/
    public static final int MENU_FAMILY = 18;
    /**公会*/
    public static final int MENU_SOCIATY = 19;

    public static final int MENU_SET = 20;
    public static final int MENU_SHOP = 21;//我的店铺
    public static final int MENU_MOUNT = 22; //我的坐骑
    public static final int MENU_ADDRESS = 23;//地址库
    public static final int MENU_HELP = 24;//帮助反馈
    public static final int MENU_LIVE_LIST = 25;//直播列表
    public static final int MENU_LIVE_RECORD = 26;//我的直播记录


    /**
     * Expected to hold one of the MENU_ codes, but nothing here checks it.
     */
    private int type;
    private String name;
    private String icon;
    /**
     * Set at construction, unlike icon, which stays null unless setIcon is called.
     */
    private int resIcon;

    public UserMenuModel(int type, String name, int resIcon)
    {
        super();
        setType(type);
        setName(name);
        setResIcon(resIcon);

    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public int getResIcon()
    {
        return resIcon;
    }

    public void setResIcon(int resIcon)
    {
        this.resIcon = resIcon;
    }

}
