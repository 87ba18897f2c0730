package com.lorvelia.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvelia.contact.LocalApi;
import com.lorvelia.contact.request.BaseRequest;
import com.lorvelia.im.connect.ConnectionManager;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.impl.TCacheDataSource.TSharedPreType;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.RongIMClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the IM tests share: the app's servers (a local one), signing a user in, letting the work
 * settle, reading the screens.
 */
abstract class ImTestSupport {
    protected LocalApi api;

    @Before
    public void startServer() throws Exception {
        api = new LocalApi();
        BaseRequest.init(7, "ticket", "dsp-app");
    }

    @After
    public void stopServer() throws Exception {
        RongIMClient.getInstance().disconnect();
        api.shutdown();
    }

    /** Signs the account in as the IM user of the same id, through the app's own connection. */
    static void signIn(String user) throws InterruptedException {
        ImRepositoryImpl.getInstance().putCache(TSharedPreType.ACCOUNT_ID, "7");
        ImRepositoryImpl.getInstance().putCache(TSharedPreType.ACCOUNT_TICKET, "ticket");
        ImRepositoryImpl.getInstance().putCache(TSharedPreType.RONG_TOKEN, user);
        ImRepositoryImpl.getInstance().putCache(TSharedPreType.RONG_UID, user);
        ConnectionManager.getInstance().reset();
        ConnectionManager.getInstance().connect();
        settle();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(40);
        }
    }

    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The activity that the app started last, of the given type, brought up from its intent. */
    static <T extends Activity> T started(Class<T> type) throws InterruptedException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent.getComponent() == null) {
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }
}
