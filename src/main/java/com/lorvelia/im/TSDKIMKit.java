package com.lorvelia.im;

import android.app.Application;

import com.lorvelia.contact.common.TConstact;

/**
 * The IM kit of the app.
 */
public class TSDKIMKit {
    public static Application context;
    public static TConstact.TAppInfo appInfo;
    public static int defaultIconRes;
}
