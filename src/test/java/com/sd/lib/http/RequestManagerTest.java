package com.sd.lib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sd.lib.http.callback.ModelRequestCallback;
import com.sd.lib.http.cookie.SerializableCookieStore;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.interceptor.IRequestInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Requests go through the interceptors to a local server, and the callback hears of each step. */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest
{
    static class Model
    {
        String name;
        int count;
    }

    static class Recorder extends ModelRequestCallback<Model>
    {
        final List<String> steps = new ArrayList<>();
        boolean finished;

        @Override
        public void onStart()
        {
            steps.add("start");
        }

        @Override
        public void onSuccess()
        {
            steps.add("success " + getActModel().name + " " + getActModel().count);
        }

        @Override
        public void onError(Exception e)
        {
            steps.add("error " + e.getMessage());
        }

        @Override
        public void onCancel()
        {
            steps.add("cancel");
        }

        @Override
        public void onFinish()
        {
            steps.add("finish");
            finished = true;
        }
    }

    private MockWebServer server;

    @Before
    public void setUp() throws Exception
    {
        server = new MockWebServer();
        server.start();
        RequestManager.getInstance().setRequestInterceptor(null);
    }

    @After
    public void tearDown() throws Exception
    {
        RequestManager.getInstance().setRequestInterceptor(null);
        server.shutdown();
    }

    private PostRequest newRequest()
    {
        PostRequest request = new PostRequest();
        request.setBaseUrl(server.url("/api").toString());
        request.setUrlSuffix("/room");
        return request;
    }

    private static void await(Recorder callback) throws InterruptedException
    {
        for (int i = 0; i < 3000 && !callback.finished; i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the request finished", callback.finished);
    }

    @Test
    public void theFormGoesOutAndTheBodyComesBackAsTheModel() throws Exception
    {
        server.enqueue(new MockResponse().setBody("{\"name\":\"room\",\"count\":3}"));
        PostRequest request = newRequest();
        request.getParams().put("ctl", "index").put("page", 2);
        request.getHeaders().put("X-Token", "t1");
        Recorder callback = new Recorder();

        request.execute(callback);
        await(callback);

        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertEquals("/api/room", recorded.getPath());
        assertEquals("t1", recorded.getHeader("X-Token"));
        assertEquals("ctl=index&page=2", recorded.getBody().readUtf8());
        assertEquals(List.of("start", "success room 3", "finish"), callback.steps);
        assertEquals("index", callback.getRequest().getParams().get("ctl"));
    }

    @Test
    public void interceptorsRewriteTheRequestAndCanFailTheResponse() throws Exception
    {
        RequestManager.getInstance().setRequestInterceptor(new IRequestInterceptor()
        {
            @Override
            public IResponse beforeExecute(IRequest request)
            {
                Object act = request.getParams().get("act");
                request.getParams().clear().put("requestData", "sealed-" + act);
                return null;
            }

            @Override
            public IResponse afterExecute(IRequest request, IResponse response)
            {
                if (response.getCode() == 202)
                    throw new IllegalStateException("login status is invalid");
                return null;
            }

            @Override
            public void onError(Exception e)
            {
            }
        });
        server.enqueue(new MockResponse().setResponseCode(202).setBody("{}"));
        PostRequest request = newRequest();
        request.getParams().put("act", "get_video");
        Recorder callback = new Recorder();

        request.execute(callback);
        await(callback);

        assertEquals("requestData=sealed-get_video", server.takeRequest().getBody().readUtf8());
        assertEquals(List.of("start", "error login status is invalid", "finish"), callback.steps);
        assertNull(callback.getActModel());
    }

    @Test
    public void aServerErrorAndABadBodyEndInOnError() throws Exception
    {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));
        server.enqueue(new MockResponse().setBody("not json"));
        Recorder first = new Recorder();
        Recorder second = new Recorder();

        newRequest().execute(first);
        await(first);
        newRequest().execute(second);
        await(second);

        assertTrue(first.steps.get(1), first.steps.get(1).startsWith("error HTTP 500"));
        assertTrue(second.steps.get(1), second.steps.get(1).startsWith("error"));
        assertEquals("finish", second.steps.get(2));
    }

    @Test
    public void cancellingByTagOrBySameNameDropsTheResult() throws Exception
    {
        server.enqueue(new MockResponse().setBody("{\"name\":\"a\"}").setBodyDelay(300, java.util.concurrent.TimeUnit.MILLISECONDS));
        server.enqueue(new MockResponse().setBody("{\"name\":\"b\"}").setBodyDelay(300, java.util.concurrent.TimeUnit.MILLISECONDS));
        server.enqueue(new MockResponse().setBody("{\"name\":\"c\"}"));
        RequestManager.getInstance().setRequestIdentifierProvider(request -> String.valueOf(request.getParams().get("act")));

        PostRequest tagged = newRequest();
        tagged.setTag("page");
        Recorder taggedCallback = new Recorder();
        tagged.execute(taggedCallback);
        RequestManager.getInstance().cancelTag("page");

        PostRequest older = newRequest();
        older.getParams().put("act", "search");
        Recorder olderCallback = new Recorder();
        older.execute(olderCallback);
        PostRequest newer = newRequest();
        newer.getParams().put("act", "search");
        Recorder newerCallback = new Recorder();
        newer.execute(newerCallback);
        RequestManager.getInstance().addRequest(newer);

        await(taggedCallback);
        await(olderCallback);
        await(newerCallback);
        RequestManager.getInstance().setRequestIdentifierProvider(null);

        assertEquals(List.of("start", "cancel", "finish"), taggedCallback.steps);
        assertEquals(List.of("start", "cancel", "finish"), olderCallback.steps);
        assertEquals("finish", newerCallback.steps.get(2));
        assertTrue(newerCallback.steps.get(1), newerCallback.steps.get(1).startsWith("success"));
    }

    @Test
    public void aSecureCookieIsNotSentBackOverPlainHttp() throws Exception
    {
        RequestManager.getInstance().setCookieStore(new SerializableCookieStore(RuntimeEnvironment.getApplication()));
        try
        {
            server.enqueue(new MockResponse().addHeader("Set-Cookie", "sid=s1; Path=/; Secure")
                    .addHeader("Set-Cookie", "lang=en; Path=/").setBody("{}"));
            server.enqueue(new MockResponse().setBody("{}"));
            Recorder first = new Recorder();
            newRequest().execute(first);
            await(first);
            Recorder second = new Recorder();
            newRequest().execute(second);
            await(second);

            server.takeRequest();
            assertEquals("lang=en", server.takeRequest().getHeader("Cookie"));
        } finally
        {
            RequestManager.getInstance().setCookieStore(null);
        }
    }
}
