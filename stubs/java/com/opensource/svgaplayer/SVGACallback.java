// Stand-in for SVGAPlayer (JitPack only): told what an SVGAImageView's animation does.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
