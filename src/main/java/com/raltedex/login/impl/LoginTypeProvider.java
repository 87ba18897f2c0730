/*
 * Tells the login screen which login methods to offer, reading flags from the stored init data on
 * each call, and also supplies the privacy title and a device id. Every flag is true only when its
 * stored value is exactly 1. Every init-based answer falls back to false or "" when no init is
 * stored.
 */
package com.raltedex.login.impl;

import com.raltedex.live.module.login.stream.LoginTypeSupport;
import com.raltedex.module_common.app.AppInitializer;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;
import com.lorvelia.tianeye.util.DeviceIdHelper;

/**
 * 登录类型
 */
public class LoginTypeProvider implements LoginTypeSupport
{
    @Override
    public boolean hasWechatLogin()
    {
        InitActModel init = InitActStorage.queryInitAct();
        if (init == null)
            return false;
        // A value of 0, 2 or any number other than 1 reads as not offered.
        return init.getHas_wx_login() == 1;
    }

    @Override
    public boolean hasQqLogin()
    {
        InitActModel init = InitActStorage.queryInitAct();
        if (init == null)
            return false;
        return init.getHas_qq_login() == 1;
    }

    @Override
    public boolean hasSinaLogin()
    {
        InitActModel init = InitActStorage.queryInitAct();
        if (init == null)
            return false;
        return init.getHas_sina_login() == 1;
    }

    @Override
    public boolean hasMobileLogin()
    {
        InitActModel init = InitActStorage.queryInitAct();
        if (init == null)
            return false;
        return init.getHas_mobile_login() == 1;
    }

    @Override
    public boolean hasVisitorsLogin()
    {
        InitActModel init = InitActStorage.queryInitAct();
        if (init == null)
            return false;
        return init.getHas_visitors_login() == 1;
    }

    @Override
    public String getPrivacyTitle()
    {
        InitActModel init = InitActStorage.queryInitAct();
        if (init == null)
            return "";
        return init.getPrivacy_title();
    }

    @Override
    public String getDeviceId()
    {
        // The device id comes from DeviceIdHelper with the application context from
        // AppInitializer, independent of init data.
        return DeviceIdHelper.getDeviceId(AppInitializer.getContext());
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
