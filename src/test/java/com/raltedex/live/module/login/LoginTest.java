package com.raltedex.live.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.HttpInitializer;
import com.raltedex.live.module.login.activity.LoginActivity;
import com.raltedex.live.module.login.activity.MobileRegisterActivity;
import com.raltedex.live.module.login.activity.SupplyInfoActivity;
import com.raltedex.live.module.login.stream.LoginTypeSupport;
import com.raltedex.live.module.login.stream.UserInfoService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Logging in inside the live module with a mobile number and its SMS code, and
 * completing the profile that a new user lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest
{
    /** The app's side of the login: which ways it allows, and what it does with the user. */
    static class Host implements LoginTypeSupport, UserInfoService
    {
        final List<String> calls = new ArrayList<>();

        @Override
        public boolean hasMobileLogin()
        {
            return true;
        }

        @Override
        public boolean hasWechatLogin()
        {
            return false;
        }

        @Override
        public boolean hasQqLogin()
        {
            return false;
        }

        @Override
        public boolean hasSinaLogin()
        {
            return false;
        }

        @Override
        public boolean hasVisitorsLogin()
        {
            return false;
        }

        @Override
        public String getPrivacyTitle()
        {
            return "";
        }

        @Override
        public String getDeviceId()
        {
            return "device";
        }

        @Override
        public void saveUserInfo(Activity activity, UserModel userModel)
        {
            calls.add("save " + userModel.getUser_id() + " " + userModel.getNick_name());
        }

        @Override
        public void setLoginState(boolean firstLogin, int newLevel)
        {
            calls.add("state " + firstLogin + " " + newLevel);
        }

        @Override
        public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
        {
            return null;
        }
    }

    private LiveServer live;
    private final Host host = new Host();

    @Before
    public void setUp() throws Exception
    {
        live = new LiveServer().install();
        HttpInitializer.init(RuntimeEnvironment.getApplication());
        com.sd.lib.e.FStreamRegistry.getInstance().register(host);
    }

    @After
    public void tearDown() throws Exception
    {
        com.sd.lib.e.FStreamRegistry.getInstance().unregister(host);
        live.shutdown();
    }

    @Test
    public void aNewUserLogsInWithMobileAndCodeAndIsAskedForTheProfile() throws Exception
    {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, login.findViewById(R.id.iv_login_qq).getVisibility());
        login.findViewById(R.id.tv_login_mobile).performClick();
        final Intent mobileIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(MobileRegisterActivity.class.getName(), mobileIntent.getComponent().getClassName());

        final MobileRegisterActivity mobile = Robolectric.buildActivity(MobileRegisterActivity.class, mobileIntent).setup().get();
        final TextView sendCode = mobile.findViewById(R.id.tv_send_code);
        ((EditText) mobile.findViewById(R.id.et_mobile)).setText("13800000000");
        live.reply("{\"status\":1}");
        sendCode.performClick();
        LiveServer.await(() -> !sendCode.isEnabled());
        final Map<String, String> codeRequest = live.takeRequest();
        assertEquals("send_mobile_verify", codeRequest.get("act"));
        assertEquals("13800000000", codeRequest.get("data.mobile"));

        ((EditText) mobile.findViewById(R.id.et_code)).setText("4321");
        live.reply("{\"status\":1,\"first_login\":1,\"new_level\":2,\"is_lack\":1,\"user_info\":{\"user_id\":\"u1\",\"nick_name\":\"\"}}");
        mobile.findViewById(R.id.tv_submit).performClick();
        LiveServer.await(() -> shadowOf(mobile).peekNextStartedActivity() != null);
        final Map<String, String> loginRequest = live.takeRequest();
        assertEquals("do_login", loginRequest.get("act"));
        assertEquals("4321", loginRequest.get("data.verify_coder"));

        final Intent supply = shadowOf(mobile).getNextStartedActivity();
        assertEquals(SupplyInfoActivity.class.getName(), supply.getComponent().getClassName());
        assertEquals("u1", ((UserModel) supply.getSerializableExtra(SupplyInfoActivity.extraUserModel)).getUser_id());
        assertEquals(List.of("state true 2"), host.calls);
    }

    @Test
    public void theProfileIsCompletedWithNicknameAndSexAndTheUserSaved() throws Exception
    {
        final UserModel user = new UserModel();
        user.setUser_id("u1");
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplyInfoActivity.class)
                .putExtra(SupplyInfoActivity.extraUserModel, user);
        final SupplyInfoActivity supply = Robolectric.buildActivity(SupplyInfoActivity.class, intent).setup().get();

        ((EditText) supply.findViewById(R.id.et_nickname)).setText("Lin");
        assertEquals("3/16", ((TextView) supply.findViewById(R.id.tv_text_limit)).getText().toString());
        supply.findViewById(R.id.tab_female).performClick();
        live.reply("{\"status\":1,\"user_info\":{\"user_id\":\"u1\",\"nick_name\":\"Lin\",\"sex\":2}}");
        supply.findViewById(R.id.tv_finish).performClick();
        LiveServer.await(() -> !host.calls.isEmpty());

        final Map<String, String> update = live.takeRequest();
        assertEquals("do_update", update.get("act"));
        assertEquals("u1", update.get("data.id"));
        assertEquals("Lin", update.get("data.nick_name"));
        assertEquals("2", update.get("data.sex"));
        assertEquals(List.of("save u1 Lin"), host.calls);
    }

    @Test
    public void aBlankNicknameSendsNothing() throws Exception
    {
        final UserModel user = new UserModel();
        user.setUser_id("u1");
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplyInfoActivity.class)
                .putExtra(SupplyInfoActivity.extraUserModel, user);
        final SupplyInfoActivity supply = Robolectric.buildActivity(SupplyInfoActivity.class, intent).setup().get();

        ((EditText) supply.findViewById(R.id.et_nickname)).setText("   ");
        supply.findViewById(R.id.tv_finish).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, live.server.getRequestCount());
        assertTrue(host.calls.isEmpty());
    }

    @Test
    public void withoutAUserTheProfileScreenCloses()
    {
        final SupplyInfoActivity supply = Robolectric.buildActivity(SupplyInfoActivity.class).setup().get();
        assertTrue(supply.isFinishing());
    }

    @Test
    public void aRejectedCodeLogsNobodyIn() throws Exception
    {
        final MobileRegisterActivity mobile = Robolectric.buildActivity(MobileRegisterActivity.class).setup().get();
        ((EditText) mobile.findViewById(R.id.et_mobile)).setText("13800000000");
        ((EditText) mobile.findViewById(R.id.et_code)).setText("0000");
        live.reply("{\"status\":0,\"error\":\"验证码错误\"}");
        mobile.findViewById(R.id.tv_submit).performClick();
        LiveServer.await(() -> live.server.getRequestCount() == 1);
        LiveServer.settle();

        assertNull(shadowOf(mobile).getNextStartedActivity());
        assertTrue(host.calls.isEmpty());
    }
}
