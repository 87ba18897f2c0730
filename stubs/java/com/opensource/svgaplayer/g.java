// Stand-in for SVGAPlayer under its shrunk names (g = SVGAParser, g.c = its ParseCompletion:
// a(j) complete, a() error).
package com.opensource.svgaplayer;

import android.content.Context;

import java.net.URL;

public class g extends SVGAParser {
    public interface c {
        void a(j videoItem);

        void a();
    }

    public g(Context context) {
        super(context);
    }

    public void a(URL url, final c completion) {
        decodeFromURL(url, new ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                completion.a((j) videoItem);
            }

            @Override
            public void onError() {
                completion.a();
            }
        });
    }

    @Override
    SVGAVideoEntity newEntity(byte[] data) {
        return new j(data);
    }
}
