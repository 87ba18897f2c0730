package com.lorvelia.social;

import com.lorvelia.login2.SnsConstants;

/**
 * Stand-in for the constants of the social library (login, share, pay; not part of this tree): the
 * WeChat app id is the one the login library (SnsConstants) holds.
 */
public class TSConstans {
    public static final String WX_APPID = SnsConstants.WEIXIN_APP_ID;
}
