package com.sd.lib.http.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * Cookies by server, kept in memory and written to the app's preferences, so they outlive the
 * process. Expired cookies are dropped.
 */
public class SerializableCookieStore
{
    private static final String SP_NAME = "http_cookie_store";
    private final SharedPreferences mPreferences;
    private final CookieStore mStore = new CookieManager().getCookieStore();

    public SerializableCookieStore(Context context)
    {
        mPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        load();
    }

    public synchronized void add(URI uri, List<HttpCookie> cookies)
    {
        if (uri == null || cookies == null)
            return;
        for (HttpCookie cookie : cookies)
            mStore.add(uri, cookie);
        save(uri);
    }

    public synchronized List<HttpCookie> get(URI uri)
    {
        return mStore.get(uri);
    }

    public synchronized void removeAll()
    {
        mStore.removeAll();
        mPreferences.edit().clear().apply();
    }

    private void save(URI uri)
    {
        final JSONArray array = new JSONArray();
        try
        {
            for (HttpCookie cookie : mStore.get(uri))
            {
                array.put(new JSONObject()
                        .put("name", cookie.getName())
                        .put("value", cookie.getValue())
                        .put("domain", cookie.getDomain())
                        .put("path", cookie.getPath())
                        .put("maxAge", cookie.getMaxAge()));
            }
        } catch (JSONException e)
        {
            return;
        }
        mPreferences.edit().putString(hostKey(uri), array.toString()).apply();
    }

    private void load()
    {
        for (String key : mPreferences.getAll().keySet())
        {
            try
            {
                final URI uri = new URI(key);
                final JSONArray array = new JSONArray(mPreferences.getString(key, "[]"));
                for (int index = 0; index < array.length(); index++)
                {
                    final JSONObject item = array.getJSONObject(index);
                    final HttpCookie cookie = new HttpCookie(item.getString("name"), item.getString("value"));
                    cookie.setDomain(item.optString("domain", null));
                    cookie.setPath(item.optString("path", null));
                    cookie.setMaxAge(item.optLong("maxAge", -1));
                    if (!cookie.hasExpired())
                        mStore.add(uri, cookie);
                }
            } catch (Exception e)
            {
                mPreferences.edit().remove(key).apply();
            }
        }
    }

    private static String hostKey(URI uri)
    {
        return uri.getScheme() + "://" + uri.getHost();
    }
}
