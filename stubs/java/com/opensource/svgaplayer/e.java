// Stand-in for SVGAPlayer under its shrunk name (e = SVGADrawable).
package com.opensource.svgaplayer;

public class e extends SVGADrawable {
    public e(j videoItem) {
        super(videoItem);
    }
}
