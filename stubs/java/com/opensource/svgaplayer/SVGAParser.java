// Stand-in for SVGAPlayer (JitPack only): loads an animation file from a URL on a worker thread and
// reports the loaded file, or the failure, on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(final URL url, final ParseCompletion completion) {
        new Thread(() -> {
            byte[] data = load(url);
            main.post(() -> {
                if (data == null) completion.onError(); else completion.onComplete(new SVGAVideoEntity(data));
            });
        }, "svga-parser").start();
    }

    private static byte[] load(URL url) {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
