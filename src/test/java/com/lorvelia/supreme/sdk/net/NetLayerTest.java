package com.lorvelia.supreme.sdk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.lorvelia.supreme.sdk.net.annotation.Ignore;
import com.lorvelia.supreme.sdk.net.annotation.Param;
import com.lorvelia.supreme.sdk.net.callback.IndexedCallback;
import com.lorvelia.supreme.sdk.net.callback.ReqCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The two request families of the net layer against a local server: AbstractReqParams through
 * TSDKHttpEngine, BaseRequest through RequestManagers.
 */
@RunWith(RobolectricTestRunner.class)
public class NetLayerTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    public static class Item {
        int id;
        String title;
    }

    /** A gateway request as the app's TNewGateReqParams family writes them. */
    public class GateParams extends AbstractReqParams {
        String shopId = "9";
        @Param(parent = "search", name = "title_eq")
        String title = "cup";
        @Param(parent = "search")
        Integer page = 0;
        @Ignore
        String secret = "s";

        @Override public String getHost() { return server.url("/cgi").toString(); }
        @Override public String getPath() { return "/live/start"; }
        @Override public ReqType getReqType() { return ReqType.POST; }
        @Override public PostMediaType getPostMediaType() { return PostMediaType.FORM; }
        @Override public Type getBackType() { return Item.class; }
        @Override public Map<String, String> getHeaders() { return null; }

        @Override public Map<String, String> getPublicParams() {
            Map<String, String> params = new HashMap<>();
            params.put("uid", "u1");
            return params;
        }

        @Override public Map<String, Object> packParams(Map<String, Object> params) {
            Map<String, Object> packed = new HashMap<>();
            packed.put("args", params);
            return packed;
        }

        @Override public Integer depackCode(String body) throws JSONException {
            JSONObject json = new JSONObject(body);
            return json.isNull("status") ? null : json.optInt("status");
        }

        @Override public String depackErrorMsg(String body) throws JSONException {
            return new JSONObject(body).optString("error");
        }

        @Override public String depackParams(String body) throws JSONException {
            return new JSONObject(body).optString("result");
        }

        @Override public String depackArrayParams(String body) throws JSONException {
            return depackParams(body);
        }

        @Override public int depackArrayTotalParams(String body) throws JSONException {
            return new JSONObject(body).optInt("total");
        }
    }

    @Test
    public void gateRequestSendsPublicQueryAndPackedFieldsAndReadsTheResult() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"result\":{\"id\":7,\"title\":\"cup\"}}"));

        Response<Item> response = TSDKHttpEngine.with().execute(new GateParams());

        assertTrue(response.isSuccess());
        assertEquals(7, response.getBody().id);
        RecordedRequest sent = server.takeRequest();
        assertEquals("POST", sent.getMethod());
        HttpUrl url = sent.getRequestUrl();
        assertEquals("/cgi/live/start", url.encodedPath());
        assertEquals("u1", url.queryParameter("uid"));
        String form = sent.getBody().readUtf8();
        assertTrue(form.startsWith("args="));
        JSONObject args = new JSONObject(HttpUrl.parse("http://x/?" + form).queryParameter("args"));
        assertEquals("9", args.getString("shopId"));
        assertEquals("cup", args.getJSONObject("search").getString("title_eq"));
        assertFalse(args.getJSONObject("search").has("page"));
        assertFalse(args.has("secret"));
    }

    @Test
    public void gateFailuresKeepTheServersCodeAndMessage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":3,\"error\":\"no shop\"}"));
        server.enqueue(new MockResponse().setBody("<!doctype html><html><head><title>502 Bad Gateway</title></head></html>"));
        server.enqueue(new MockResponse().setBody("{\"result\":1}"));

        Response<Item> refused = TSDKHttpEngine.with().execute(new GateParams());
        assertFalse(refused.isSuccess());
        assertEquals(Integer.valueOf(3), refused.getCode());
        assertEquals("no shop", refused.getMsg());

        Response<Item> page = TSDKHttpEngine.with().execute(new GateParams());
        assertEquals(Integer.valueOf(-1), page.getCode());
        assertEquals("502 Bad Gateway", page.getMsg());

        Response<Item> noCode = TSDKHttpEngine.with().execute(new GateParams());
        assertEquals(Integer.valueOf(-1), noCode.getCode());
        assertEquals("请求码解析出错", noCode.getMsg());

        server.shutdown();
        Response<Item> down = TSDKHttpEngine.with().execute(new GateParams());
        assertEquals(Integer.valueOf(-1), down.getCode());
    }

    @Test
    public void queuedRequestsAnswerOnTheMainThreadAndDieWithTheirActivity() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"result\":{\"id\":1}}"));
        server.enqueue(new MockResponse().setBody("{\"status\":4,\"error\":\"expired\"}"));
        final Object[] got = new Object[2];

        TSDKHttpEngine.attach(controller.get()).add(new GateParams(), new ReqCallback<Item>() {
            @Override public void onSuccess(Item item) { got[0] = item.id; }
            @Override public void onError(Error error) { got[0] = error; }
        }).queue();
        await(got, 0);
        assertEquals(1, got[0]);

        TSDKHttpEngine.attach(controller.get()).add(new GateParams(), new ReqCallback<Item>() {
            @Override public void onSuccess(Item item) { got[1] = item; }
            @Override public void onError(Error error) { got[1] = error.getCode() + " " + error.getErrorMsg(); }
        }).queue();
        await(got, 1);
        assertEquals("4 expired", got[1]);

        server.enqueue(new MockResponse().setBody("{\"status\":0,\"result\":{\"id\":2}}").setBodyDelay(1, TimeUnit.SECONDS));
        got[0] = null;
        TSDKHttpEngine.attach(controller.get()).add(new GateParams(), new ReqCallback<Item>() {
            @Override public void onSuccess(Item item) { got[0] = item; }
            @Override public void onError(Error error) { got[0] = error; }
        }).queue();
        server.takeRequest();
        controller.pause().stop().destroy();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(got[0]);
        assertFalse(TSDKHttpEngine.getContextManagerMap().containsKey(controller.get()));
    }

    /** A list request as the app's ApiRequest family writes them. */
    public class ListRequest extends PostRequest {
        boolean json = true;
        Map<String, String> query = new HashMap<>();
        @Override public MediaType2 getContentType() { return json ? MediaType2.JSON : super.getContentType(); }
        @Override public String getUrl() { return server.url("/api").toString(); }
        @Override public String getTag() { return "/items"; }
        @Override public Map<String, String> getHeaders() { return new HashMap<>(); }
        @Override public Map<String, String> getQueryParams() { return query; }
        @Override public Type getResponseType() { return new TypeToken<List<Item>>() {}.getType(); }
        @Override public Map<String, Object> transformParams(Map<String, Object> params) { return params; }
        @Override public String parseString(String source) throws JSONException { return new JSONObject(source).getJSONObject("data").getString("rows"); }
        @Override public String parseText(String source) throws JSONException { return new JSONObject(source).optString("msg"); }
        @Override public int parseInt(String source) throws JSONException { return new JSONObject(source).getJSONObject("data").optInt("total"); }
        @Override public Integer parseInteger(String source) throws JSONException { return new JSONObject(source).getInt("code"); }
        @Override public String parseJson(String json) throws JSONException { return new JSONObject(json).optString("data"); }
    }

    @Test
    public void listRequestDropsNullRowsAndCountsThemWhenNoTotalComes() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"rows\":[{\"id\":1},null,{\"id\":3}]}}"));
        final Object[] got = new Object[2];

        RequestManagers.get(activity).addIndexedRequest(new ListRequest(), new IndexedCallback<List<Item>>() {
            @Override public void onSuccess(List<Item> items, int total) { got[0] = items.size(); got[1] = total; }
            @Override public void onError(ResultStatus status) { got[0] = status.getMessage(); }
        }).start();
        await(got, 0);

        assertEquals(2, got[0]);
        assertEquals(2, got[1]);
        assertEquals("/api/items", server.takeRequest().getPath());
    }

    @Test
    public void aRequestSendsItsFieldsButNotTheLayersAsyncFlag() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"rows\":[]}}"));

        RequestManagers.get(activity).addIndexedRequest(new ListRequest(), new IndexedCallback<List<Item>>() {
            @Override public void onSuccess(List<Item> items, int total) { }
            @Override public void onError(ResultStatus status) { }
        }).start();

        RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
        assertFalse(new JSONObject(sent.getBody().readUtf8()).has("async"));
    }

    @Test
    public void aPlainPostIsAFormWithItsQueryEncoded() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"rows\":[]}}"));
        ListRequest request = new ListRequest();
        request.json = false;
        request.query.put("q", "瓷砖 a&b=c");

        RequestManagers.get(activity).addIndexedRequest(request, new IndexedCallback<List<Item>>() {
            @Override public void onSuccess(List<Item> items, int total) { }
            @Override public void onError(ResultStatus status) { }
        }).start();

        RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("瓷砖 a&b=c", sent.getRequestUrl().queryParameter("q"));
        assertTrue(sent.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
    }

    private static void await(Object[] slots, int index) throws InterruptedException {
        for (int i = 0; i < 100 && slots[index] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
