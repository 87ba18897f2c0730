package com.lorvelia.tubusiness;

import android.app.Activity;

import com.raltedex.live.module.common.interfaces.OnTo8toLoginListenerImpl;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamTestLogin;
import com.raltedex.live.module.login.activity.LoginActivity;
import com.raltedex.live.module.login.stream.UserInfoService;
import com.raltedex.module_common.app.App;
import com.sd.lib.context.ActivityCallbacks;
import com.sd.lib.stream.FStream;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's side of ComStreamTestLogin: the live module's own login page (LoginActivity), opened
 * over the asking activity, or over the screen on top for a caller that holds none; an ask while
 * the page is open joins that login. The listeners hear onLoginSuccess once that login saves its
 * user (UserInfoService, which LoginCallback answers), and onLoginClose when the login page is
 * left before that.
 */
public class ComStreamTestLoginImpl extends ActivityCallbacks implements ComStreamTestLogin {

    private final List<OnTo8toLoginListenerImpl> listeners = new ArrayList<>();

    /** Registered while a login is open: it hears the user saved beside LoginCallback. */
    private final UserInfoService userSaved = new UserInfoService() {
        @Override
        public void saveUserInfo(Activity activity, UserModel userModel) {
            finishLogin(true);
        }

        @Override
        public void setLoginState(boolean jumpMain, int scene) {
        }

        @Override
        public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz) {
            return null;
        }
    };

    public ComStreamTestLoginImpl() {
        App.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void login(Activity activity, OnTo8toLoginListenerImpl listener) {
        if (listeners.isEmpty()) {
            com.sd.lib.e.FStreamRegistry.getInstance().register(userSaved);
            LoginActivity.start(activity != null ? activity : com.sd.libcore.utils.FActivityStack.getInstance().getLastActivity());
        }
        listeners.add(listener);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof LoginActivity && activity.isFinishing()) {
            finishLogin(false);
        }
    }

    private void finishLogin(boolean success) {
        final List<OnTo8toLoginListenerImpl> asking = new ArrayList<>(listeners);
        listeners.clear();
        com.sd.lib.e.FStreamRegistry.getInstance().unregister(userSaved);
        for (OnTo8toLoginListenerImpl item : asking) {
            if (success) {
                item.onLoginSuccess();
            } else {
                item.onLoginClose();
            }
        }
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz) {
        return null;
    }
}
