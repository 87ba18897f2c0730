/*
 * Checks URLs by host and rebuilds them with shared public query parameters.
 * updatePublicParams2Url reads the URL's existing query and drops identity keys. It then merges in
 * the common parameters from the live-room stream and room fields from LiveInfo, and removes
 * device-related keys. Finally it reassembles the base URL, the query and the fragment. The two
 * host checks are independent of it and of each other.
 */
package com.raltedex.live.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.to8to.stream.ILiveRoomStream;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class TWebUtil {
    /**
     * Stripped from the incoming query before the common parameters are merged, so any value for
     * these keys can only come from getCommonParams.
     */
    static String TO8TO_TOKEN = "to8to_token";
    static String ACCOUNTID = "accountId";
    public static String UID = "uid";

    public static boolean isTo8toUrl(String url){
        if (TextUtils.isEmpty(url)){
            return false;
        }
        // Matches substrings of the whole URL, not just the host, so a path or query that contains
        // one of these names also counts; the live subdomain is excluded.
        return (url.contains("homedeco.example") && !url.contains("live.homedeco.example"))
                || url.contains("designbase.example")
                || url.contains("duiba.com");
    }

    public static boolean isNeedParams(String url) {

        // A flashapi URL that already carries appostype=1 is rejected before any host parsing.
        if (url.contains("flashapi") && url.contains("&appostype=1")) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        // Accepts the exact host or any subdomain of either base, compared on the lower-cased
        // host, so letter case in the URL does not matter.
        if (host.equals("homedeco.example") || host.endsWith(".homedeco.example")
                || host.equals("designbase.example") || host.endsWith(".designbase.example")) {
            return true;
        }
        return false;
    }/** 追加特定的参数到url中 */


    public static String updatePublicParams2Url(String url) {
        Uri uri = Uri.parse(url);
        Set<String> queryParameters = uri.getQueryParameterNames();
        Map<String, String> publicParams = ILiveRoomStream.DEFAULT.getCommonParams();
        Map<String, String> keymap = new LinkedHashMap<>();
        // When Uri reports no query names, URLParse's own parser is used instead. Otherwise each
        // value is decoded by getQueryParameter and re-encoded with Uri.encode.
        if (queryParameters == null || queryParameters.isEmpty()) {
            keymap = URLParse.getQueryParameters(url);
        } else {
            Iterator<String> iterator = queryParameters.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = uri.getQueryParameter(key);
                value = Uri.encode(value);
                keymap.put(key, value);
            }
        }
        keymap.remove(UID);
        keymap.remove(ACCOUNTID);
        keymap.remove(TO8TO_TOKEN);
        // LinkedHashMap keeps the original key order. A common parameter whose key is already
        // present overwrites the value but keeps its position; new keys go at the end.
        Iterator<Map.Entry<String, String>> iterator = publicParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String value = Uri.encode(entry.getValue());
            keymap.put(entry.getKey(), value);
        }

        keymap.put("pro_sourceid", "104");
        keymap.put("pro_s_sourceid", "101");
        // Room keys are added only while in a room whose room info is loaded.
        if (LiveInfo.get().getRoomId() > 0 && LiveInfo.get().getRoomInfo()!=null){
            keymap.put("live_type", String.valueOf(LiveInfo.get().getRoomInfo().getLive_in()));
            keymap.put("live_class",LiveInfo.get().getLiveClass());
            keymap.put("live_id", String.valueOf(LiveInfo.get().getRoomId()));
            keymap.put("author_type",LiveInfo.get().getAuthorType());
        }
        keymap.remove("deviceModel");
        keymap.remove("withweixin");
        keymap.remove("withalipay");
        keymap.remove("idfa");
        keymap.remove("apkPackageName");
        // The base is the text before the first '?' and, within that, before any '#'; e.g.
        // a/b?x=1#f gives a/b.
        String originurl = url.split("\\?")[0].split("#")[0];
        Iterator<Map.Entry<String, String>> iterator2 = keymap.entrySet().iterator();
        StringBuilder builder = new StringBuilder();
        boolean firstadd = true;
        while (iterator2.hasNext()) {
            Map.Entry<String, String> entry = iterator2.next();
            // Null entries are skipped without adding a separator, so the first written entry
            // still gets the '?'.
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }

            if (firstadd) {
                builder.append("?");
                firstadd = false;
            } else {
                builder.append("&");
            }
            builder.append(entry.getKey());

            // A key whose value fails URLParse.isVaildParams is written bare, with no '='.
            if (URLParse.isVaildParams(entry.getValue())) {
                builder.append("=");
                builder.append(entry.getValue());
            }
        }

        String newurl = originurl + builder.toString();
        //如果参数处理之后没有带上fragment，需要处理
        if (TextUtils.isEmpty(Uri.parse(newurl).getFragment()) && !TextUtils.isEmpty(uri.getEncodedFragment())) {
            newurl = newurl + "#" + uri.getEncodedFragment();
        }


        return newurl;
    }
}
