package com.lorvelia.supreme.sdk.net;

import java.io.IOException;
import java.util.UUID;

/**
 * The HTTP client of TSDKHttpEngine: sends a Request and gives back the body text.
 */
public abstract class AbstractHttpClient {

    public abstract long getConnectTimeout();

    public abstract long getReadTimeout();

    public abstract long getWriteTimeout();

    /**
     * FILE and IMAGE bodies are uploads, whatever the method; then GET, POST or DOWNLOAD (which
     * gives back the target path).
     */
    public String execute(Request request) throws IOException {
        if (request.getMediaType() == PostMediaType.FILE || request.getMediaType() == PostMediaType.IMAGE) {
            return doUpload(request);
        }
        if (request.getReqType() == ReqType.POST) {
            return doPost(request);
        } else if (request.getReqType() == ReqType.DOWNLOAD) {
            doDownLoad(request);
            return request.getDownLoadListener() != null ? request.getDownLoadListener().filePath : "";
        }
        return doGet(request);
    }

    public abstract String doGet(Request request) throws IOException;

    public abstract String doPost(Request request) throws IOException;

    public abstract String doUpload(Request request) throws IOException;

    public abstract void doDownLoad(Request request) throws IOException;

    public abstract void cancelRequest(UUID uuid);
}
