package com.raltedex.module_init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.ServerJobTest;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.activity.AdImgActivity;
import com.raltedex.module_init.activity.InitAdvListActivity;
import com.raltedex.module_init.business.InitBusiness;
import com.raltedex.module_main.activity.LiveMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * The start-up pages: InitBusiness asks the server for the app's set-up, opens the splash
 * ad when the set-up names one (else the live home), and the ad and the guide both end in the
 * live home.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdJobTest extends ServerJobTest
{

    /** Starts InitBusiness on a start-up page and waits until that page hands over. */
    private Intent startUp(String initReply) throws Exception
    {
        final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        live.reply(initReply);
        new InitBusiness().start(page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        LiveServer.await(page::isFinishing);
        final Map<String, String> init = live.takeRequest();
        assertEquals("app", init.get("ctl"));
        assertEquals("init", init.get("act"));
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void theSplashAdCountsDownAndTheSkipOpensTheLiveHome() throws Exception
    {
        final Intent next = startUp("{\"status\":1,\"start_diagram\":[{\"image\":\"http://localhost/ad.png\",\"ad_time\":3}]}");
        assertEquals(AdImgActivity.class.getName(), next.getComponent().getClassName());

        final AdImgActivity ad = Robolectric.buildActivity(AdImgActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        final TextView skip = ad.findViewById(R.id.tv_skip);
        assertEquals("3 " + ad.getString(R.string.ad_img_text_1), skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(skip.getText().toString().startsWith("2 "));

        skip.performClick();
        assertEquals(LiveMainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void theAdsCountdownRunsOutIntoTheLiveHomeAndATapOnTheAdOpensItsPageInstead() throws Exception
    {
        final Intent next = startUp("{\"status\":1,\"start_diagram\":[{\"image\":\"http://localhost/ad.png\",\"ad_time\":2,\"url\":\"http://localhost/offer\"}]}");

        final AdImgActivity waited = Robolectric.buildActivity(AdImgActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LiveMainActivity.class.getName(), shadowOf(waited).getNextStartedActivity().getComponent().getClassName());

        final AdImgActivity tapped = Robolectric.buildActivity(AdImgActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tapped.findViewById(R.id.iv_ad_img).performClick();
        final Intent page = shadowOf(tapped).getNextStartedActivity();
        assertEquals(LiveWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost/offer", page.getStringExtra("url"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(null, shadowOf(tapped).getNextStartedActivity());
        assertFalse(tapped.isFinishing());
    }

    @Test
    public void theAdsCountdownGoesOnOnceAfterTheAppComesBack() throws Exception
    {
        final Intent next = startUp("{\"status\":1,\"start_diagram\":[{\"image\":\"http://localhost/ad.png\",\"ad_time\":3}]}");
        final ActivityController<AdImgActivity> controller = Robolectric.buildActivity(AdImgActivity.class, next).setup();
        final AdImgActivity ad = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        final TextView skip = ad.findViewById(R.id.tv_skip);

        controller.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(skip.getText().toString().startsWith("1 "));
        assertEquals(null, shadowOf(ad).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LiveMainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(ad).getNextStartedActivity());
    }

    @Test
    public void withoutAnAdTheStartUpGoesStraightToTheLiveHome() throws Exception
    {
        final Intent next = startUp("{\"status\":1,\"start_diagram\":[]}");
        assertEquals(LiveMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(InitActStorage.queryInitAct().isOk());
    }

    @Test
    public void aFailedSetUpIsAskedForAgainAndOpensNoPage() throws Exception
    {
        final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        live.reply("{\"status\":0}");
        live.reply("{\"status\":1}");
        new InitBusiness().start(page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        live.takeRequest();
        for (int i = 0; i < 20 && live.server.getRequestCount() < 2; i++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        assertEquals("init", live.takeRequest().get("act"));
        LiveServer.settle();
        assertFalse(page.isFinishing());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aDragPastTheLastGuidePageOpensTheLiveHome()
    {
        final Intent open = new Intent(RuntimeEnvironment.getApplication(), InitAdvListActivity.class)
                .putStringArrayListExtra(InitAdvListActivity.EXTRA_ARRAY, new ArrayList<>(Arrays.asList("http://localhost/1.png", "http://localhost/2.png")));
        final InitAdvListActivity guide = Robolectric.buildActivity(InitAdvListActivity.class, open).setup().get();
        final ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());

        pager.setCurrentItem(1);
        final long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 150, 10, 0));
        assertEquals(LiveMainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aLongDragPastTheLastGuidePageOpensTheLiveHomeOnce()
    {
        final Intent open = new Intent(RuntimeEnvironment.getApplication(), InitAdvListActivity.class)
                .putStringArrayListExtra(InitAdvListActivity.EXTRA_ARRAY, new ArrayList<>(Arrays.asList("http://localhost/1.png", "http://localhost/2.png")));
        final InitAdvListActivity guide = Robolectric.buildActivity(InitAdvListActivity.class, open).setup().get();
        final ViewPager pager = guide.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        final long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 150, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 10, 0));
        assertEquals(LiveMainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(guide).getNextStartedActivity());
    }
}
