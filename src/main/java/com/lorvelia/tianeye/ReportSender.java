/*
 * Declares the reporting contract: send delivers one serialised batch and reports whether it
 * succeeded, and isUploadAllowed decides whether a batch may be uploaded at all. It also holds
 * GzipInterceptor, an OkHttp interceptor that compresses request bodies with gzip.
 */
package com.lorvelia.tianeye;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public interface ReportSender {

    boolean send(String event);

    /**
     * 此次上报是否允许上报
     *
     * @param event 当前上报数据
     * @return 不允许则放弃
     */
    boolean isUploadAllowed(String event);

    class GzipInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // Requests without a body, or already carrying a Content-Encoding header, pass
            // unchanged, so a body is never compressed twice.
            if (originalRequest.body() == null
                    || originalRequest.header("Content-Encoding") != null) {
                return chain.proceed(originalRequest);
            }

            // Keeps the method and swaps in a body that compresses while it is written.
            Request compressedRequest = originalRequest.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(originalRequest.method(), gzipBody(originalRequest.body()))
                    .build();
            return chain.proceed(compressedRequest);
        }

        private RequestBody gzipBody(final RequestBody body) {
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return body.contentType();
                }

                @Override
                public long contentLength() {
                    // With a length of -1 OkHttp sends the body with chunked transfer encoding.
                    return -1; // We don't know the compressed length in advance!
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                    body.writeTo(gzipSink);
                    // Closing the gzip sink writes the gzip trailer, and without it the server
                    // would receive a truncated stream.
                    gzipSink.close();
                }
            };
        }
    }

}
