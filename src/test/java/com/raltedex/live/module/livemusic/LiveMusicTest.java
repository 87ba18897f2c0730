package com.raltedex.live.module.livemusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.http.HttpInitializer;
import com.raltedex.live.module.livemusic.appview.MusicSelectView;
import com.raltedex.live.module.livemusic.appview.SearchMusicListView;
import com.raltedex.live.module.livemusic.common.MusicDownloader;
import com.raltedex.live.module.livemusic.model.MusicModel;
import com.raltedex.live.module.livesdk.push.IPushMusic;
import com.raltedex.live.module.livesdk.tencent.pushcontrol.TencentPushManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Background music while live: in the song picker the host searches the music, downloads a song (its file
 * from the link the server gives, its lyrics from the server's text), picks it, and the pusher
 * plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMusicTest
{
    private LiveServer live;

    @Before
    public void setUp() throws Exception
    {
        live = new LiveServer().install();
        HttpInitializer.init(RuntimeEnvironment.getApplication());
        // the song's file is served at its own address; the app's requests take the queued answers
        live.server.setDispatcher(new QueueDispatcher()
        {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException
            {
                if (request.getPath().endsWith("/song.mp3"))
                {
                    return new MockResponse().setBody("ID3 song");
                }
                return super.dispatch(request);
            }
        });
    }

    @After
    public void tearDown() throws Exception
    {
        TencentPushManager.getInstance().destroy();
        live.shutdown();
    }

    @Test
    public void aSearchedSongIsDownloadedPickedAndPlayed() throws Exception
    {
        final Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        final MusicSelectView select = new MusicSelectView(room, null);
        final List<MusicModel> picked = new ArrayList<>();
        select.setCallback(new MusicSelectView.Callback()
        {
            @Override
            public void onBack()
            {
            }

            @Override
            public void onMusicSelect(MusicModel model)
            {
                picked.add(model);
            }
        });
        // the picker lists the host's own songs first: none yet
        live.reply("{\"status\":1,\"has_next\":0,\"list\":[]}");
        room.setContentView(select);
        assertEquals("user_music", live.takeRequest().get("act"));

        live.reply("{\"status\":1,\"has_next\":0,\"list\":[{\"audio_id\":\"a1\",\"audio_name\":\"Love\",\"artist_name\":\"Ann\"}]}");
        final EditText input = select.findViewById(R.id.et_content);
        input.requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        input.setText("love");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        final SearchMusicListView search = select.findViewById(R.id.view_search_music);
        final RecyclerView rows = search.findViewById(R.id.rv_content);
        LiveServer.await(() -> rows.getChildCount() == 1);
        Map<String, String> request = live.takeRequest();
        assertEquals("search", request.get("act"));
        assertEquals("love", request.get("data.keyword"));
        final View row = rows.getChildAt(0);
        assertEquals("Love", ((TextView) row.findViewById(R.id.tv_music_name)).getText().toString());

        live.reply("{\"status\":1,\"audio\":{\"audio_link\":\"" + live.server.url("/song.mp3") + "\",\"lrc_content\":\"[00:01.00]la\",\"time_len\":215}}");
        row.findViewById(R.id.tv_download).performClick();
        LiveServer.await(() -> rows.getChildAt(0).findViewById(R.id.tv_select).getVisibility() == View.VISIBLE);
        request = live.takeRequest();
        assertEquals("downurl", request.get("act"));
        assertEquals("a1", request.get("data.audio_id"));
        final File song = MusicDownloader.getInstance().getMusicFile("a1");
        assertEquals("ID3 song", new String(Files.readAllBytes(song.toPath()), StandardCharsets.UTF_8));
        assertEquals("[00:01.00]la", new String(Files.readAllBytes(MusicDownloader.getInstance().getLrcFile("a1").toPath()), StandardCharsets.UTF_8));

        rows.getChildAt(0).findViewById(R.id.tv_select).performClick();
        assertEquals("a1", picked.get(0).getAudio_id());

        TencentPushManager.getInstance().setPreviewView(new TXCloudVideoView(room));
        final IPushMusic music = TencentPushManager.getInstance().getMusic();
        music.setUrl(song.getAbsolutePath());
        music.start();
        assertEquals(IPushMusic.PlayState.Playing, music.getPlayState());
    }
}
