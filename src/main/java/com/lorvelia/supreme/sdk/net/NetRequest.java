/*
 * Plain holder for one outgoing call: id, method, URL, parameter, file and header maps, media type
 * and download listener. Instances are only filled by RequestBuilder.build, which copies the
 * builder's references as they are, so the maps are shared with whoever passed them in and any
 * field never set stays null. DownloadListener2 carries the tag that RequestExecutor returns for
 * download requests.
 */
package com.lorvelia.supreme.sdk.net;

import java.io.File;
import java.util.Map;
import java.util.UUID;

/**
 * 网络请求
 */
public class NetRequest {

    private UUID id;
    private ReqType method;
    private String url;
    private Map<String, Object> params;
    private Map<String, File> files;
    private Map<String, String> headers;
    private MediaType2 mediaType;
    /**
     * Read by RequestExecutor.execute for the tag of a DOWNLOAD request; a null listener there
     * yields an empty string.
     */
    private DownloadListener2 listener;


    public UUID getId() {
        return id;
    }

    public ReqType getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Map<String, File> getFiles() {
        return files;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public MediaType2 getMediaType() {
        return mediaType;
    }

    public DownloadListener2 getListener() {
        return listener;
    }

    /**
     * Setters return the builder for chaining; one builder may build several requests, which then
     * share the same map objects.
     */
    public static class RequestBuilder {

        private UUID id;
        private ReqType method;
        private String url;
        private Map<String, Object> params;
        private Map<String, File> files;
        private Map<String, String> headers;
        private MediaType2 mediaType;
        private DownloadListener2 listener;

        public RequestBuilder setId(UUID id) {
            this.id = id;
            return this;
        }

        public RequestBuilder setMethod(ReqType method) {
            this.method = method;
            return this;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public RequestBuilder setFiles(Map<String, File> files) {
            this.files = files;
            return this;
        }

        public RequestBuilder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public RequestBuilder setMediaType(MediaType2 mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public RequestBuilder setListener(DownloadListener2 listener) {
            this.listener = listener;
            return this;
        }

        /**
         * No field is checked; a request built with nothing set has every field null.
         */
        public NetRequest build() {
            NetRequest request = new NetRequest();
            request.id = this.id;
            request.method = this.method;
            request.url = this.url;
            request.params = this.params;
            request.files = this.files;
            request.mediaType = this.mediaType;
            request.headers = this.headers;
            request.listener = this.listener;
            return request;
        }
    }

    /**
     * 下载状态监听
     */
    public static abstract class DownloadListener2 {

        /**
         * Public and mutable; RequestExecutor.execute returns it as the result of a DOWNLOAD
         * request.
         */
        public String tag;

        public DownloadListener2(String tag) {
            this.tag = tag;
        }

        /**
         * 下载开始
         */
        public abstract void onStart();

        /**
         * 下载进度
         *
         * @param progress 下载进度
         */
        public abstract void onProgress(float progress);

        /**
         * 下载完成
         *
         * @param file 下载的文件
         */
        public abstract void onComplete(File file);

        /**
         * 下载错误
         *
         * @param err 错误信息
         */
        public void onError(String err) {

        }
    }
}
