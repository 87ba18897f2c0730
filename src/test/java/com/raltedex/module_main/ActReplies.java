package com.raltedex.module_main;

import com.raltedex.live.module.LiveServer;
import com.sd.lib.utils.encrypt.FAESUtil;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The local app server answering by the request's "ctl/act", for screens that send several
 * requests at once (a page's lists, its user info): acts it has no answer for get status 0.
 */
public class ActReplies extends Dispatcher
{
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    /** "ctl/act" of each request, in the order they came. */
    public final List<String> asked = new CopyOnWriteArrayList<>();
    /** The decrypted parameters (requestData) of each request, in the same order. */
    public final List<JSONObject> data = new CopyOnWriteArrayList<>();

    public static ActReplies on(LiveServer live)
    {
        final ActReplies replies = new ActReplies();
        live.server.setDispatcher(replies);
        return replies;
    }

    /** The decrypted parameters of the first request to ctlAct. */
    public JSONObject dataOf(String ctlAct)
    {
        final int index = asked.indexOf(ctlAct);
        if (index < 0)
        {
            throw new AssertionError("no request to " + ctlAct + " in " + asked);
        }
        return data.get(index);
    }

    public ActReplies answer(String ctlAct, String json)
    {
        answers.put(ctlAct, json);
        return this;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) throws InterruptedException
    {
        String ctl = "";
        String act = "";
        String requestData = null;
        for (String pair : request.getBody().readUtf8().split("&"))
        {
            final String[] kv = pair.split("=", 2);
            try
            {
                if (kv[0].equals("ctl")) ctl = URLDecoder.decode(kv[1], "UTF-8");
                if (kv[0].equals("act")) act = URLDecoder.decode(kv[1], "UTF-8");
                if (kv[0].equals("requestData")) requestData = FAESUtil.decrypt(URLDecoder.decode(kv[1], "UTF-8"), LiveServer.KEY);
            } catch (java.io.UnsupportedEncodingException e)
            {
                throw new AssertionError(e);
            }
        }
        try
        {
            data.add(new JSONObject(requestData != null ? requestData : "{}"));
        } catch (org.json.JSONException e)
        {
            throw new AssertionError(e);
        }
        asked.add(ctl + "/" + act);
        final String json = answers.getOrDefault(ctl + "/" + act, "{\"status\":0}");
        return new MockResponse().setBody("{\"output\":\"" + FAESUtil.encrypt(json, LiveServer.KEY) + "\"}");
    }
}
