/*
 * Handles login results. It logs and stores the user, then waits on InitBusiness, and it records
 * the first-login and level flags into the stored init data.
 */
package com.raltedex.login.impl;

import android.app.Activity;

import com.raltedex.live.helper.UserSession;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module.login.stream.UserInfoService;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.business.InitBusiness;
import com.raltedex.module_init.model.InitActModel;

/**
 * 登录回调
 */
public class LoginCallback implements UserInfoService
{
    @Override
    public void saveUserInfo(Activity activity, UserModel user)
    {
        // user must be non-null, since its id is read for the log before it is saved.
        com.sd.lib.log.FLogger.get(AppLogger.class).info("Login loginHandleLoginSuccess: " + activity + " user: " + user.getUser_id());
        UserSession.saveUser(user);
        // The user is saved before InitBusiness.waitForUpdate runs with the same activity.
        InitBusiness.waitForUpdate(activity);
    }

    @Override
    public void setLoginState(boolean firstLogin, int newLevel)
    {
        com.sd.lib.log.FLogger.get(AppLogger.class).info("Login loginHandleLoginTips firstLogin:" + firstLogin + " newLevel:" + newLevel);

        InitActModel initActModel = InitActStorage.queryInitAct();
        // With no stored init the login flags are dropped. Otherwise true becomes first_login 1,
        // false becomes 0, and the model is saved back.
        if (initActModel == null)
        {
            return;
        }

        initActModel.setFirst_login(firstLogin ? 1 : 0);
        initActModel.setNew_level(newLevel);
        InitActStorage.saveInitAct(initActModel);
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
