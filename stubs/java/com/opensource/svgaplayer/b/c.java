// Stand-in for SVGAPlayer under its shrunk name (b.c = utils.SVGARect): c() width, d() height.
package com.opensource.svgaplayer.b;

import com.opensource.svgaplayer.utils.SVGARect;

public class c extends SVGARect {
    public c(double width, double height) {
        super(width, height);
    }

    public double c() {
        return getWidth();
    }

    public double d() {
        return getHeight();
    }
}
