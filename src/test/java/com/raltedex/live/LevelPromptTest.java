package com.raltedex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.raltedex.live.module.login.stream.UserInfoService;
import com.raltedex.module_main.ActReplies;
import com.raltedex.module_main.LiveHomeJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Level-up and login reward prompts: after a first login the live home shows the reward
 * and the new level that the login stored, once.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelPromptTest extends ServerJobTest
{
    @Test
    public void theHomeAfterAFirstLoginShowsTheRewardAndTheLevelUpOnce()
    {
        ActReplies.on(live);
        LiveHomeJobTest.saveInit("\"open_login_send_score\":1,\"login_send_score\":5,\"open_upgrade_prompt\":1");
        // what the login page does with a first login's answer
        UserInfoService.instance.setLoginState(true, 4);

        LiveHomeJobTest.openHome();
        shadowOf(Looper.getMainLooper()).idle();
        final List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals(2, shown.size());
        assertEquals("经验+5", ((TextView) shown.get(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("恭喜您升到4级！", ((TextView) shown.get(1).findViewById(R.id.tv_title)).getText().toString());
        shown.get(0).findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!shown.get(0).isShowing() && shown.get(1).isShowing());

        ShadowDialog.reset();
        LiveHomeJobTest.openHome();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
