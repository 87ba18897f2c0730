package com.raltedex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltedex.live.dialog.LevelUpgradeDialog;
import com.raltedex.live.dialog.LoginRewardDialog;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 48, level-up and login reward prompts: they show what the stored init says, and the login
 * reward shows once.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelPromptTest
{
    @Test
    public void theLoginRewardShowsOnceAndTheLevelUpShowsTheNewLevel()
    {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InitActStorage.saveInitAct(new Gson().fromJson("{\"open_login_send_score\":1,\"first_login\":1,\"login_send_score\":5,"
                + "\"open_upgrade_prompt\":1,\"new_level\":7}", InitActModel.class));

        LoginRewardDialog.showFirstLoginReward(activity);
        shadowOf(Looper.getMainLooper()).idle();
        final Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("经验+5", ((TextView) reward.findViewById(R.id.tv_content)).getText().toString());
        reward.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, InitActStorage.queryInitAct().getFirst_login());

        ShadowDialog.reset();
        LoginRewardDialog.showFirstLoginReward(activity);
        assertNull(ShadowDialog.getLatestDialog());

        LevelUpgradeDialog.check(activity);
        shadowOf(Looper.getMainLooper()).idle();
        final Dialog level = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您升到7级！", ((TextView) level.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(reward.isShowing());
    }
}
