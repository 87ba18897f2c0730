/*
 * Holds the method names that the Flutter and native sides use to reach each other. Channels
 * dispatch by exact method name, so each value must match the Dart side character for character.
 */
package com.lorvelia.tubusiness.plugins;

/**
 * flutter 和 Native 之间的通信协议
 */
public class ChannelKeys {
    /**
     * Values mix snake_case and camelCase, so each one must keep its exact spelling and case.
     */
    public static final String GIVE_VIDEO_URL = "give_video_url";
    public static final String GOTO_VIDEO_PUBLISH = "gotoVideoPublish";
    public static final String SHORT_VIDEO_PAGE = "shortVideoPage";
    public static final String CLOSE_EMPTY_PAGE = "closeEmptyPage";
    public static final String INIT_SDK = "initSdk";
    public static final String PAY = "pay";
    public static final String GET_APP_INFO = "getAppInfo";
    /**
     * LoginHandler compares methodCall.method with the literals "login" and "logout", so renaming
     * LOGIN or LOGOUT here does not change that check.
     */
    public static final String LOGIN = "login";
    public static final String LOGOUT = "logout";
    public static final String UPDATE_SYSTEM_MESSAGE = "updateSystemMessage";
    public static final String ROUTE_PAGE_KEY = "TBPlatformRoutePageKey"; // 传给flutter的路由key
    public static final String LIVE_PAGE = "livePage"; // 直播
    public static final String LIVE_PAGE_TX = "livePageTx"; // 直播
    public static final String MY_LIVE_PAGE = "myLivePage"; // 我的直播间
    public static final String GOODS_LIST_PAGE = "goodsListPage"; // 商品列表页面
    public static final String NOTIFICATION_SETTING = "notificationSetting";
    public static final String VOLUME_SETTING = "volumeSetting";
    public static final String JUMP_TO_WEB_VIEW = "jumpToWebView";
    public static final String SHOW_IM_PAGE = "showIMPage";
    public static final String PUSH_FEEDBACK_PAGE = "pushFeedbackPage"; // 意见反馈
    public static final String GOTO_NOTIFICATION_PAGE = "gotoNotificationPage"; // 消息中心
    /**
     * LoginHandler.notifyTicketExpired sends this name to Flutter with null arguments.
     */
    public static final String TICKET_EXPIRED = "ticketExpired";
    /**
     * ChannelNotifier sends this value and the one for DID_RECEIVE_NOTIFICATION as literal
     * strings, so both places must change together.
     */
    public static final String DID_RECEIVE_DEVICE_TOKEN = "didReceiveDeviceToken";
    public static final String DID_RECEIVE_NOTIFICATION = "didReceiveNotification";
    public static final String UPDATE_TOTAL_UNREAD_MESSAGE = "updateTotalUnreadMessage";
    public static final String GOTO_NEW_PRODUCT = "gotoNewProduct"; // 商品发布
    public static final String FINISH_NEW_PRODUCT = "finishNewProduct"; // 完成商品发布
    public static final String GOTO_MY_LIVE = "gotoMyLive";
    public static final String SHOWDOWN_ACTIVITY = "showdown_activity";
    public static final String SHARE_MINI_PROGRAM = "shareMiniProgram"; // 分享小程序
    /**
     * VideoUploadHandler branches on this value and on GET_VIDEO_URL. Any other method routed to
     * it does nothing.
     */
    public static final String UPLOAD_VIDEO = "upload_video";
    public static final String GET_VIDEO_URL = "get_video_url";


}
