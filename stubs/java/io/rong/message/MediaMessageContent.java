// Stand-in for the RongCloud IM library's media message base (io.rong.message): a body that carries
// a local file.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;

    protected MediaMessageContent() {
    }

    public MediaMessageContent(byte[] data) {
        super(data);
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }
}
