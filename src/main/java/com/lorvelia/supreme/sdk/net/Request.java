package com.lorvelia.supreme.sdk.net;

import com.lorvelia.supreme.sdk.net.factory.RequestFactory;

import java.io.File;
import java.util.Map;
import java.util.UUID;

/**
 * What an AbstractHttpClient sends for an AbstractReqParams: the URL with the query (built as
 * RequestFactory builds it), the packed body params (POST only), files, headers and body type.
 */
public class Request {

    private final UUID reqId;
    private final ReqType reqType;
    private final String reqUrl;
    private final Map<String, Object> reqParams;
    private final Map<String, File> reqFiles;
    private final Map<String, String> headers;
    private final PostMediaType mediaType;
    private final DownLoadListener downLoadListener;

    public Request(AbstractReqParams params) {
        RequestFactory factory = RequestFactory.getInstance();
        reqId = params.getRequestId();
        reqType = params.getReqType();
        reqUrl = factory.buildUrl(params);
        reqParams = factory.buildParams(params);
        reqFiles = params.getFileParams();
        headers = params.getHeaders();
        mediaType = params.getPostMediaType();
        downLoadListener = params.getDownLoadListener();
    }

    public UUID getReqId() {
        return reqId;
    }

    public ReqType getReqType() {
        return reqType;
    }

    public String getReqUrl() {
        return reqUrl;
    }

    public Map<String, Object> getReqParams() {
        return reqParams;
    }

    public Map<String, File> getReqFiles() {
        return reqFiles;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public PostMediaType getMediaType() {
        return mediaType;
    }

    public DownLoadListener getDownLoadListener() {
        return downLoadListener;
    }

    /**
     * 下载状态监听: the file is written to filePath; the callbacks run on the main thread.
     */
    public static abstract class DownLoadListener {

        public final String filePath;

        public DownLoadListener(String filePath) {
            this.filePath = filePath;
        }

        public abstract void start();

        public abstract void loading(float progress);

        public abstract void complete(File file);

        public void error(String error) {
        }
    }
}
