package com.raltedex.live.helper;

/**
 * 本地缓存keys
 */
public class LiveCacheKeys
{
    /**
     * 是否第一次启动app
     */
    public static final String FIRST_OPEN_APP = "is_first_open_app";
    /**
     * 电商会话id
     */
    public static final String SHOPPING_SESSION_ID = "shopping_session_id";

    /**
     * 公共header里面的参数 user_id
     */
    public static final String HEADER_PARAM_UID = "header_param_uid";
    /**
     * 公共header里面的参数 ticket
     */
    public static final String HEADER_PARAM_TICKET = "header_param_ticket";
}
