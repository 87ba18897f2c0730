package com.duanqu.transcode;

import java.io.IOException;

/*
 * Stand-in for the video SDK's native media parser: a(path) reads the file's MP4 header
 * (Mp4File), a(key) gives a value as text: 3 duration (milliseconds), 5 bit rate, 6 width,
 * 7 height, 11 key-frame interval (unknown here: 0), 13 frame rate, 14 rotation; "0" for a key it
 * doesn't know, null after a failed a(path).
 */
public class NativeParser {

    private Mp4File info;

    /** @return 0, or -1 when the file can't be read as MP4 */
    public int a(String path) {
        try {
            info = Mp4File.read(path);
            return 0;
        } catch (IOException e) {
            info = null;
            return -1;
        }
    }

    public String a(int key) {
        if (info == null) return null;
        switch (key) {
            case 3:
                return String.valueOf(info.durationUs / 1000);
            case 5:
                return String.valueOf(info.size * 8 * 1_000_000L / info.durationUs);
            case 6:
                return String.valueOf(info.width);
            case 7:
                return String.valueOf(info.height);
            case 13:
                return String.valueOf(info.videoSamples * 1_000_000f / info.durationUs);
            case 14:
                return String.valueOf(info.rotation);
            default:
                return "0";
        }
    }

    /** Releases the parsed file. */
    public void b() {
        info = null;
    }

    /** Disposes the parser. */
    public void a() {
        info = null;
    }
}
