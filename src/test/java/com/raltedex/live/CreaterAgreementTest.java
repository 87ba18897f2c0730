package com.raltedex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltedex.live.activity.LiveCreaterAgreementActivity;
import com.raltedex.live.activity.LiveUserCenterAuthentActivity;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_init.model.InitActModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Anchor agreement and real-name authentication: the agreement page shows the agreement
 * that the init names and, agreed to, tells the server and marks the user as agreed; the
 * authentication page shows the state of the user's form as the server gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreaterAgreementTest extends ServerJobTest
{
    @Test
    public void theAgreementIsAgreedTo() throws Exception
    {
        InitActStorage.saveInitAct(new Gson().fromJson("{\"agreement_link\":\"" + live.server.url("/agreement") + "\"}", InitActModel.class));
        UserCache.saveUser(new Gson().fromJson("{\"user_id\":\"9\",\"is_agree\":0}", UserModel.class));
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveCreaterAgreementActivity.class)
                .putExtra(LiveCreaterAgreementActivity.EXTRA_TYPE_KEY, LiveCreaterAgreementActivity.TYPE_SECOND);
        final LiveCreaterAgreementActivity page = Robolectric.buildActivity(LiveCreaterAgreementActivity.class, intent).setup().get();

        live.reply("{\"status\":1}");
        page.findViewById(R.id.tv_agree).performClick();
        final Map<String, String> sent = live.takeRequest();
        assertEquals("user", sent.get("ctl"));
        assertEquals("agree", sent.get("act"));
        LiveServer.await(() -> UserCache.getUser().getIs_agree() == 1);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aRefusedAuthenticationShowsWhy() throws Exception
    {
        live.reply("{\"status\":1,\"is_authentication\":3,\"investor_send_info\":\"photo unclear\",\"authentication_name\":\"Li\","
                + "\"authentication_type\":\"2\",\"authent_list\":[{\"id\":2,\"name\":\"person\"}]}");
        final LiveUserCenterAuthentActivity page = Robolectric.buildActivity(LiveUserCenterAuthentActivity.class).setup().get();
        final TextView reason = page.findViewById(R.id.tv_reason);
        LiveServer.await(() -> "photo unclear".equals(reason.getText().toString()));
        assertEquals("authent", live.takeRequest().get("act"));
        assertEquals("person", ((TextView) page.findViewById(R.id.tv_type)).getText().toString());
        assertTrue(page.findViewById(R.id.btn_submit).isEnabled());
    }
}
