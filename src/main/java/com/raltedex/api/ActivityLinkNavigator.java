package com.raltedex.api;

import android.app.Activity;

import com.sd.lib.e.c;

public interface ActivityLinkNavigator extends c {
    ActivityLinkNavigator api = new c.b().a(ActivityLinkNavigator.class);

    void openLink(Activity activity, String url);
}
