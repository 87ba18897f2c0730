/*
 * Response body wrapper that counts bytes as the body is read and reports a whole-number
 * percentage to the listener registered for its url. The listener is looked up once, at
 * construction, so it must be registered before the response arrives. Reports go out only when the
 * percentage changes, and they stop once the download completes.
 */
package com.lorvelia.supreme.sdk.imageloader.progress;

import android.util.Log;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    
    
    private static final String TAG = "TSDKImageLoader";
    private ResponseBody responseBody;
    private BufferedSource bufferedSource;
    private WeakReference<ProgressListener> listener;


    public ProgressResponseBody(String url, ResponseBody responseBody) {
        this.responseBody = responseBody;
        listener = ProgressInterceptor.listeners.get(url);
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Wrapped once and cached, so every caller reads through the same counting source and its
        // running totals.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private class ProgressSource extends ForwardingSource {

        long totalBytes = 0;

        ProgressSource(Source delegate) {
            super(delegate);
        }

        int lastPercent;
        @Override public long read(Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            if (ProgressResponseBody.this.listener != null) {
                long contentLength = responseBody.contentLength();
                // At end of stream (-1) the total is set to contentLength when it is known, and the
                // last report is 100.
                totalBytes = (bytesRead != -1 ? totalBytes + bytesRead : (contentLength < 0 ? totalBytes : contentLength));
                // With a known length of 2000 bytes, four 500-byte reads give 25, 50, 75 and 100.
                // With an unknown length each read gives 0, which equals the initial lastPercent
                // and so is never sent; then 100 is sent at end of stream.
                int percent = contentLength < 0 ? (bytesRead == -1 ? 100 : 0) : (int) (100f * totalBytes / contentLength);

                Log.d(TAG, "download progress is " + percent);
                if (ProgressResponseBody.this.listener != null && ProgressResponseBody.this.listener.get() != null && percent != lastPercent) {
                    ProgressResponseBody.this.listener.get().onProgress(percent);
                }

                // Dropping the listener after completion keeps the end-of-stream read from
                // reporting again.
                if (ProgressResponseBody.this.listener != null && (totalBytes == contentLength || bytesRead == -1)) {
                    ProgressResponseBody.this.listener = null;
                }

                lastPercent = percent;
            }

            return bytesRead;
        }
    }
}
