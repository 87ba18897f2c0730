package com.lorvelia.login2;

/**
 * Platform names, app keys, result codes and the keys of the user-info maps that the login and
 * share platforms hand back.
 */
public class SnsConstants {

    public static final String PLATFORM_QQ = "qq";
    public static final String PLATFORM_SINA = "sina";
    public static final String PLATFORM_WEIXIN = "weixin";
    public static final String PLATFORM_WEIXIN_TO8TO = "weixin_to8to";
    public static final String PLATFORM_WEIXIN_DESIGN = "weixin_design";
    public static final String PLATFORM_TO8TO = "to8to";
    public static final String PLATFORM_GONGZHANG = "gongzhang";

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
    public static final String WEIXIN_APP_ID = "YOUR_WX_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WX_APP_SECRET";
    /** Weibo's OAuth redirect address and scope */
    public static final String SITE_URL = "http://www.homesite.example";
    public static final String SCOPE_ALL = "all";
    /** the account server's password login */
    public static final String OAUTH_URL = "https://mobileapi.homesite.example/smallapp.php";

    public static final int RESULT_CODE_8 = 8;
    public static final int RESULT_CODE_9 = 9;
    public static final int RESULT_CODE_10 = 10;
    public static final int RESULT_CODE_11 = 11;
    public static final int RESULT_CODE_12 = 12;
    public static final int RESULT_CODE_13 = 13;
    public static final int RESULT_CODE_14 = 14;
    public static final int RESULT_CODE_15 = 15;
    public static final int RESULT_CODE_16 = 16;
    public static final int RESULT_CODE_17 = 17;

    public static final String KEY_OPENID = "openid";
    public static final String KEY_UNION_ID = "unionid";
    public static final String KEY_NICK = "nick";
    public static final String KEY_HEAD_URL = "head_url";
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_EXPIRES_IN = "expires_in";
    public static final String KEY_UID = "uid";
    public static final String KEY_TO8TO_TOKEN = "to8to_token";
    public static final String KEY_IDENTITY = "identity";
    public static final String KEY_IS_BIND = "isbind";
}
