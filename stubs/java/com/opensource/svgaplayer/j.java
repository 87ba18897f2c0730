// Stand-in for SVGAPlayer under its shrunk name (j = SVGAVideoEntity): b() is the canvas size.
package com.opensource.svgaplayer;

public class j extends SVGAVideoEntity {
    public j(byte[] data) {
        super(data);
    }

    public com.opensource.svgaplayer.b.c b() {
        return (com.opensource.svgaplayer.b.c) getVideoSize();
    }
}
