// Stand-in for the uCrop library under the shrunk names that the code calls (c_2 = UCrop,
// c_2.a = UCrop.Options): hands on to UCrop.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public class c_2 {
    private final UCrop crop;

    private c_2(UCrop crop) {
        this.crop = crop;
    }

    public static c_2 a(Uri source, Uri destination) {
        return new c_2(UCrop.of(source, destination));
    }

    public c_2 a(float x, float y) {
        crop.withAspectRatio(x, y);
        return this;
    }

    public c_2 a(a options) {
        crop.withOptions(options);
        return this;
    }

    public void b(Activity activity, int requestCode) {
        crop.start(activity, requestCode);
    }

    public static Uri a(Intent result) {
        return UCrop.getOutput(result);
    }

    public static Throwable e(Intent result) {
        return UCrop.getError(result);
    }

    public static class a extends UCrop.Options {
        public void a(Bitmap.CompressFormat format) {
            setCompressionFormat(format);
        }

        public void b(String title) {
            setToolbarTitle(title);
        }

        public void l(boolean hide) {
            setHideBottomControls(hide);
        }

        public void m(int color) {
            setToolbarColor(color);
        }

        public void n(int color) {
            setStatusBarColor(color);
        }

        public void o(int color) {
            setActiveWidgetColor(color);
        }

        public void q(int color) {
            setToolbarWidgetColor(color);
        }
    }
}
