package com.lorvelia.tubusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.easefun.polyvrtmp.WechatShare;
import com.raltedex.module_live.activity.LivePushActivity;
import com.raltedex.to8to.stream.ILiveRoomStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The anchor's live screen gets its pre-live and control screens through the app's route tables. */
@RunWith(RobolectricTestRunner.class)
public class StartLiveRoutesTest {
    @Test
    public void theLiveScreenShowsThePreLiveScreenFromTheAppsRoutes() {
        LivePushActivity activity = Robolectric.buildActivity(LivePushActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.businessProvider), activity.businessProvider instanceof BusinessProviderImpl);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(com.raltedex.live.R.id.fl_controller);
        assertTrue(String.valueOf(shown), shown instanceof LivePreStreamFragment);

        // the live room asks the shell whether the user is logged in
        assertFalse(ILiveRoomStream.DEFAULT.isLogin());
        activity.getSharedPreferences("loginInfo", Context.MODE_PRIVATE).edit().putString("uid", "7").commit();
        assertTrue(ILiveRoomStream.DEFAULT.isLogin());
    }

    @Test
    public void aStartWithoutTitleAsksForOneWhenNoLiveWasShared() {
        WechatShare.getInstance().setShareListener(null);
        LivePushActivity activity = Robolectric.buildActivity(LivePushActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fragment_raltedex_live_to8to_pre_stream_controller_btn_start_stream).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());
    }
}
