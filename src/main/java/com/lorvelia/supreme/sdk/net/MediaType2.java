/*
 * Fixed set of four MIME type strings; the private constructor means only these constants exist,
 * which lets RequestExecutor compare them with ==. equals compares the strings and toString
 * returns them.
 */
package com.lorvelia.supreme.sdk.net;

public class MediaType2 {

    public static final MediaType2 JSON = new MediaType2("application/json; charset=utf-8");
    public static final MediaType2 FORM_URLENCODED = new MediaType2("application/x-www-form-urlencoded");
    public static final MediaType2 PNG = new MediaType2("image/png");
    public static final MediaType2 OCTET_STREAM = new MediaType2("application/octet-stream");

    private String mimeType;

    private MediaType2(String type) {
        this.mimeType = type;
    }

    @Override
    public String toString() {
        return mimeType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MediaType2) {
            return mimeType.equals(((MediaType2) obj).mimeType);
        }
        return false;
    }
}
