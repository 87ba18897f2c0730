package com.raltedex.module_small_video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.http.HttpInitializer;
import com.raltedex.live.module.msg.action.MessageActions;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.google.gson.Gson;
import com.lorvelia.supreme.sdk.video.record.ui.TSDKVideoCropActivityTest;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_main.ActReplies;
import com.raltedex.module_main.LiveHomeJobTest;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.sd.lib.pulltorefresh.PullToRefreshView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Short video: watch a video in the player, comment on it, share, report,
 * download it or "shoot the same", each from the play screen that the message centre opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoPlayJobsTest
{
    static final String VIDEO = "{\"status\":1,\"is_show_weibo_report\":1,\"is_reply_but\":1,\"is_reply_comment_but\":1,"
            + "\"info\":{\"weibo_id\":\"12\",\"user_id\":\"5\",\"nick_name\":\"Ann\",\"content\":\"sunset at sea\","
            + "\"create_time\":\"today\",\"video_url\":\"%s\",\"first_image\":\"\",\"digg_count\":\"3\","
            + "\"comment_count\":\"1\",\"repost_count\":\"0\",\"has_focus\":0,\"has_digg\":0%s},"
            + "\"invite_info\":{\"clickUrl\":\"http://localhost/v/12\",\"title\":\"sunset\",\"share\":\"http://localhost/v/12\"},"
            + "\"comment_list\":[{\"comment_id\":\"1\",\"user_id\":\"6\",\"nick_name\":\"Bob\",\"content\":\"nice\",\"left_time\":\"1h\"}]}";

    private Application app;
    private LiveServer live;
    private ActivityController<SMVVideoPlayActivity> screen;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        live = new LiveServer().install();
        HttpInitializer.init(app);
        // on Wi-Fi the player starts by itself
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() throws Exception
    {
        if (screen != null) screen.pause().stop().destroy();
        live.shutdown();
    }

    /** The message centre opens video 12: its info is fetched, and the play screen opens on it. */
    private SMVVideoPlayActivity openVideo() throws Exception
    {
        return openVideo("");
    }

    private SMVVideoPlayActivity openVideo(String infoMore) throws Exception
    {
        final Activity centre = Robolectric.buildActivity(Activity.class).setup().get();
        final String video = String.format(VIDEO, live.server.url("/v/12.mp4"), infoMore);
        live.reply(video);
        MessageActions.DEFAULT.openProfile(centre, "12");
        LiveServer.await(() -> shadowOf(centre).peekNextStartedActivity() != null);
        final Map<String, String> asked = live.takeRequest();
        assertEquals("weibo", asked.get("ctl"));
        assertEquals("12", asked.get("data.weibo_id"));

        final Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(SMVVideoPlayActivity.class.getName(), next.getComponent().getClassName());
        live.reply(video);
        screen = Robolectric.buildActivity(SMVVideoPlayActivity.class, next).setup();
        assertEquals("index", live.takeRequest().get("act"));
        LiveServer.settle();
        return screen.get();
    }

    /** The play screen shows the video's author, caption and counts, and plays it. */
    @Test
    public void theMessageCentreOpensAVideoThatPlays() throws Exception
    {
        final SMVVideoPlayActivity activity = openVideo();
        final View video = activity.findViewById(R.id.smv_video_detail_center);
        final String text = texts(video);
        assertTrue(text, text.contains("Ann"));
        assertTrue(text, text.contains("sunset at sea"));

        // it plays: one tap on the video pauses it, and the play button shows
        final View play = video.findViewById(R.id.smv_play_btn);
        assertEquals(View.GONE, play.getVisibility());
        video.findViewById(R.id.view_play_pause).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, play.getVisibility());
    }

    /** The short-video tab in the live home: it shows the server's newest videos and plays the one on top. */
    @Test
    public void theHomesVideoTabPlaysTheServersVideos() throws Exception
    {
        final String video = String.format(VIDEO, live.server.url("/v/12.mp4"), "");
        // the list's caption, then the one of the video's info, which the player starts on
        ActReplies.on(live).answer("index/new_index", "{\"status\":1,\"has_next\":0,\"list\":[" + video.replace("sunset at sea", "sunset") + "]}")
                .answer("weibo/index", video);
        LiveHomeJobTest.saveInit(LiveHomeJobTest.TABS);
        final LiveMainActivity home = LiveHomeJobTest.openHome();
        home.findViewById(R.id.view_tab_second).performClick();

        final View shown = home.findViewById(R.id.smv_video_detail_center);
        LiveServer.await(() -> texts(shown).contains("sunset at sea"));
        final View play = shown.findViewById(R.id.smv_play_btn);
        assertEquals(View.GONE, play.getVisibility());
        shown.findViewById(R.id.view_play_pause).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, play.getVisibility());
    }

    /**
     * The feed: the play screen opens on the video tapped in a list; a drag up pages to the
     * next video, which plays, and at the list's end a drag up stays.
     */
    @Test
    public void aDragUpPagesToTheNextVideo() throws Exception
    {
        final Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        final Gson gson = new Gson();
        final ArrayList<SMVideoInfoModel> videos = new ArrayList<>();
        videos.add(gson.fromJson(String.format(VIDEO, live.server.url("/v/12.mp4"), ""), SMVideoInfoModel.class));
        videos.add(gson.fromJson(String.format(VIDEO, live.server.url("/v/13.mp4"), "").replace("\"12\"", "\"13\"").replace("sunset at sea", "storm"), SMVideoInfoModel.class));
        SMVVideoPlayActivity.start(list, 0, videos);
        live.reply(String.format(VIDEO, live.server.url("/v/12.mp4"), ""));
        screen = Robolectric.buildActivity(SMVVideoPlayActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        assertEquals("12", live.takeRequest().get("data.weibo_id"));
        final View menu = screen.get().findViewById(R.id.smv_swipe_menu);
        final View video = screen.get().findViewById(R.id.smv_video_detail_center);
        LiveServer.await(() -> texts(video).contains("sunset at sea"));

        live.reply(String.format(VIDEO, live.server.url("/v/13.mp4"), "").replace("\"12\"", "\"13\"").replace("sunset at sea", "storm"));
        drag(menu, 0.8f, 0.2f);
        assertEquals("13", live.takeRequest().get("data.weibo_id"));
        LiveServer.await(() -> texts(video).contains("storm"));

        drag(menu, 0.8f, 0.2f);
        assertTrue(texts(video).contains("storm"));
    }

    /** A finger drawn over the view from one height to another (fractions of its height). */
    private static void drag(View view, float from, float to)
    {
        final long time = SystemClock.uptimeMillis();
        final float x = view.getWidth() / 2f;
        final float h = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, h * from, 0));
        for (int i = 1; i <= 10; i++)
        {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 100, MotionEvent.ACTION_MOVE, x, h * (from + (to - from) * i / 10), 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 2000, MotionEvent.ACTION_UP, x, h * to, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The side bar: a like and a follow of the author go to the server, and the video's
     * info, asked again, shows them.
     */
    @Test
    public void aLikeAndAFollowShowOnceTheVideoIsAskedAgain() throws Exception
    {
        final SMVVideoPlayActivity activity = openVideo();
        final View video = activity.findViewById(R.id.smv_video_detail_center);
        final String refreshed = String.format(VIDEO, live.server.url("/v/12.mp4"), "")
                .replace("\"digg_count\":\"3\"", "\"digg_count\":\"4\"").replace("\"has_digg\":0", "\"has_digg\":1");
        live.reply("{\"status\":1}");
        live.reply(refreshed);
        video.findViewById(R.id.smv_ll_like).performClick();
        final Map<String, String> like = live.takeRequest();
        assertEquals("publish_comment", like.get("data.act"));
        assertEquals("2", like.get("data.type"));
        LiveServer.await(() -> "4".contentEquals(((TextView) video.findViewById(R.id.smv_tv_like)).getText()));
        assertEquals("index", live.takeRequest().get("data.act"));

        final View follow = video.findViewById(R.id.smv_tv_focus);
        assertTrue(follow.isShown());
        live.reply("{\"status\":1}");
        live.reply(refreshed.replace("\"has_focus\":0", "\"has_focus\":1"));
        follow.performClick();
        final Map<String, String> followed = live.takeRequest();
        assertEquals("follow", followed.get("data.act"));
        assertEquals("5", followed.get("data.to_user_id"));
        LiveServer.await(() -> !follow.isShown());
        assertEquals("index", live.takeRequest().get("data.act"));
        assertEquals("关注成功！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.obtenor.tmui.common.R.id.tvToastContent)).getText().toString());
    }

    /** A video that sells a product offers it; the product opens its page. */
    @Test
    public void aVideosProductOpensItsPage() throws Exception
    {
        final SMVVideoPlayActivity activity = openVideo(",\"video_commodity\":{\"commodity_name\":\"straw hat\","
                + "\"commodity_url\":\"http://localhost/goods/3\",\"commodity_user\":[{},{}]}");
        final View video = activity.findViewById(R.id.smv_video_detail_center);
        video.findViewById(R.id.tv_product_small).performClick();
        final View product = video.findViewById(R.id.smv_recommend_product);
        assertTrue(texts(product).contains("straw hat"));

        product.findViewById(R.id.iv_goto).performClick();
        final Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost/goods/3", page.getStringExtra("url"));
    }

    /**
     * The comment button opens the video's comments; a comment sent from the keyboard
     * reaches the server, and the list and its count show it.
     */
    @Test
    public void aCommentIsSentAndShown() throws Exception
    {
        final View video = openVideo().findViewById(R.id.smv_video_detail_center);
        video.findViewById(R.id.smv_ll_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final View comments = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String text = texts(comments);
        assertTrue(text, text.contains("1条评论"));
        assertTrue(text, text.contains("nice"));

        final TextView input = comments.findViewById(R.id.smv_et_comment_input);
        final Map<String, String> sent = send(input, "lovely colours");
        assertEquals("publish_comment", sent.get("data.act"));
        assertEquals("lovely colours", sent.get("data.content"));
        assertEquals("12", sent.get("data.weibo_id"));
        LiveServer.await(() -> texts(comments).contains("2条评论"));
        text = texts(comments);
        assertTrue(text, text.indexOf("lovely colours") < text.indexOf("nice"));
        assertEquals("", input.getText().toString());
    }

    /** Comments opened again start from their first page, so a pull asks for page 2 again. */
    @Test
    public void commentsOpenedAgainPageOnFromTheirFirstPage() throws Exception
    {
        final View video = openVideo().findViewById(R.id.smv_video_detail_center);
        video.findViewById(R.id.smv_ll_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final View comments = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        final PullToRefreshView pull = comments.findViewById(R.id.view_pull_to_refresh);
        live.reply("{\"status\":1,\"list\":[{\"comment_id\":\"2\",\"user_id\":\"8\",\"nick_name\":\"Cy\",\"content\":\"wow\",\"left_time\":\"2h\"}]}");
        pull.startRefreshingFromFooter();
        assertEquals("2", live.takeRequest().get("data.page"));
        LiveServer.await(() -> !pull.isRefreshing());

        comments.findViewById(R.id.iv_close).performClick();
        video.findViewById(R.id.smv_ll_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        live.reply("{\"status\":1,\"list\":[]}");
        pull.startRefreshingFromFooter();
        assertEquals("2", live.takeRequest().get("data.page"));
    }

    /** A like on a comment that the server refuses leaves the comment's count as it was. */
    @Test
    public void aRefusedLikeOnACommentLeavesItsCount() throws Exception
    {
        openVideo().findViewById(R.id.smv_video_detail_center).findViewById(R.id.smv_ll_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final View comments = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        final ViewGroup list = comments.findViewById(R.id.smv_rv_comment_list);
        live.reply("{\"status\":0,\"error\":\"not now\"}");
        list.getChildAt(0).findViewById(R.id.smv_rl_like).performClick();
        assertEquals("1", live.takeRequest().get("data.to_comment_id"));
        LiveServer.settle();
        comments.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        comments.layout(0, 0, 720, 1280);
        assertEquals("0", ((TextView) list.getChildAt(0).findViewById(R.id.smv_tv_like)).getText().toString());
    }

    /** Share: the share button hands the video's invite link to the host app's share. */
    @Test
    public void aVideoIsSharedThroughTheHostApp() throws Exception
    {
        openVideo().findViewById(R.id.smv_video_detail_center).findViewById(R.id.smv_ll_share).performClick();
        assertEquals("sharesunset", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Report: a long press on the video offers its operations; reporting asks the server
     * for the reasons, and the one picked goes back with the video.
     */
    @Test
    public void aVideoIsReportedForAReason() throws Exception
    {
        final View video = openVideo().findViewById(R.id.smv_video_detail_center);
        video.findViewById(R.id.view_play_pause).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        live.reply("{\"status\":1,\"list\":[{\"name\":\"spam\"},{\"name\":\"violence\"}]}");
        ShadowDialog.getLatestDialog().findViewById(R.id.smv_item_report).performClick();
        assertEquals("tipoff_type", live.takeRequest().get("data.act"));
        LiveServer.await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("violence"));

        live.reply("{\"status\":1}");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "violence");
        final Map<String, String> report = live.takeRequest();
        assertEquals("tipoff_weibo", report.get("data.act"));
        assertEquals("12", report.get("data.weibo_id"));
        assertEquals("5", report.get("data.to_user_id"));
        assertEquals("violence", report.get("data.type"));
    }

    /**
     * Download: the long press's download fetches the video for the album; its watermark
     * needs the editor, which refuses without the SDK licence, so the album gets the video as it
     * was served.
     */
    @Test
    public void aVideoIsSavedToTheAlbum() throws Exception
    {
        InitActStorage.saveInitAct(new InitActModel());
        final View video = openVideo().findViewById(R.id.smv_video_detail_center);
        final File movie = new File(app.getCacheDir(), "served.mp4");
        TSDKVideoCropActivityTest.writeMp4(movie, 4_000, 720, 1280);
        live.server.enqueue(new MockResponse().setBody(new Buffer().write(Files.readAllBytes(movie.toPath()))));

        video.findViewById(R.id.view_play_pause).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.smv_item_download).performClick();
        final File album = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        LiveServer.await(() -> album.list() != null && album.list().length == 1);

        assertEquals(movie.length(), album.listFiles()[0].length());
    }

    /** A served file whose video info can't be read goes to the album as it was served too. */
    @Test
    public void aVideoTheEditorCannotReadIsSavedToTheAlbum() throws Exception
    {
        InitActStorage.saveInitAct(new InitActModel());
        final View video = openVideo().findViewById(R.id.smv_video_detail_center);
        live.server.enqueue(new MockResponse().setBody("no movie header"));

        video.findViewById(R.id.view_play_pause).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.smv_item_download).performClick();
        final File album = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        LiveServer.await(() -> album.list() != null && album.list().length == 1);

        assertEquals("no movie header".length(), album.listFiles()[0].length());
    }

    /** Sends a comment from the keyboard; the server takes it as comment 3. */
    private Map<String, String> send(TextView input, String text) throws Exception
    {
        input.setText(text);
        live.reply("{\"status\":1,\"comment\":{\"comment_id\":\"3\",\"user_id\":\"7\",\"nick_name\":\"Me\",\"content\":\"" + text + "\",\"left_time\":\"now\"}}");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        return live.takeRequest();
    }

    /** Replies: a tap on a comment answers it; the answer goes under that comment. */
    @Test
    public void aReplyGoesUnderTheCommentItAnswers() throws Exception
    {
        openVideo().findViewById(R.id.smv_video_detail_center).findViewById(R.id.smv_ll_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final View comments = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        final ViewGroup list = comments.findViewById(R.id.smv_rv_comment_list);
        list.getChildAt(0).performClick();
        final TextView input = comments.findViewById(R.id.smv_et_comment_input);
        assertEquals("回复：Bob", input.getHint().toString());

        final Map<String, String> sent = send(input, "thanks");
        assertEquals("1", sent.get("data.to_comment_id"));
        assertEquals("thanks", sent.get("data.content"));
        LiveServer.await(() -> texts(comments).contains("2条评论"));
        assertEquals(1, list.getChildCount());
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("thanks"));
    }

    /**
     * The rules under the operations: a blank comment is refused with a word and sends nothing;
     * a video marked "not interested" leaves the play screen, which closes when none is left.
     */
    @Test
    public void aBlankCommentIsRefusedAndAnUnwantedVideoLeaves() throws Exception
    {
        final SMVVideoPlayActivity activity = openVideo();
        final View video = activity.findViewById(R.id.smv_video_detail_center);
        video.findViewById(R.id.smv_ll_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final TextView input = ShadowDialog.getLatestDialog().findViewById(R.id.smv_et_comment_input);
        input.setText("   ");
        final int asked = live.server.getRequestCount();
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        LiveServer.settle();
        assertEquals(activity.getString(R.string.smv_comment_input_empty), ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.obtenor.tmui.common.R.id.tvToastContent)).getText().toString());
        assertEquals(asked, live.server.getRequestCount());

        video.findViewById(R.id.view_play_pause).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        live.reply("{\"status\":1}");
        ShadowDialog.getLatestDialog().findViewById(R.id.smv_item_unlike).performClick();
        final Map<String, String> unwanted = live.takeRequest();
        assertEquals("not_interest", unwanted.get("data.act"));
        assertEquals("12", unwanted.get("data.weibo_id"));
        LiveServer.await(activity::isFinishing);
    }

    public static void click(View view, String text)
    {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) view.performClick();
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) click(((ViewGroup) view).getChildAt(i), text);
        }
    }

    static String texts(View view)
    {
        final StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && view.isShown()) sb.append(((TextView) view).getText()).append('\n');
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
