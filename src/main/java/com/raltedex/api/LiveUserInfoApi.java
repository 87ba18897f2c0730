package com.raltedex.api;

import com.raltedex.live.dialog.LiveUserInfoDialog;
import com.sd.lib.e.c;

public interface LiveUserInfoApi extends c {
    LiveUserInfoApi api = new c.b().a(LiveUserInfoApi.class);

    void showUserInfoDialog(String userId, int type, LiveUserInfoDialog.Callback callback);
}
