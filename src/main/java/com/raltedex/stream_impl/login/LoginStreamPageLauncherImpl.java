/*
 * Opens the privacy agreement page. It reads the privacy link from the stored InitActModel and
 * starts AppWebViewActivity with it. When there is no init data or the link is empty, it returns
 * without opening anything.
 */
package com.raltedex.stream_impl.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.raltedex.live.module.login.stream.LoginStreamPageLauncher;
import com.raltedex.module_common.activity.AppWebViewActivity;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_init.model.InitActModel;
import com.sd.lib.stream.FStream;

public class LoginStreamPageLauncherImpl implements LoginStreamPageLauncher {

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClazz) {
        return null;
    }

    @Override
    public void loginOpenAgreement(Activity activity) {
        InitActModel data = InitActModelDao.query();
        if (data == null) {
            return;
        }

        // Both the null model and the empty link return quietly, so the caller gets no signal that
        // nothing opened.
        String url = data.getPrivacy_link();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The activity serves both as the intent's context and as the launcher, so it must be
        // non-null.
        Intent intent = new Intent(activity, AppWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("extra_is_scale_to_show_all", false);
        activity.startActivity(intent);
    }
}
