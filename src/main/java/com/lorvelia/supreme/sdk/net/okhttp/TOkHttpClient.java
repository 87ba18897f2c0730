/*
 * Sends HTTP requests through OkHttp: GET, POST (form or one serialized body) and multipart upload
 * block and return the body text, while download is enqueued and streams the body to a file,
 * reporting to a listener on the main thread. Each call is stored in a synchronized map under its
 * request id when created and removed when it ends, so cancelRequest can find and cancel it from
 * another thread. Headers from the Request become the call's headers. The constructor fixes
 * two-minute timeouts, sets an event listener factory and passes the interceptor list to a hooker
 * before building.
 */
package com.lorvelia.supreme.sdk.net.okhttp;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lorvelia.radar.module.okhttp.HttpEventListener;
import com.lorvelia.radar.module.okhttp.OKHttpHooker;
import com.lorvelia.supreme.sdk.net.AbstractHttpClient;
import com.lorvelia.supreme.sdk.net.PostMediaType;
import com.lorvelia.supreme.sdk.net.Request;

import com.lorvelia.supreme.sdk.net.util.Logger;
import com.lorvelia.supreme.sdk.net.util.Strings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TOkHttpClient extends AbstractHttpClient {

    /**
     * Directory under external storage; the constructor creates it if it is absent.
     */
    private static final String HTTP_CACHE_DIR = Environment.getExternalStorageDirectory() + File.separator
            + "supreme_net";

    private OkHttpClient mClient;
    /**
     * Synchronized because entries are added on calling threads and removed on OkHttp callback
     * threads and by cancelRequest.
     */
    private Map<UUID, Call> mCallMap;
    /**
     * Only doGet reads this flag, on each call; POST, upload and download ignore it.
     */
    private boolean cacheOnly;

    public TOkHttpClient() {
        mCallMap = Collections.synchronizedMap(new HashMap<UUID, Call>());

        File cacheFile = new File(HTTP_CACHE_DIR);
        if (!cacheFile.exists())
            cacheFile.mkdirs();

        // Timeouts come from the getters below, 120000 ms each.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(getReadTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(getWriteTimeout(), TimeUnit.MILLISECONDS)
                .eventListenerFactory(HttpEventListener.FACTORY);
        // The builder's interceptor list is handed over before build(), so whatever is added to it
        // becomes part of mClient.
        OKHttpHooker.injectionvar(builder.interceptors());
        mClient = builder.build();
    }

    /**
     * Replaces the client built in the constructor, with its timeouts, listener and interceptors;
     * calls created after this use the new client.
     */
    public void setClient(OkHttpClient client) {
        this.mClient = client;
    }

    public void setCacheOnly(boolean cacheOnly) {
        this.cacheOnly = cacheOnly;
    }

    @Override
    public long getConnectTimeout() {
        // 2 * 60 * 1000 = 120000 ms, two minutes; read and write use the same value.
        return 2 * 60 * 1000;
    }

    @Override
    public long getReadTimeout() {
        return 2 * 60 * 1000;
    }

    @Override
    public long getWriteTimeout() {
        return 2 * 60 * 1000;
    }

    @Override
    public String doGet(Request request) throws IOException {
        okhttp3.Request r;
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        if (cacheOnly) {
            // FORCE_CACHE tells OkHttp to answer only from its response cache and not to use the
            // network.
            r = requestBuilder.headers(buildHeaders(request, requestBuilder))
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .url(request.getReqUrl())
                    .build();
        } else {
            r = requestBuilder.headers(buildHeaders(request, requestBuilder))
                    .url(request.getReqUrl())
                    .build();
        }
        return execute(request, r);
    }

    @Override
    public String doPost(Request request) throws IOException {
        RequestBody requestBody = null;
        if (request.getReqParams() != null) {
            // Form encoding stringifies each value on its own; any other media type stringifies
            // the whole parameter map into one body of that type.
            if (request.getMediaType() == PostMediaType.FORM) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (Map.Entry<String, Object> entry : request.getReqParams().entrySet())
                    formBuilder.add(entry.getKey(), Strings.stringify(entry.getValue()));
                requestBody = formBuilder.build();
            } else
                requestBody = RequestBody.create(MediaType.parse(request.getMediaType().toString()),
                        Strings.stringify(request.getReqParams()));
        }

        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.headers(buildHeaders(request, requestBuilder))
                .url(request.getReqUrl());
        // Without params an empty body is posted.
        requestBuilder.post(requestBody != null ? requestBody : RequestBody.create(null, new byte[0]));

        return execute(request, requestBuilder.build());
    }

    @Override
    public String doUpload(Request request) throws IOException {
        RequestBody requestBody;
        // FORM type makes the body multipart/form-data.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (request.getReqFiles() != null) {
            for (Map.Entry<String, File> entry : request.getReqFiles().entrySet()) {
                File file = entry.getValue();
                // Uri.encode percent-escapes the file name, e.g. spaces and non-ASCII letters;
                // each file part is sent with the request's own media type.
                builder.addFormDataPart(entry.getKey(), Uri.encode(file.getName()), RequestBody.create(MediaType
                        .parse(request.getMediaType().toString()), file));
            }
        }
        // Text parameters are appended after all file parts.
        if (request.getReqParams() != null) {
            for (Map.Entry<String, Object> entry : request.getReqParams().entrySet()) {
                builder.addFormDataPart(entry.getKey(), Strings.stringify(entry.getValue()));
            }
        }
        requestBody = builder.build();

        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        okhttp3.Request r = requestBuilder.headers(buildHeaders(request, requestBuilder))
                .url(request.getReqUrl())
                .post(requestBody)
                .build();
        return execute(request, r);
    }

    @Override
    public void doDownLoad(final Request request) throws IOException {
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        okhttp3.Request r = requestBuilder.headers(buildHeaders(request, requestBuilder))
                .url(request.getReqUrl())
                .tag("DOWNLOAD")
                .build();
        final Request.DownLoadListener downLoadListener = request.getDownLoadListener();
        // Every listener callback is posted to this main-looper Handler, so the listener is only
        // ever called on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Posted before the call is enqueued; posts from one Handler run in order, so start()
        // comes before any progress, completion or error.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (downLoadListener != null)
                    downLoadListener.start();
            }
        });
        // enqueue returns at once, so doDownLoad returns before any byte is read; the rest runs on
        // an OkHttp thread.
        Call c = enterCall(request.getReqId(), r);
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A cancelled call also arrives here as an IOException, so the listener gets
                // error() after a cancel.
                popCall(request.getReqId());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (downLoadListener != null)
                            downLoadListener.error(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Without a listener the body is never read or saved; the response is closed and
                // the call entry is removed.
                if (downLoadListener != null) {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        // A non-2xx status becomes an IOException such as "HTTP 404", so it takes
                        // the same error path as a read failure.
                        if (!response.isSuccessful())
                            throw new IOException("HTTP " + response.code());
                        is = response.body().byteStream();
                        // OkHttp reports -1 when the length is not known.
                        final long total = response.body().contentLength();
                        long sum = 0;
                        final File file = new File(downLoadListener.filePath);
                        fos = new FileOutputStream(file);
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Progress is a fraction from 0 to 1; e.g. 2048 of 10000 bytes read
                            // gives 0.2048.
                            final float progress = sum * 1.0f / total;
                            // When the length is known, one Runnable is posted for every chunk of up
                            // to 2048 bytes read.
                            if (total > 0)
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (downLoadListener != null)
                                            downLoadListener.loading(progress);
                                    }
                                });
                        }
                        // complete(file) is posted only after every chunk has been written and
                        // flushed.
                        fos.flush();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (downLoadListener != null)
                                    downLoadListener.complete(file);
                            }
                        });
                    } catch (final Exception e) {
                        // Any failure, including opening the file, is reported by its message; the
                        // call entry is still removed below.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (downLoadListener != null)
                                    downLoadListener.error(e.getMessage());
                            }
                        });
                    } finally {
                        // The streams are closed even after an error; the input stream is closed
                        // before the file stream.
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    }
                }
                // The response is closed and the call entry removed only after streaming and the
                // posts have finished.
                response.close();
                popCall(request.getReqId());
            }
        });
    }

    @Override
    public void cancelRequest(UUID uuid) {
        // Removing before cancel means the pending call's own cleanup finds no entry; an unknown
        // or already finished id does nothing.
        Call call = mCallMap.remove(uuid);
        if (call != null) {
            Logger.log(TOkHttpClient.class.getSimpleName(), "cancel ----> " + uuid.toString());
            call.cancel();
        }
    }

    /**
     * The call is registered before the blocking execute, so cancelRequest from another thread
     * can interrupt it, and its entry is removed however the call ends. string() reads the whole
     * body into memory and closes it.
     */
    private String execute(Request request, okhttp3.Request r) throws IOException {
        Call c = enterCall(request.getReqId(), r);
        try {
            // The status code is not checked here, so a 4xx or 5xx body is returned like any
            // other.
            Response es = c.execute();
            return es.body().string();
        } finally {
            popCall(request.getReqId());
        }
    }

    private Call enterCall(UUID uuid, okhttp3.Request request) {
        Call c = mClient.newCall(request);
        // A second call under the same id replaces the first entry, so only the latest call for
        // that id can be cancelled.
        mCallMap.put(uuid, c);
        return c;
    }

    private Call popCall(UUID uuid) {
        return mCallMap.remove(uuid);
    }

    /**
     * Copies each header of the Request into a new Headers object and removes that name from the
     * OkHttp builder; a null header map gives empty Headers, and the caller's headers() call then
     * replaces the builder's headers with this result.
     */
    private Headers buildHeaders(Request request, okhttp3.Request.Builder requestBuilder) {
        Headers.Builder builder = new Headers.Builder();
        if (request.getHeaders() != null) {
            for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
                requestBuilder.removeHeader(entry.getKey());
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }
}
