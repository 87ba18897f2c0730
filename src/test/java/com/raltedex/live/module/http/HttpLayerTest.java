package com.raltedex.live.module.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.carmall.api.CarVehicleApi;
import com.raltedex.live.module.carmall.model.CarVehicleResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import static org.robolectric.Shadows.shadowOf;

/**
 * The request layer that every server call of the live modules goes through (set up by
 * HttpInitializer): parameters go out encrypted under the server's action, answers come back
 * decrypted, and a logged-out answer fails the call and asks for a new login.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest
{
    private final Application app = RuntimeEnvironment.getApplication();
    private LiveServer live;

    static class Result extends EncryptedResponseCallback<CarVehicleResponse>
    {
        boolean finished;
        Exception error;

        @Override
        public void onSuccess()
        {
        }

        @Override
        public void onError(Exception e)
        {
            super.onError(e);
            error = e;
        }

        @Override
        public void onFinish()
        {
            super.onFinish();
            finished = true;
        }
    }

    @Before
    public void setUp() throws Exception
    {
        live = new LiveServer().install();
        HttpInitializer.init(app);
    }

    @After
    public void tearDown() throws Exception
    {
        live.shutdown();
    }

    @Test
    public void paramsGoOutEncryptedAndTheAnswerComesBackDecrypted() throws Exception
    {
        live.reply("{\"status\":1,\"list\":[{\"vehicle_id\":\"7\",\"name\":\"Roadster\",\"money\":\"99\"}]}");
        final Result result = new Result();

        CarVehicleApi.requestVehicleList(result);
        LiveServer.await(() -> result.finished);

        final Map<String, String> sent = live.takeRequest();
        assertEquals("vehicle", sent.get("ctl"));
        assertEquals("vehicle_list", sent.get("act"));
        assertEquals("1", sent.get("i_type"));
        assertEquals("vehicle_list", sent.get("data.act"));
        assertEquals("android", sent.get("data.sdk_type"));
        assertTrue(result.getActModel().isOk());
        assertEquals("Roadster", result.getActModel().getList().get(0).getName());
    }

    @Test
    public void anAnswerThatTheKeyCannotReadIsReadWithTheLocalKey() throws Exception
    {
        live.reply("{\"status\":1,\"list\":[]}", LiveServer.LOCAL_KEY);
        final Result result = new Result();

        CarVehicleApi.requestVehicleList(result);
        LiveServer.await(() -> result.finished);

        assertEquals(1, live.localKeyRefreshes);
        assertTrue(result.getActModel().isOk());
    }

    @Test
    public void aLoggedOutAnswerFailsTheCallAndAsksForALogin() throws Exception
    {
        live.server.enqueue(new MockResponse().setResponseCode(605).setBody("{}"));
        final Result result = new Result();

        CarVehicleApi.requestVehicleList(result);
        LiveServer.await(() -> result.finished);

        assertEquals("login status is invalid", result.error.getMessage());
        assertNull(result.getActModel());
        final List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals("relogin", broadcasts.get(broadcasts.size() - 1).getAction());
    }
}
