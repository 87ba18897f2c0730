package com.lorvelia.tubusiness.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imkit.tools.RongWebviewActivity;

/**
 * Where this app takes a tapped message card (route /imInteraction/project/provider): the page
 * that the card's JSON names under "url", in the IM kit's web page.
 */
public class TBTapMessageRouteProvider implements com.lorvelia.im.repository.provider.TMsgRouteProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void route(Context context, int action, String data) {
        String url;
        try {
            url = new JSONObject(data).optString("url");
        } catch (JSONException | NullPointerException e) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, RongWebviewActivity.class).putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
