// Stand-in for the short-video upload to Tencent's VOD cloud (which can't be had here): the
// request, listener and result types that VideoUploader uses.
package com.raltedex.live.module.smv.publish.upload;

public class UploadTypes {
    /** The signature is empty. */
    public static final int ERROR_SIGNATURE = -1;
    /** The video file can't be read. */
    public static final int ERROR_FILE = -2;

    public static class UploadRequest {
        /** The upload signature. */
        public String coverPath;
        public String videoPath;
        /** The cover image file. */
        public String thumbPath;
    }

    public static class UploadResult {
        public int code;
        public String message;
        /** The id of the stored video. */
        public String videoUrl;
        /** The address of the stored video. */
        public String url;
        /** The address of the stored cover. */
        public String coverUrl;
    }

    public interface UploadListener {
        void onProgress(long current, long total);

        void onResult(UploadResult result);
    }

    public static String getErrorMessage(int code, String message) {
        return "upload failed (" + code + ")" + (message == null ? "" : ": " + message);
    }
}
