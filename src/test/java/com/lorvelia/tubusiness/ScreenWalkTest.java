package com.lorvelia.tubusiness;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.TextView;

import com.raltedex.live.ServerJobTest;
import com.raltedex.live.activity.LiveChatC2CActivity;
import com.raltedex.live.activity.LiveUserSettingActivity;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.login.LoginJobTest;
import com.raltedex.live.module.login.activity.LoginActivity;
import com.raltedex.live.module.login.activity.MobileRegisterActivity;
import com.raltedex.live.module.smv.record.activity.RecordVideoActivity;
import com.raltedex.module_live.activity.LivePushActivity;
import com.raltedex.module_live.appview.LiveRoomJobTest;
import com.raltedex.module_main.ActReplies;
import com.raltedex.module_main.LiveHomeJobTest;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.module_main.appview.LiveMainHomeView2;
import com.raltedex.module_main.appview.LiveMeTabView;
import com.raltedex.module_small_video.activity.SMVSearchActivity;
import com.raltedex.module_small_video.appview.SmallVideoListView;
import com.lorvelia.tubusiness.web.TBCommonWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The app started as Android starts it on a 360 x 740 dp phone, and each way in followed by touch:
 * the Flutter screen's buttons (played as its channel calls) to the pre-live screen, the
 * short-video recorder, the web page and the older live page; the start-up pages to the live home,
 * its title's and bottom tabs, its create sheet and, logged out, the sign-in pages. A control that
 * is 0 px, hidden, off the screen or that the touch does not reach is a fault; the walk notes each
 * one, goes on with a click, and fails at the end. Each screen is printed and drawn to
 * target/walk/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest extends ServerJobTest {
    private final List<String> found = new ArrayList<>();
    /** The screen shown last, which the faults name. */
    private String where = "";

    @Test
    public void eachWayInFromTheStartIsReachedByTouch() throws Exception {
        new LoginJobTest().followTheActivitiesOfThisApp();
        LiveRoomJobTest.routesOfThisApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        String init = LiveHomeJobTest.TABS + ",\"has_mobile_login\":1,\"has_wx_login\":1,\"has_qq_login\":1,\"has_sina_login\":1";
        LiveHomeJobTest.saveInit(init);
        ActReplies replies = ActReplies.on(live).answer("app/init", "{\"status\":1,\"index_renovate_time\":30,\"index_region_renovate_time\":10," + init + "}");

        // the launcher's Flutter screen; its buttons are Dart's, played as their channel calls
        DartSide dart = new DartSide();
        show(dart.launcher.get(), "launcher");
        dart.call("TBPlatformRoutePageKey", map("pageKey", "shortVideoPage"));
        RecordVideoActivity recorder = open(com.lorvelia.tubusiness.video.CameraActivity.class, "recorder");
        seen(recorder, R.id.view_close);
        tap(recorder.findViewById(R.id.view_record_button), () -> ShadowDialog.getLatestDialog() != null);
        show(ShadowDialog.getLatestDialog(), "recorder_error");
        ShadowDialog.getLatestDialog().dismiss();
        View album = recorder.findViewById(R.id.fl_album_mode);
        tap(recorder.findViewById(R.id.view_mode_album), () -> album.getVisibility() == View.VISIBLE);
        show(recorder, "recorder_album");

        dart.call("TBPlatformRoutePageKey", map("pageKey", "jumpToWebView", "params", map("webUrl", "https://m.example/help", "webTitle", "帮助")));
        TBCommonWebActivity web = open(TBCommonWebActivity.class, "web");
        seen(web, R.id.tv_title);
        tap(web.findViewById(R.id.rl_back), web::isFinishing);

        // the start-up pages open the live home: its title's tabs and buttons, its bottom tabs, its create sheet
        Activity startUp = Robolectric.buildActivity(Activity.class).setup().get();
        com.raltedex.module_init.business.InitBusiness.startHome(startUp);
        LiveMainActivity home = open(LiveMainActivity.class, "home");
        ViewGroup page = home.findViewById(R.id.fl_main_content);
        assertTrue(String.valueOf(page.getChildAt(0)), page.getChildAt(0) instanceof LiveMainHomeView2);
        androidx.viewpager.widget.ViewPager lists = home.findViewById(R.id.vpg_content);
        View bar = home.findViewById(R.id.view_title);
        ViewGroup titleTabs = (ViewGroup) ((ViewGroup) bar.findViewById(R.id.view_pager_indicator)).getChildAt(0);
        tap(titleTabs.getChildAt(2), () -> lists.getCurrentItem() == 2);
        tap(bar.findViewById(R.id.iv_search), opens(SMVSearchActivity.class));
        tap(bar.findViewById(R.id.iv_msg), opens(LiveChatC2CActivity.class));
        tap(bar.findViewById(R.id.iv_menu), () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(home.findViewById(R.id.view_tab_second), () -> page.getChildAt(0) instanceof SmallVideoListView);
        show(home, "home_videos");
        tap(home.findViewById(R.id.view_tab_third), () -> page.getChildAt(0).findViewById(R.id.view_conversation) != null);
        show(home, "home_messages");
        seen(home, R.id.view_conversation);
        tap(home.findViewById(R.id.view_tab_first), () -> page.getChildAt(0) instanceof LiveMainHomeView2);
        tap(home.findViewById(R.id.iv_tab_create_live), () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        show(sheet, "create_sheet");
        seen(sheet.findViewById(R.id.ll_create_video));
        tap(sheet.findViewById(R.id.ll_create_live), opens(LoginActivity.class));

        // logged out, start live asks for sign-in
        LoginActivity login = open(LoginActivity.class, "login");
        seen(login, R.id.iv_login_wechat, R.id.iv_login_qq, R.id.iv_login_sina, R.id.tv_privacy);
        tap(login.findViewById(R.id.tv_login_mobile), opens(MobileRegisterActivity.class));
        MobileRegisterActivity mobile = open(MobileRegisterActivity.class, "login_mobile");
        seen(mobile, R.id.et_mobile, R.id.et_code, R.id.tv_send_code, R.id.tv_submit);

        // the home's "me" tab with the server's user
        replies.answer("app/userinfo", "{\"status\":1,\"user\":{\"user_id\":\"7\",\"nick_name\":\"Ann\",\"use_diamonds\":120}}");
        tap(home.findViewById(R.id.view_tab_fourth), () -> page.getChildAt(0) instanceof LiveMeTabView);
        TextView name = home.findViewById(R.id.tv_nick_name);
        LiveServer.await(() -> "Ann".contentEquals(name.getText()));
        show(home, "home_me");
        seen(name);
        seen(home, R.id.rv_content);
        tap(home.findViewById(R.id.ll_setting), opens(LiveUserSettingActivity.class));

        // signed in on the Flutter side (as the Dart side is before it goes live), to the pre-live screen
        dart.call("login", map("userId", 7, "token", "t7", "shopId", "s1"));
        dart.call("TBPlatformRoutePageKey", map("pageKey", "livePageTx", "params",
                map("channelId", 12, "liveActivityId", 34, "liveTitle", "上新", "activityCode", "")));
        LivePushActivity preLive = open(LivePushActivity.class, "pre_live");
        seen(preLive, R.id.fragment_raltedex_live_to8to_pre_stream_controller_iv_cover,
                R.id.fragment_raltedex_live_to8to_pre_stream_controller_txt_protocal);
        View settings = preLive.findViewById(R.id.cv_setting);
        tap(preLive.findViewById(R.id.pre_iv_setting), () -> settings.getVisibility() == View.VISIBLE);
        show(preLive, "pre_live_settings");
        TextView mic = preLive.findViewById(R.id.pre_tv_micro);
        seen(mic);
        String micBefore = mic.getText().toString();
        tap(mic, () -> !micBefore.contentEquals(mic.getText()));
        View title = preLive.findViewById(R.id.fragment_raltedex_live_to8to_pre_stream_controller_et_tile);
        tap(title, title::hasFocus);
        tap(preLive.findViewById(R.id.fragment_raltedex_live_to8to_pre_stream_controller_btn_start_stream),
                () -> "请选择直播封面图片".equals(ShadowToast.getTextOfLatestToast()));
        tap(preLive.findViewById(R.id.pre_iv_back), preLive::isFinishing);

        // the older live page, from the Flutter screen's other live button
        dart.call("TBPlatformRoutePageKey", map("pageKey", "livePage", "params",
                map("channelId", 12, "liveActivityId", 34, "liveTitle", "上新", "activityCode", "")));
        com.easefun.polyvrtmp.activity.PolyvMainActivity polyv = open(com.easefun.polyvrtmp.activity.PolyvMainActivity.class, "polyv_live");
        View polyvSettings = polyv.findViewById(R.id.cv_setting);
        tap(polyv.findViewById(R.id.iv_setting), () -> polyvSettings.getVisibility() == View.VISIBLE);
        seen(polyv, R.id.et_live_title, R.id.cv_start_live, R.id.tv_protocol);

        assertTrue("the walk's faults:\n" + String.join("\n", found), found.isEmpty());
    }

    /** Taps the view's centre through its window, if the view is there whole; else notes the fault and clicks it. */
    private void tap(View view, Callable<Boolean> done) throws Exception {
        View root = view.getRootView();
        if (placed(view, "tap")) {
            long now = SystemClock.uptimeMillis();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            float x = at[0] + view.getWidth() / 2f;
            float y = at[1] + view.getHeight() / 2f;
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            View taker = taker(root);
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            found.add("not reached by the touch at (" + x + "," + y + "): " + describe(view) + ", taken by " + describe(taker));
        }
        // what the touch would have done: a click, and focus for a view that takes it on touch
        view.performClick();
        if (view.isFocusableInTouchMode()) {
            view.requestFocus();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a click did it: " + describe(view) + "; faults so far:\n" + String.join("\n", found), done.call());
    }

    /** A text or control that the screen shows: placed as for a tap, and a text has its word. */
    private void seen(Activity screen, int... ids) {
        for (int id : ids) {
            seen(screen.findViewById(id));
        }
    }

    private void seen(View view) {
        if (placed(view, "seen") && view instanceof TextView && !(view instanceof android.widget.EditText) && ((TextView) view).length() == 0) {
            found.add("no word: " + describe(view));
        }
    }

    /** Whether the view shows, is not 0 px and lies whole in its window's visible area (below the status bar). */
    private boolean placed(View view, String as) {
        View root = view.getRootView();
        WindowInsets insets = root.getRootWindowInsets();
        Rect window = new Rect(0, insets == null ? 0 : insets.getSystemWindowInsetTop(), root.getWidth(), root.getHeight());
        Rect shown = new Rect();
        boolean visible = view.getGlobalVisibleRect(shown);
        String fault = !view.isShown() ? "not shown" : view.getWidth() == 0 || view.getHeight() == 0 ? "0 px"
                : !visible || shown.width() != view.getWidth() || shown.height() != view.getHeight() || !window.contains(bounds(view)) ? "off the screen" : null;
        if (fault != null) {
            found.add(fault + " (" + as + "): " + describe(view) + " in window " + window.toShortString());
        }
        return fault == null;
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The view that took the touch that went down last (the end of the windows' touch-target chain). */
    private static View taker(View root) throws Exception {
        java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
        first.setAccessible(true);
        View view = root;
        while (view instanceof ViewGroup && first.get(view) != null) {
            Object target = first.get(view);
            java.lang.reflect.Field child = target.getClass().getDeclaredField("child");
            child.setAccessible(true);
            view = (View) child.get(target);
        }
        return view;
    }

    private String describe(View view) {
        String name = view.getClass().getSimpleName();
        try {
            name = view.getId() == View.NO_ID ? name : "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            name = "#" + view.getId();
        }
        return name + " on " + where + " at " + bounds(view).toShortString();
    }

    /** From now on: whether a screen of this type was started. */
    private static Callable<Boolean> opens(Class<?> type) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && type.getName().equals(next.getComponent().getClassName());
        };
    }

    /** Opens the screen that was started last, as Android would, shows it and draws it. */
    private <T extends Activity> T open(Class<T> type, String name) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("started: " + type.getName(), next != null);
        T screen = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show(screen, name);
        return screen;
    }

    private void show(Activity screen, String name) throws Exception {
        show(screen.getWindow().getDecorView(), name);
    }

    private void show(Dialog dialog, String name) throws Exception {
        show(dialog.getWindow().getDecorView(), name);
    }

    /** Prints the tree with each view's place and size, and writes target/walk/NAME.png. */
    private void show(View root, String name) throws Exception {
        where = name;
        StringBuilder tree = new StringBuilder("== " + name + "\n");
        print(root, "", tree);
        System.out.print(tree);
        new File("target/walk").mkdirs();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/walk/" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void print(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getId() == View.NO_ID ? "" : view.getClass().getSimpleName() + " ").append(describe(view).replace(" on " + where, ""));
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append(view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE").append('\n');
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
