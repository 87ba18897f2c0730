// Stand-in for SVGAPlayer (JitPack only): a loaded animation file. Its frames are not decoded (the
// player is a renderer), so its canvas size is unknown (0 x 0).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public com.opensource.svgaplayer.utils.SVGARect getVideoSize() {
        return new com.opensource.svgaplayer.utils.SVGARect(0, 0);
    }
}
