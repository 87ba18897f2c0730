package com.raltedex.live.module.smv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.module.smv.R;
import com.easefun.polyvrtmp.LiveGateway;
import com.easefun.polyvrtmp.Model.UserInfo;
import com.lorvelia.supreme.sdk.video.record.ui.TSDKVideoCropActivityTest;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.http.HttpInitializer;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.smv.publish.act.SmvPublishActivity;
import com.raltedex.live.module.smv.record.activity.EditVideoActivity;
import com.raltedex.live.module.smv.record.activity.RecordVideoActivity;
import com.raltedex.live.module.smv.record.appview.TextTipsView;
import com.raltedex.live.module.smv.record.edit.VideoEditManager;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.smvaction.PublishTextLimitProvider;
import com.raltedex.smvaction.SmvPublishLauncher;
import com.raltedex.smvaction.SmvSelectUpViewFactory;
import com.sd.lib.title.FTitle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Short video: record, edit, import and trim, publish, each opened with the Intent
 * that its caller builds.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoJobsTest
{
    private Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp()
    {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Closes the screens that a test opened (their stream listeners go with them), then the edit session. */
    @After
    public void tearDown()
    {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        VideoEditManager.getInstance().release();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent)
    {
        final ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * The record screen opens its camera preview; pressing record asks the recorder to
     * start, which Tencent's SDK refuses without a verified licence (-5), and the screen says so.
     */
    @Test
    public void recordingStartsBehindTheSdkLicence()
    {
        final Activity activity = open(RecordVideoActivity.class, new Intent(app, RecordVideoActivity.class));
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.view_record_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("an error dialog shows", dialog);
        final String text = texts(dialog.getWindow().getDecorView());
        assertTrue(text, text.contains(activity.getString(R.string.smv_record_error) + ":-5"));
    }

    /**
     * The record screen's album mode shows the upload panel (the factory that AppInitializer
     * registers); on its picture tab, finish waits until enough pictures are picked.
     */
    @Test
    public void albumModeShowsTheUploadPanel()
    {
        final SmvSelectUpViewFactory panels = new SmvSelectUpViewFactory();
        com.sd.lib.e.FStreamRegistry.getInstance().register(panels);
        try
        {
            final Activity activity = open(RecordVideoActivity.class, new Intent(app, RecordVideoActivity.class));
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.view_mode_album).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            final View album = activity.findViewById(R.id.fl_album_mode);
            assertEquals(View.VISIBLE, album.getVisibility());
            ((ViewPager) album.findViewById(R.id.vpg_content)).setCurrentItem(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, album.findViewById(R.id.ll_select_up_finish).getVisibility());
        } finally
        {
            com.sd.lib.e.FStreamRegistry.getInstance().unregister(panels);
        }
    }

    /** "Shoot the same" opens the recorder on a downloaded video: one it can't read closes it with a word. */
    @Test
    public void aFollowVideoThatCantBeReadClosesTheRecorder() throws Exception
    {
        final File broken = new File(app.getCacheDir(), "same.mp4");
        java.nio.file.Files.write(broken.toPath(), "not a movie".getBytes("UTF-8"));
        final Activity activity = open(RecordVideoActivity.class, new Intent(app, RecordVideoActivity.class)
                .putExtra(RecordVideoActivity.extraVideoPath, broken.getPath()));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.smv_record_tips_init_follow_video_path_failed),
                texts(ShadowToast.getLatestToast().getView()).trim());
    }

    /**
     * The edit screen loads the recorded video and plays it; a confirmed cut makes the
     * video need generating, which the SDK refuses without a verified licence, and the screen
     * shows its reason.
     */
    @Test
    public void editingGeneratesBehindTheSdkLicence() throws Exception
    {
        final File video = new File(app.getCacheDir(), "recorded.mp4");
        TSDKVideoCropActivityTest.writeMp4(video, 20_000, 720, 1280);
        final Activity activity = open(EditVideoActivity.class, new Intent(app, EditVideoActivity.class).putExtra(EditVideoActivity.EXTRA_VIDEO_PATH, video.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.view_select_cutter).findViewById(R.id.iv_select_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VideoEditManager.getInstance().getSharedState().needGenerate);

        activity.findViewById(R.id.view_next_page).performClick();
        LiveServer.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("licence verification failed", texts(ShadowToast.getLatestToast().getView()).trim());
    }

    /** A filter picked in the edit screen's panel shows its name over the video. */
    @Test
    public void aPickedFilterShowsItsName() throws Exception
    {
        // the user has logged in, which starts the analytics that the menu reports to
        final LiveGateway gateway = new LiveGateway();
        try
        {
            LiveGateway.login(new UserInfo());
            final File video = new File(app.getCacheDir(), "recorded.mp4");
            TSDKVideoCropActivityTest.writeMp4(video, 20_000, 720, 1280);
            final Activity activity = open(EditVideoActivity.class, new Intent(app, EditVideoActivity.class).putExtra(EditVideoActivity.EXTRA_VIDEO_PATH, video.getPath()));
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.ll_menu_filter).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            final RecyclerView filters = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
            filters.getChildAt(2).performClick();

            final TextTipsView tip = find(activity.findViewById(android.R.id.content), TextTipsView.class);
            assertEquals(activity.getString(R.string.bty_tencent_beauty_filter_yinghong), texts(tip).trim());
            assertTrue(VideoEditManager.getInstance().getSharedState().needGenerate);
        } finally
        {
            gateway.shutdown();
        }
    }

    /**
     * An edited video with nothing to generate goes on to the publish screen (through the
     * share launcher that AppInitializer registers), which loads its sign from the server; publishing
     * uploads the video and its cover and tells the server where they are, with the caption.
     */
    @Test
    public void anEditedVideoIsUploadedAndPublished() throws Exception
    {
        final LiveServer live = new LiveServer().install();
        final SmvPublishLauncher launcher = new SmvPublishLauncher();
        final PublishTextLimitProvider textLimit = new PublishTextLimitProvider();
        try
        {
            HttpInitializer.init(app);
            com.sd.lib.e.FStreamRegistry.getInstance().register(launcher);
            com.sd.lib.e.FStreamRegistry.getInstance().register(textLimit);
            storeCaptionLimit(30);

            final File video = new File(app.getCacheDir(), "imported.mp4");
            TSDKVideoCropActivityTest.writeMp4(video, 8_000, 720, 1280);
            final Activity edit = open(EditVideoActivity.class, new Intent(app, EditVideoActivity.class).putExtra(EditVideoActivity.EXTRA_VIDEO_PATH, video.getPath()));
            shadowOf(Looper.getMainLooper()).idle();
            edit.findViewById(R.id.view_next_page).performClick();
            LiveServer.await(() -> shadowOf(edit).peekNextStartedActivity() != null);

            live.reply("{\"status\":1,\"sign\":\"sign-1\",\"is_need_content\":1}");
            final Intent next = shadowOf(edit).getNextStartedActivity();
            assertEquals(SmvPublishActivity.class.getName(), next.getComponent().getClassName());
            final SmvPublishActivity publish = open(SmvPublishActivity.class, next);
            assertEquals("init", live.takeRequest().get("act"));
            LiveServer.settle();

            ((TextView) publish.findViewById(R.id.et_content)).setText("first video");
            live.reply("{\"status\":1}");
            // the app's foreground notice may have come before, when run alone
            final int before = live.server.getRequestCount();
            find(publish.getWindow().getDecorView(), FTitle.class).getItemRight().performClick();
            LiveServer.await(() -> live.server.getRequestCount() == before + 1);
            final Map<String, String> published = live.takeRequest();

            assertEquals("do_publish", published.get("act"));
            assertEquals("first video", published.get("data.content"));
            final File uploaded = new File(Uri.parse(published.get("data.video_url")).getPath());
            assertEquals(video.length(), uploaded.length());
            assertEquals("vod", uploaded.getParentFile().getParentFile().getName());
        } finally
        {
            com.sd.lib.e.FStreamRegistry.getInstance().unregister(launcher);
            com.sd.lib.e.FStreamRegistry.getInstance().unregister(textLimit);
            live.shutdown();
        }
    }

    /** Publishing needs the server's upload sign: without one nothing is generated, the sign is asked for again. */
    @Test
    public void withoutASignNothingIsPublished() throws Exception
    {
        final LiveServer live = new LiveServer().install();
        try
        {
            HttpInitializer.init(app);
            live.reply("{\"status\":1,\"sign\":\"\"}");
            live.reply("{\"status\":0}");
            final SmvPublishActivity publish = open(SmvPublishActivity.class, new Intent(app, SmvPublishActivity.class));
            assertEquals("init", live.takeRequest().get("act"));
            LiveServer.await(() -> live.server.getRequestCount() == 2);
            assertEquals("get_sign", live.takeRequest().get("act"));

            live.reply("{\"status\":1,\"sign\":\"sign-2\"}");
            find(publish.getWindow().getDecorView(), FTitle.class).getItemRight().performClick();
            LiveServer.await(() -> live.server.getRequestCount() == 3);

            assertEquals("get_sign", live.takeRequest().get("act"));
            assertEquals(publish.getString(R.string.smv_publish_tips12), texts(ShadowToast.getLatestToast().getView()).trim());
            assertTrue(!publish.isFinishing());
        } finally
        {
            live.shutdown();
        }
    }

    /**
     * The caption's "@" typed inside the text opens the friend list; the friend picked takes the
     * typed symbol's place, so the mention reads "@name" once, and counts so against the limit.
     */
    @Test
    public void aFriendPickedAfterAnAtTypedInsideTheCaptionIsMentionedOnce() throws Exception
    {
        final LiveServer live = new LiveServer().install();
        final PublishTextLimitProvider textLimit = new PublishTextLimitProvider();
        try
        {
            HttpInitializer.init(app);
            com.sd.lib.e.FStreamRegistry.getInstance().register(textLimit);
            storeCaptionLimit(30);
            live.reply("{\"status\":1,\"sign\":\"sign-1\"}");
            final SmvPublishActivity publish = open(SmvPublishActivity.class, new Intent(app, SmvPublishActivity.class));
            LiveServer.settle();

            final android.widget.EditText caption = publish.findViewById(R.id.et_content);
            caption.setText("hi there");
            caption.setSelection(3);
            caption.getText().insert(3, "@");
            final Intent friends = shadowOf(publish).getNextStartedActivity();
            assertNotNull(friends);

            final UserModel friend = new UserModel();
            friend.setUser_id("7");
            friend.setNick_name("Tom");
            shadowOf(publish).receiveResult(friends, Activity.RESULT_OK, new Intent().putExtra("extra_key_friend", friend));
            assertEquals("hi @Tom there", caption.getText().toString());

            // a name that just fills the caption's 30 characters, once the typed "@" gives way
            caption.getText().insert(caption.getSelectionStart(), "@");
            final UserModel other = new UserModel();
            other.setUser_id("8");
            other.setNick_name("Christophersson");
            shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("extra_key_friend", other));
            assertEquals("hi @Tom @Christophersson there", caption.getText().toString());
        } finally
        {
            com.sd.lib.e.FStreamRegistry.getInstance().unregister(textLimit);
            live.shutdown();
        }
    }

    /** The init answer's caption limit, as stored at start. */
    private static void storeCaptionLimit(int value) throws Exception
    {
        final InitActModel init = new InitActModel();
        final Field limit = InitActModel.class.getDeclaredField("publish_text_limit");
        limit.setAccessible(true);
        limit.setInt(init, value);
        InitActStorage.saveInitAct(init);
    }

    public static <T extends View> T find(View view, Class<T> type)
    {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                final T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String texts(View view)
    {
        final StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
