package com.lorvelia.tubusiness.channel;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.easefun.polyvrtmp.activity.LiveProvider;
import com.lorvelia.tubusiness.web.TBCommonWebActivity;

/**
 * What the live screens ask of the app (route /route/live/provider): the live agreement, shown in
 * the app's web page.
 */
@Route(path = "/route/live/provider")
public class LiveProviderImpl implements LiveProvider {
    static final String PROTOCOL_URL = "https://mapp.app.example/about/artical/detail/36";
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void gotoProtocol() {
        Intent intent = new Intent(context, TBCommonWebActivity.class);
        intent.putExtra("url", PROTOCOL_URL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void openProtocol() {
        gotoProtocol();
    }
}
