/*
 * Integer codes that tag the kind of each live-room message, covering plain text, viewer joins,
 * gifts, red envelopes, anchor presence and shop events. They are plain static constants, so a
 * message's type value is compared against them directly.
 */
package com.raltedex.module_live.constant;

/**
 * Codes 0 to 16 run without gaps, while the shop-only bid push sits apart at 200. Every code is
 * distinct, so each message kind maps to exactly one value.
 */
public final class LiveMsgType {
    /**
     * 文本消息
     */
    public static final int MSG_TEXT = 0;
    /**
     * 有新观众加入
     */
    public static final int MSG_VIEWER_JOIN = 1;
    /**
     * 观众送礼物
     */
    public static final int MSG_GIFT_VIEWER = 2;
    /**
     * 主播送礼物
     */
    public static final int MSG_GIFT_CREATER = 3;
    /**
     * 禁止发送消息
     */
    public static final int MSG_FORBID_SEND_MSG = 4;
    /**
     * 直播间消息
     */
    public static final int MSG_LIVE_MSG = 5;
    /**
     * 发送红包
     */
    public static final int MSG_RED_ENVELOPE = 6;
    /**
     * 主播离开
     */
    public static final int MSG_CREATER_LEAVE = 7;
    /**
     * 主播回来
     */
    public static final int MSG_CREATER_COME_BACK = 8;
    /**
     * 点亮
     */
    public static final int MSG_LIGHT = 9;
    /**
     * 热门消息
     */
    public static final int MSG_POP_MSG = 10;
    /**
     * PRO会员进入直播间
     */
    public static final int MSG_PRO_VIEWER_JOIN = 11;
    /**
     * 直播间商品推荐
     */
    public static final int MSG_SHOP_GOODS_PUSH = 12;
    /**
     * 直播间商品购买成功
     */
    public static final int MSG_SHOP_GOODS_BUY_SUCCESS = 13;

    /**
     * 用户进入直播间
     */
    public static final int MSG_VEHICLE_VIEWER_JOIN = 14;

    /**
     * 收到直播间红包
     */
    public static final int MSG_LIVE_RED_ENVELOPE = 15;
    /**
     * 更新直播间红包数量
     */
    public static final int MSG_LIVE_RED_ENVELOPE_COUNT = 16;
    /**
     * 商城专属
     */
    public static final int MSG_SHOP_BID_PUSH = 200;
}
