package com.raltedex.module_small_video.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.e.UserCache;
import com.sd.lib.utils.encrypt.FAESUtil;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The live server of LiveServer, answering each request by what it asks (its act, and its
 * decrypted data under "data.*"), since requests that a screen sends together reach it in any
 * order. A request that the answers leave out gets {"status":0}.
 */
final class ServerAnswers extends Dispatcher
{
    final List<Map<String, String>> asked = new CopyOnWriteArrayList<>();
    private final Function<Map<String, String>, String> answers;

    private ServerAnswers(Function<Map<String, String>, String> answers)
    {
        this.answers = answers;
    }

    static ServerAnswers install(LiveServer live, Function<Map<String, String>, String> answers)
    {
        final ServerAnswers dispatcher = new ServerAnswers(answers);
        live.server.setDispatcher(dispatcher);
        return dispatcher;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request)
    {
        try
        {
            final Map<String, String> params = new HashMap<>();
            for (String pair : request.getBody().readUtf8().split("&"))
            {
                final String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            if (params.get("requestData") != null)
            {
                final JSONObject data = new JSONObject(FAESUtil.decrypt(params.get("requestData"), LiveServer.KEY));
                for (Iterator<String> it = data.keys(); it.hasNext(); )
                {
                    final String key = it.next();
                    params.put("data." + key, data.get(key).toString());
                }
            }
            asked.add(params);
            final String answer = answers.apply(params);
            return new MockResponse().setBody("{\"output\":\"" + FAESUtil.encrypt(answer == null ? "{\"status\":0}" : answer, LiveServer.KEY) + "\"}");
        } catch (Exception e)
        {
            throw new AssertionError(e);
        }
    }

    /** Signs the user in, as the login keeps the user for the live modules. */
    static void signIn(String userId)
    {
        final UserModel user = new UserModel();
        user.setUser_id(userId);
        UserCache.saveUser(user);
    }

    /** The texts that the screen shows, once laid out on a phone-sized window. */
    static String shown(Activity activity)
    {
        final View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return texts(root);
    }

    private static String texts(View view)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        if (view instanceof TextView)
        {
            sb.append(((TextView) view).getText()).append('\n');
        }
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
