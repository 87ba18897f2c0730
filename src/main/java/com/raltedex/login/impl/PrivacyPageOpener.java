/*
 * openLogin opens the privacy link from the stored init data in AppWebViewActivity. It does
 * nothing when no init is stored or the link is empty.
 */
package com.raltedex.login.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.raltedex.live.module.login.stream.LoginNavigator;
import com.raltedex.module_common.activity.AppWebViewActivity;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;

/**
 * 隐私页面
 */
public class PrivacyPageOpener implements LoginNavigator
{
    @Override
    public void openLogin(Activity activity)
    {
        InitActModel init = InitActStorage.queryInitAct();
        if (init == null)
            return;
        String privacy_link = init.getPrivacy_link();
        if (TextUtils.isEmpty(privacy_link))
        {
            return;
        }
        Intent i = new Intent(activity, AppWebViewActivity.class);
        // AppWebViewActivity receives the link under the "url" extra and false under
        // "extra_is_scale_to_show_all".
        i.putExtra("url", privacy_link);
        i.putExtra("extra_is_scale_to_show_all", false);
        activity.startActivity(i);
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
