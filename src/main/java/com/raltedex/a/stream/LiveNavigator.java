/*
 * Opens live-module pages for a user's home, the current user's profit screen and a web page. Each
 * is delegated to LiveModuleHelper or to the target activity's start method.
 */
package com.raltedex.a.stream;

import android.app.Activity;

import com.raltedex.live.activity.LiveUserProfitActivity;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.module.common.stream.PageOpener;

/**
 * 页面打开器实现
 */
public class LiveNavigator implements PageOpener
{
    @Override
    public void openUserHome(Activity activity, String userId)
    {
        LiveModuleHelper.openHomePage(activity, userId);
    }

    @Override
    public void openUserProfit(Activity activity)
    {
        LiveUserProfitActivity.start(activity);
    }

    @Override
    public void openWebPage(Activity activity, String title, String url)
    {
        // LiveWebViewActivity.start takes the url before the title, the reverse of this method's
        // parameter order.
        LiveWebViewActivity.start(activity, url, true, true, title);
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
