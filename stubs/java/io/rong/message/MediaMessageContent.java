// Stand-in for the RongCloud IM library's media message base (io.rong.message): a body that carries
// a local file.
package io.rong.message;

import android.net.Uri;

public abstract class MediaMessageContent extends JsonMessageContent {
    private Uri localPath;

    MediaMessageContent() {
    }

    MediaMessageContent(byte[] data) {
        super(data);
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }
}
