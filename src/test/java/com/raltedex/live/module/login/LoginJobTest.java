package com.raltedex.live.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltedex.live.ServerJobTest;
import com.raltedex.live.activity.LiveCreaterAgreementActivity;
import com.raltedex.live.dialog.CreateLiveDialog;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.common.interfaces.OnTo8toLoginListenerImpl;
import com.raltedex.live.module.login.activity.LoginActivity;
import com.raltedex.live.module.login.activity.MobileRegisterActivity;
import com.raltedex.live.module.login.activity.SupplyInfoActivity;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_live.appview.LiveRoomJobTest;
import com.raltedex.to8to.stream.ILiveRoomStream;
import com.sd.libcore.LibCore;
import com.sd.libcore.utils.FActivityStack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Login as the program reaches it: an action of the live module that needs a logged-in user (the
 * create sheet's start live) asks the app (ILiveRoomStream.login), which opens the live module's
 * login page; the profile page follows a new user's login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends ServerJobTest
{
    /**
     * The core library follows the activities of the application that it was started with (once a
     * process), and a JVM runs many tests' applications: it is started anew with this test's one,
     * so the screen on top and the login pages that close are this test's.
     */
    @Before
    public void followTheActivitiesOfThisApp() throws Exception
    {
        final Field application = LibCore.class.getDeclaredField("mApplication");
        application.setAccessible(true);
        application.set(LibCore.getInstance(), null);
        final Field followed = FActivityStack.class.getDeclaredField("mInit");
        followed.setAccessible(true);
        followed.set(FActivityStack.getInstance(), false);
        com.sd.libcore.LibCore.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void logOut()
    {
        UserCache.clearUser();
    }

    @Test
    public void aNewUserAskedToLogInByStartLiveLogsInWithMobileAndCodeCompletesTheProfileAndIsAskedToSignTheAgreement() throws Exception
    {
        LiveRoomJobTest.routesOfThisApp();
        // the live home's create sheet: the server's init names the ways to log in
        final Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        live.reply("{\"status\":1,\"has_mobile_login\":1,\"has_wx_login\":1,\"has_qq_login\":1,\"has_sina_login\":1}");
        final CreateLiveDialog sheet = new CreateLiveDialog(home);
        sheet.showDialog();
        assertEquals("init", live.takeRequest().get("act"));
        LiveServer.await(() -> InitActStorage.queryInitAct() != null);

        // start live asks a user who is not logged in to log in: one live login page opens
        sheet.findView(com.raltedex.live.R.id.ll_create_live).performClick();
        final Intent loginIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        assertNull(shadowOf(home).getNextStartedActivity());
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();

        // the sign-in services answer that their apps are not installed here
        login.findViewById(R.id.iv_login_qq).performClick();
        assertEquals("QQ is not installed", toast());
        login.findViewById(R.id.iv_login_wechat).performClick();
        assertEquals("您还没安装微信", toast());
        login.findViewById(R.id.iv_login_sina).performClick();
        assertEquals("Weibo is not installed", toast());

        final MobileRegisterActivity mobile = logInWithMobile(login, "{\"status\":1,\"first_login\":1,\"is_lack\":1,\"user_info\":{\"user_id\":\"9\"}}");
        LiveServer.await(() -> shadowOf(mobile).peekNextStartedActivity() != null);
        final Map<String, String> loginRequest = live.takeRequest();
        assertEquals("do_login", loginRequest.get("act"));
        assertEquals("13800000000", loginRequest.get("data.mobile"));
        assertEquals("4321", loginRequest.get("data.verify_coder"));

        final Intent supplyIntent = shadowOf(mobile).getNextStartedActivity();
        assertEquals(SupplyInfoActivity.class.getName(), supplyIntent.getComponent().getClassName());
        final SupplyInfoActivity supply = Robolectric.buildActivity(SupplyInfoActivity.class, supplyIntent).setup().get();
        ((EditText) supply.findViewById(R.id.et_nickname)).setText("Lin");
        supply.findViewById(R.id.tab_female).performClick();
        live.reply("{\"status\":1,\"user_info\":{\"user_id\":\"9\",\"nick_name\":\"Lin\",\"sex\":2}}");
        supply.findViewById(R.id.tv_finish).performClick();
        LiveServer.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        final Map<String, String> update = live.takeRequest();
        assertEquals("do_update", update.get("act"));
        assertEquals("Lin", update.get("data.nick_name"));
        assertEquals("2", update.get("data.sex"));
        assertEquals("Lin", UserCache.queryUser().getNick_name());

        // the sheet heard the login come through, and goes on as for a logged-in user: one who has
        // not signed the anchor agreement is asked to sign it before the live page
        assertEquals(LiveCreaterAgreementActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAskingScreenHearsTheLoginClosedOrComplete() throws Exception
    {
        final List<String> heard = new ArrayList<>();
        final OnTo8toLoginListenerImpl listener = new OnTo8toLoginListenerImpl()
        {
            @Override
            public void onLoginSuccess()
            {
                heard.add("success");
            }

            @Override
            public void onLoginClose()
            {
                heard.add("close");
            }
        };
        final Activity asking = Robolectric.buildActivity(Activity.class).setup().get();
        InitActStorage.saveInitAct(new Gson().fromJson("{\"has_mobile_login\":1}", InitActModel.class));

        ILiveRoomStream.DEFAULT.login(asking, listener);
        ActivityController<LoginActivity> page = Robolectric.buildActivity(LoginActivity.class, shadowOf(asking).getNextStartedActivity()).setup();
        page.get().onBackPressed();
        page.pause().stop().destroy();
        assertEquals(List.of("close"), heard);

        // a user with a full profile is saved at once, and the login pages close without a word
        ILiveRoomStream.DEFAULT.login(asking, listener);
        page = Robolectric.buildActivity(LoginActivity.class, shadowOf(asking).getNextStartedActivity()).setup();
        logInWithMobile(page.get(), "{\"status\":1,\"is_lack\":0,\"user_info\":{\"user_id\":\"9\",\"nick_name\":\"Lin\"}}");
        LiveServer.await(() -> heard.size() == 2);
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        assertEquals(List.of("close", "success"), heard);
    }

    /** The mobile login of the login page: a number and its code, which the server answers so. */
    private MobileRegisterActivity logInWithMobile(LoginActivity login, String answer)
    {
        login.findViewById(R.id.tv_login_mobile).performClick();
        final MobileRegisterActivity mobile = Robolectric.buildActivity(MobileRegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) mobile.findViewById(R.id.et_mobile)).setText("13800000000");
        ((EditText) mobile.findViewById(R.id.et_code)).setText("4321");
        live.reply(answer);
        mobile.findViewById(R.id.tv_submit).performClick();
        return mobile;
    }

    private static String toast()
    {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.obtenor.tmui.common.R.id.tvToastContent)).getText().toString();
    }
}
