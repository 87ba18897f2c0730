/*
 * Handles login outcomes. On success it logs, passes the user to LoginSuccessHandler and then
 * opens the main activity. Login tips are stored as a first-login flag and new level on the cached
 * InitActModel.
 */
package com.raltedex.stream_impl.login;

import android.app.Activity;

import com.raltedex.live.common.LoginSuccessHandler;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module.login.stream.LoginStreamHandler;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_init.business.InitBusiness;
import com.raltedex.module_init.model.InitActModel;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;

public class LoginStreamHandlerImpl implements LoginStreamHandler {

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClazz) {
        return null;
    }

    @Override
    public void loginHandleLoginSuccess(Activity activity, UserModel user) {
        // The user is dereferenced here, so it must be non-null.
        FLogger.get(AppLogger.class).info("Login loginHandleLoginSuccess: " + activity + " user: " + user.getUser_id());
        LoginSuccessHandler.handle(user);
        InitBusiness.startMainActivity(activity);
    }

    @Override
    public void loginHandleLoginTips(boolean firstLogin, int newLevel) {
        FLogger.get(AppLogger.class).info("Login loginHandleLoginTips firstLogin:" + firstLogin + " newLevel:" + newLevel);

        InitActModel data = InitActModelDao.query();
        // Without stored init data the tips are dropped and nothing is written.
        if (data == null) {
            return;
        }

        // The flag is stored as 1 for true and 0 for false, and the model is written back so later
        // queries see both values.
        data.setFirst_login(firstLogin ? 1 : 0);
        data.setNew_level(newLevel);

        InitActModelDao.insertOrUpdate(data);
    }
}
