/*
 * Abstract transport that dispatches a NetRequest to upload, GET, POST or download handlers,
 * leaving the actual I/O, timeouts and cancellation to subclasses.
 */
package com.lorvelia.supreme.sdk.net;

import java.io.IOException;
import java.util.UUID;

public abstract class RequestExecutor {

    public abstract long connectTimeout();

    public abstract long readTimeout();

    public abstract long writeTimeout();

    public String execute(NetRequest request) throws IOException {
        // Media type is checked before method: a PNG or octet-stream request is always uploaded,
        // even if its method is GET or DOWNLOAD.
        if (request.getMediaType() == MediaType2.PNG ||
                request.getMediaType() == MediaType2.OCTET_STREAM) {
            return doUpload(request);
        }
        if (request.getMethod() == ReqType.GET) {
            return doGet(request);
        } else if (request.getMethod() == ReqType.POST) {
            return doPost(request);
        } else if (request.getMethod() == ReqType.DOWNLOAD) {
            doDownload(request);
            // A download returns no body, so the listener's tag, or an empty string without a
            // listener, becomes the result.
            return request.getListener() != null ? request.getListener().tag : "";
        } else {
            // 默认get请求
            return doGet(request);
        }
    }

    /**
     * 取消对应id的网络任务
     *
     * @param id 请求id
     */
    public abstract void cancel(UUID id);

    public abstract String doGet(NetRequest request) throws IOException;

    public abstract String doPost(NetRequest request) throws IOException;

    public abstract String doUpload(NetRequest request) throws IOException;

    public abstract void doDownload(NetRequest request) throws IOException;

}
