package com.sd.lib.dldmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A download lands in its file once, a failed one leaves nothing, a known file is a success at once. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest
{
    private MockWebServer server;
    private final List<String> events = new ArrayList<>();

    private final IDownloadManager.Callback callback = new IDownloadManager.Callback()
    {
        @Override
        public void onPrepare(DownloadInfo info)
        {
            events.add("prepare");
        }

        @Override
        public void onProgress(DownloadInfo info)
        {
            if (info.getTransmitParam().getProgress() == 100)
                events.add("100%");
        }

        @Override
        public void onSuccess(DownloadInfo info, File file)
        {
            events.add("success " + file.getName().endsWith(".mp3"));
        }

        @Override
        public void onError(DownloadInfo info)
        {
            events.add("error " + info.getState());
        }
    };

    @Before
    public void setUp() throws Exception
    {
        FDownloadConfig.set(new FDownloadConfig.Builder().build(RuntimeEnvironment.getApplication()));
        server = new MockWebServer();
        server.start();
        DownloadManager.getDefault().addCallback(callback);
    }

    @After
    public void tearDown() throws Exception
    {
        DownloadManager.getDefault().removeCallback(callback);
        server.shutdown();
    }

    private void await(int count) throws InterruptedException
    {
        for (int i = 0; i < 500 && events.size() < count; i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aDownloadIsKeptAndTheSameUrlIsNotStartedTwice() throws Exception
    {
        server.enqueue(new MockResponse().setBody("0123456789"));
        final String url = server.url("/music/a.mp3").toString();

        assertTrue(FDefaultDownloadManager.getDefault().addTask(url));
        assertFalse("already downloading", FDefaultDownloadManager.getDefault().addTask(url));
        await(3);

        assertEquals("[prepare, 100%, success true]", events.toString());
        final File file = FDownloadManager.getDefault().getDownloadFile(url);
        assertEquals("0123456789", new String(Files.readAllBytes(file.toPath())));
        assertNull("finished tasks are dropped", FDefaultDownloadManager.getDefault().getDownloadInfo(url));

        events.clear();
        assertTrue(FDefaultDownloadManager.getDefault().addTask(url));
        await(1);
        assertEquals("known file: success without a request", "[success true]", events.toString());
        assertEquals(1, server.getRequestCount());
        assertTrue(file.delete());
    }

    @Test
    public void aFailedDownloadLeavesNoFile() throws Exception
    {
        server.enqueue(new MockResponse().setResponseCode(404));
        final String url = server.url("/music/missing.mp3").toString();

        assertTrue(DownloadManager.getDefault().addTask(url));
        await(2);

        assertEquals("[prepare, error Error]", events.toString());
        assertNull(FDefaultDownloadManager.getDefault().getDownloadFile(url));
        assertEquals(0, FDefaultDownloadManager.getDefault().deleteTempFiles());
        assertFalse(FDefaultDownloadManager.getDefault().cancelTask(url));
    }
}
