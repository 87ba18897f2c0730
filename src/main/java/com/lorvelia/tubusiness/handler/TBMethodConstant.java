/*
 * Collects the method names used on both sides of the channel: names Dart sends to native
 * handlers, and names native code uses to call Dart, such as the device-token, notification and
 * ticket-expired events. Each value must match the Dart side character for character, because
 * handlers are picked by comparing call.method against these strings. Renaming a constant's value
 * here without changing Dart breaks that call silently.
 */
package com.lorvelia.tubusiness.handler;

public class TBMethodConstant {


    // 初始化SDK
    public static final String INIT_SDK = "initSdk";
    // 获取App信息
    public static final String APP_INFO = "getAppInfo";

    // 直播
    public static final String LIVE_PAGE = "livePage";
    /* 腾讯 */
    public static final String LIVE_PAGE_TX = "livePageTx";

    // 短视频
    public static final String SHORT_VIDEO = "shortVideoPage";

    // 支付
    public static final String PAY = "pay";

    // 分享到第三方
    public static final String SHARE_MINI_PROGRAM = "shareMiniProgram";

    // 获取到真实deviceToken（平台注册）
    public static final String RECEIVE_DEVICE_TOKEN = "didReceiveDeviceToken";

    // 访问推送通道（平台注册）
    public static final String RECEIVE_NOTIFICATION = "didReceiveNotification";

    // 访问推送设置（平台注册）
    public static final String NOTIFY_SETTING = "notificationSetting";

    // 声音设置（平台注册）
    public static final String VOLUME_SETTING = "volumeSetting";

    // 进入消息中心页面（平台）
    public static final String NOTIFICATION_PAGE = "gotoNotificationPage";

    // 进入意见反馈页面（平台）
    public static final String FEEDBACK_PAGE = "pushFeedbackPage";

    // 快捷跳转webView页面（平台）
    public static final String WEB_PAGE = "jumpToWebView";

    // 跳转到发布短视频页面
    public static final String VIDEO_PUBLISH_PAGE = "gotoVideoPublish";

    // 跳转到我的直播间
    public static final String MY_LIVE_PAGE = "myLivePage";

    // 即时通讯页面
    public static final String IM_PAGE = "showIMPage";

    // 处理用户身份问题
    public static final String TICKET_EXPIRED = "ticketExpired";

    // 退出登录
    public static final String LOGOUT = "logout";

    //登录
    public static final String LOGIN="login";

    //获取所有未读消息
    public static final String TOTAL_UNREAD_COUNT="updateTotalUnreadMessage";
  //上传视频
    public static final String UPLOAD_VIDEO="upload_video";
    //获取视频播放地址
    public static final String GET_VIDEO_URL="get_video_url";
    //跳转到商品列表页
    public static final String GOODS_LIST_PAGE="goodsListPage";
    //跳转到新商品页
    public static final String GO_TO_NEW_PRODUCT="gotoNewProduct";
    //商品页结束
    public static final String FINISH_NEW_PRODUCT="finishNewProduct";
    //通知消息页推送
    public static final String UPDATE_SYSTEM_MSG="updateSystemMessage";
    //跳转到我的直播
    public static final String GO_TO_MY_LIVE="gotoMyLive";

    public static final String SHOWDOWN_ACTIVITY="showdown_activity";
    public static final String CLOSE_EMPTY_PAGE="closeEmptyPage";

    /**
     * Like UPLOAD_VIDEO and GET_VIDEO_URL, this value is snake case, unlike most names here, so it
     * must be copied exactly and not reformatted.
     */
    public static final String GIVE_VIDEO_URL="give_video_url";

    public static final String PLATFORM_ROUTE_KEY = "TBPlatformRoutePageKey";
}
