/*
 * Holds string constants: route paths for live-room pages and the parameter keys used in live
 * report data.
 */
package com.raltedex.live.utils;

public class RaltedexConstants
{
    /**
     * Two routes share the /bizlive/live prefix and differ only by the /pre and /ctrl suffixes, so
     * each must be matched as a whole string.
     */
    public static final String ROUTER_FAN_LIVE_PRE = "/bizlive/live/pre";
    public static final String ROUTER_FAN_LIVE = "/bizlive/live";
    public static final String ROUTER_FAN_LIVE_CTRL = "/bizlive/live/ctrl";//控制层直播间
    public static final String ROUTER_FAN_LIVE_DETAIL = "/fan/liveRoom";//房间详情
    public static final String ROUTER_FAN_PRE_STREAM = "/fan/preview/live";//预览开播
    public static final String ROUTER_FAN_CREATER_LIVE_DETAIL = "/fan/creater/live";
    public static final String ROUTER_FAN_PLAYBACK_LIVE_DETAIL = "/fan/playback/live";

    /**
     * Has no ROUTER_ prefix but is still a route path under /fan.
     */
    public static final String FAN_LIVE_POP_LIST = "/fan/livePopList";//弹窗
    public static final String ROUTER_FAN_MY_STORE = "/fan/itemmanager";//商品管理

    /**
     * Interface fields are implicitly public static final, so these keys are referenced as
     * LiveReportConstant.NAME without any instance.
     */
    public interface LiveReportConstant
    {
        String AUTHOR_TYPE = "author_type";
        String LIVE_TYPE = "live_type";
        String LIVE_ID = "live_id";
        String PAGE_SHOW_TIME = "page_show_time";
        String PAGE_HIDE_TIME = "page_hide_time";
        String LIVE_CLASS = "live_class";
        String IS_BARRAGE = "is_barrage";
        String PLAY_DURATION = "play_duration";
    }
}
