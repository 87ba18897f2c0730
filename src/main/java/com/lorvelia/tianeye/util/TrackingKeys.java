package com.lorvelia.tianeye.util;

/**
 * Key and event names written into tracking JSON. Only the string values appear in output, so
 * changing one changes the data that is sent.
 */
public class TrackingKeys {

    public static final String KEY_TYPE = "type";
    /**
     * Has the same value, "session", as DeviceProperties.SESSION.
     */
    public static final String KEY_SESSION = "session"; // 会话 Id
    public static final String KEY_PROPERTIES = "properties";
    public static final String KEY_TIME = "time"; // 当前时间
    public static final String KEY_APP_TRACK = "appTrack";
    public static final String KEY_APM_TRACK = "apmTrack"; // APM 事件
    public static final String KEY_APP_EXIT_FLAG = "app_exit_flag";
    public static final String KEY_GROUP = "group";
    /**
     * PageCycleEventProcessor reads this key and compares its value with
     * AppLifecycleEvents.PAGE_CYCLE.
     */
    public static final String KEY_EVENT = "event";
    /**
     * Preference key. checkFirstInstall reads it with a default of true and then stores false.
     */
    public static final String KEY_FIRST_INSTALLATION = "first_installation";
    public static final String KEY_TRACKER_ID = "tracker_id";
    public static final String KEY_HEADER = "header";

    /**
     * 页面事件的属性
     */
    public static interface PageEvents {
        String PAGE_SHOW_TIME = "page_show_time"; // 页面显示时间
        String PAGE_HIDE_TIME = "page_hide_time"; // 页面隐藏时间
        String PAGE_SHOW_METHOD = "page_show_method"; // 页面的显示方式

        String PAGE_UID = "page_uid"; // 页面唯一编号
        String PAGE_REFER_UID = "page_refer_uid"; // 页面层级的上一级的唯一编号

        String PAGE_REFER_URL = "page_refer_url"; // 页面的上一级的路径

        //上一级页面的唯一区块
        String PAGE_REFER_WIDGET_UID = "page_refer_widget_uid"; // 页面所在的上一级 widget 的唯一编号

        String PAGE_NODE_X = "page_node_x";

        String WIDGET_UID = "widget_uid"; // widget 的唯一编号
        String WIDGET_CLASS = "widget_class"; // widget 的类型
        String WIDGET_INDEX = "widget_index"; // widget 的索引
        String WIDGET_TITLE = "widget_title"; // widget 的文字描述
        String WIDGET_SUB_TITLE = "widget_sub_title"; // widget 的副标题
        String WIDGET_SRC = "widget_src"; // widget 的图片 URL

        String SHARE_METHOD = "share_method"; // 分享的方式
        String SHARE_RESULT = "share_result"; // 分享的结果

        String CLICK = "click"; // 点击事件
        String SCROLL = "scroll"; // 列表滚动
        String LAUNCH_FROM = "launch_from"; // 启动来源
        String LAUNCH_DATA = "launch_data"; // 启动数据
    }

    /**
     * 生命周期事件
     */
    public static interface AppLifecycleEvents {

        /**
         * These names are compared by exact string with TextUtils.equals, so changing a value
         * changes which events match.
         */
        String INSTALL = "appInstall";
        String LAUNCH = "appLaunch";
        String REACTIVE = "appReactive";
        String SUSPEND = "appSuspend";
        String DESTROY = "appDestory";
        String PAGE_CYCLE = "appPageCycle"; // 页面生命周期
    }

    /**
     * 业务组件事件
     */
    public static interface WidgetEvents {
        String WIDGET_SHOW = "appWidgetShow";
        String WIDGET_CLICK = "appWidgetClick";
        String SHARE = "share";
    }

    /**
     * 设备属性
     */
    public static interface DeviceProperties {

        String IS_NEW = "isnew"; // 是否是新用户
        String USER_CITY = "user_city"; // 用户所在城市
        String APP_VERSION = "app_version"; // 版本号
        String APP_NAME = "app_name"; // 应用名称
        String OS = "os"; // 操作系统
        String OS_VERSION = "os_version"; // 操作系统版本
        String DEVICE = "device"; // 设备型号
        String MANUFACTURER = "manufacturer"; // 设备厂商
        String BRAND = "brand"; // 设备品牌
        String IMEI = "imei"; // 物理编码
        String MAC = "mac"; // Mac 地址
        String SCREEN_HEIGHT = "screen_height"; // 屏幕高度
        String SCREEN_WIDTH = "screen_width"; // 屏幕宽度
        String NETWORK_TYPE = "network_type"; // 网络类型
        String MODEL = "model"; // 机器型号
        String WIFI_SSID = "wifi_ssid"; // Wifi 名称
        String WIFI_IP = "wifi_ip"; // IP 地址
        String CARRIER = "carrier"; // 运营商
        String CHANNEL = "channel"; // 渠道号
        String DEBUG_ID = "debug_id";
        /**
         * The string value, not the constant name, is what the tracking data carries.
         */
        String LONGITUDE = "longtitude"; // 经纬度 - 经度
        String LATITUDE = "latitude"; // 经纬度 - 纬度
        String USER_ID = "user_id"; // 用户ID
        String FIRST_ID = "first_id";
        String SESSION = "session"; // 会话 Id
        String DEVICE_ID = "device_id"; // 设备 DEVICE_ID
        String OAID = "oaid"; // 设备 OAID
    }
}
