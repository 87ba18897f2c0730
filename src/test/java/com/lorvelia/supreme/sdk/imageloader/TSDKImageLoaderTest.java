package com.lorvelia.supreme.sdk.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.lorvelia.contact.R;
import com.lorvelia.supreme.sdk.imageloader.callback.AbstractCallback;
import com.lorvelia.supreme.sdk.imageloader.callback.BitmapCallback;
import com.lorvelia.supreme.sdk.imageloader.target.BitmapTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A load through the option builder that the T screens use runs on the shared Glide engine: the
 * target gets the decoded image, and a file that isn't there reaches the listener's onError.
 */
@RunWith(RobolectricTestRunner.class)
public class TSDKImageLoaderTest {

    @Test
    public void aLocalImageReachesTheTargetAlsoBesideAPlaceholderAndAMissingOneTheErrorCallback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File image = new File(context.getCacheDir(), "cover.png");
        Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        final Object[] got = new Object[3];

        TSDKImageLoader.with(context).load(image).into(new BitmapTarget() {
            @Override
            public void onResourceReady(Bitmap resource) {
                got[0] = resource;
            }
        });
        TSDKImageLoader.with(context).load(new File(context.getCacheDir(), "none.png")).loaderListener(new BitmapCallback() {
            @Override
            public void onSuccess(Bitmap resource) {
                got[1] = "success";
            }

            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onError(String errorMsg) {
                got[1] = "error";
            }
        }).into(new BitmapTarget() {
            @Override
            public void onResourceReady(Bitmap resource) {
            }
        });
        ImageLoader.with(context).load(image).setPlaceholderId(R.drawable.icon_head_photo_default).into(new BitmapTarget() {
            @Override
            public void onResourceReady(Bitmap resource) {
                got[2] = resource;
            }
        });
        for (int i = 0; i < 200 && (got[0] == null || got[1] == null || got[2] == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(got[0]);
        assertEquals(40, ((Bitmap) got[0]).getWidth());
        assertEquals("error", got[1]);
        assertEquals(30, ((Bitmap) got[2]).getHeight());
    }

    @Test
    public void aLoadWithAnErrorImageStillShowsItsPlaceholderWhileLoading() {
        Context context = RuntimeEnvironment.getApplication();
        Drawable placeholder = ContextCompat.getDrawable(context, R.drawable.icon_head_photo_default);
        ImageView avatar = new ImageView(context);

        TSDKImageLoader.with(context).load(new File(context.getCacheDir(), "avatar.png"))
                .placeholder(placeholder)
                .error(R.drawable.icon_org)
                .into(avatar);

        assertSame(placeholder, avatar.getDrawable());
    }

    @Test
    public void anAbstractCallbackHearsFinishOnlyAfterTheLoadHasFailed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> events = new ArrayList<>();

        ImageLoader.with(context).load(new File(context.getCacheDir(), "gone.png")).setOverrideSizePx(40, 40).listener(new AbstractCallback() {
            @Override
            public void onError(String errorMsg) {
                events.add("error");
            }

            @Override
            public void onLoad() {
                events.add("load");
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        }).into(new ImageView(context));
        for (int i = 0; i < 200 && events.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Arrays.asList("error", "finish"), events);
    }
}
