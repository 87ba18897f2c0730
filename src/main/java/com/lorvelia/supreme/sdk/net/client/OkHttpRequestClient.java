/*
 * Executes NetRequest objects over one OkHttp client that the constructor builds with two-minute
 * timeouts, the default hostname verifier, socket settings from SslSettings and an event listener
 * factory. GET, POST and multipart upload run synchronously through execute and return the body
 * text. Download is enqueued and reports to the request's listener on the main thread. newCall
 * registers each call in a shared map under the request id, and removeCall or cancel drops it,
 * which is how cancel reaches a call that is still running. The request's header map becomes the
 * OkHttp headers for all four methods.
 */
package com.lorvelia.supreme.sdk.net.client;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lorvelia.radar.module.okhttp.HttpEventListener;
import com.lorvelia.radar.module.okhttp.OKHttpHooker;
import com.lorvelia.supreme.sdk.net.MediaType2;
import com.lorvelia.supreme.sdk.net.NetRequest;
import com.lorvelia.supreme.sdk.net.RequestExecutor;
import com.lorvelia.supreme.sdk.net.util.Logger;
import com.lorvelia.supreme.sdk.net.util.SslSettings;
import com.lorvelia.supreme.sdk.net.util.Strings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 基于 okhttp3 的请求实现
 */
public class OkHttpRequestClient extends RequestExecutor {

    /**
     * Computed once when the class loads; the constructor creates this directory if it is absent.
     */
    private static final String STORAGE_DIR = Environment.getExternalStorageDirectory() + File.separator + "supreme_net";

    /**
     * Written from the caller's thread and from OkHttp callback threads, hence the synchronized
     * wrapper; a second call under the same id replaces the first entry.
     */
    private Map<UUID, Call> calls = Collections.synchronizedMap(new HashMap<UUID, Call>());
    private OkHttpClient client;
    private boolean loggingEnabled;

    /**
     * Timeouts are read through the overridable getters, so an override changes the built client;
     * the values are milliseconds.
     */
    public OkHttpRequestClient() {
        SslSettings.Config config = SslSettings.create(null, null, null);
        File storageDir = new File(STORAGE_DIR);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout(), TimeUnit.MILLISECONDS)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .sslSocketFactory(config.socketFactory, config.trustManager)
                .eventListenerFactory(HttpEventListener.FACTORY);
        // The builder's interceptor list is handed over before build(), so any change made to that
        // list is part of the built client.
        OKHttpHooker.injectionvar(builder.interceptors());
        client = builder.build();
    }

    /**
     * Replaces the client for calls made afterwards; calls already created keep the client that
     * made them.
     */
    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    @Override
    public String doGet(final NetRequest request) throws IOException {
        Request.Builder builder = new Request.Builder();
        // With loggingEnabled the GET carries FORCE_NETWORK cache control; otherwise only headers
        // and URL are set. Params are not read here, because RequestFactory.buildUrl already
        // places GET params in the URL.
        final Request build = loggingEnabled ?
                builder
                        .headers(addHeaders(request, builder))
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .url(request.getUrl())
                        .build() :
                builder
                        .headers(addHeaders(request, builder))
                        .url(request.getUrl())
                        .build();
        return execute(request, build);
    }

    @Override
    public String doPost(NetRequest request) throws IOException {
        // Form-encoded bodies stringify each value separately. Other media types send the whole
        // map stringified as one body. With null params an empty body is posted.
        RequestBody body = null;
        if (request.getParams() != null) {
            if (request.getMediaType() == MediaType2.FORM_URLENCODED) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                Set<Map.Entry<String, Object>> entries = request.getParams().entrySet();
                for (Map.Entry<String, Object> entry : entries) {
                    formBuilder.add(entry.getKey(), Strings.stringify(entry.getValue()));
                }
                body = formBuilder.build();
            } else {
                body = RequestBody.create(MediaType.parse(request.getMediaType().toString()),Strings.stringify(request.getParams()));
            }
        }

        Request.Builder builder = new Request.Builder();
        builder.headers(addHeaders(request, builder)).url(request.getUrl());
        // OkHttp rejects post(null), so a zero-length body with no content type is sent when
        // params are null.
        builder.post(body != null ? body : RequestBody.create(null, new byte[0]));
        Request build = builder.build();
        return execute(request, build);
    }

    @Override
    public String doUpload(NetRequest request) throws IOException {
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //添加文件
        if (request.getFiles() != null) {
            Set<Map.Entry<String, File>> set = request.getFiles().entrySet();
            Iterator<Map.Entry<String, File>> iterator = set.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, File> next = iterator.next();
                File value = next.getValue();
                // Every file part uses the request's single media type, and its filename is
                // Uri-encoded, so "my photo.png" goes out as "my%20photo.png".
                requestBody.addFormDataPart(next.getKey(), Uri.encode(value.getName()), RequestBody.create(MediaType.parse(request.getMediaType().toString()), value));
            }
        }
        //添加参数
        if (request.getParams() != null) {
            Set<Map.Entry<String, Object>> set = request.getParams().entrySet();
            for (Map.Entry<String, Object> next : set) {
                // Param values are stringified one by one, as in the form branch of doPost.
                requestBody.addFormDataPart(
                        next.getKey(),
                        Strings.stringify(next.getValue()));
            }
        }
        Request.Builder builder = new Request.Builder();
        Request body = builder
                .headers(addHeaders(request, builder))
                .url(request.getUrl())
                .post(requestBody.build())
                .build();
        return execute(request, body);
    }

    @Override
    public void doDownload(final NetRequest request) throws IOException {
        Request.Builder builder = new Request.Builder();
        Request body = builder
                .headers(addHeaders(request, builder))
                .url(request.getUrl())
                .tag("DOWNLOAD")
                .build();
        // All listener callbacks are posted to one main-looper Handler, which runs them in posting
        // order, so onStart reaches the listener before any progress, completion or error.
        final NetRequest.DownloadListener2 listener = request.getListener();
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
        // Enqueued rather than executed, so doDownload returns at once and the outcome arrives
        // only through the listener.
        newCall(request.getId(), body).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // The call is removed before the error is reported, so a later cancel with this id
                // finds nothing.
                removeCall(request.getId());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Without a listener there is no target path (listener.tag), so the response is
                // closed unread.
                if (listener == null) {
                    response.close();
                    removeCall(request.getId());
                    return;
                }

                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                int sum = 0;
                FileOutputStream fos = null;
                try {
                    ResponseBody responseBody = response.body();
                    is = responseBody.byteStream();
                    // A non-2xx status becomes an exception here so the catch below reports it,
                    // e.g. onError("HTTP 404"), and no file is created.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the size is unknown, and then every posted progress
                    // is 0. Otherwise progress is a fraction, not a percent: with total 1000 and
                    // 250 bytes written, 0.25 is posted.
                    long total = responseBody.contentLength();
                    // listener.tag is used as the output file path; an existing file there is
                    // overwritten.
                    final File file = new File(listener.tag);
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        final float progress = total > 0 ? sum * 1.0f / total : 0;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onProgress(progress);
                                }
                            }
                        });
                    }
                    fos.flush();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onComplete(file);
                            }
                        }
                    });

                } catch (final Exception e) {
                    // Any failure while reading or writing, including the status check above, ends
                    // in one onError and no onComplete.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e.getMessage());
                            }
                        }
                    });
                } finally {
                    if (is != null)
                        is.close();
                    if (fos != null)
                        fos.close();
                }
                removeCall(request.getId());
            }
        });

    }


    /**
     * Removing first means the later removeCall in execute or in the download callback finds
     * nothing; an unknown or finished id is ignored. Cancelling a synchronous call makes its
     * execute throw an IOException to the caller of doGet, doPost or doUpload.
     */
    @Override
    public void cancel(UUID id) {
        Call call = calls.remove(id);
        if (call != null) {
            Logger.log(OkHttpRequestClient.class.getSimpleName(), "cancel ----> " + id.toString());
            call.cancel();
        }
    }

    /**
     * The call is removed only after the body string is read, so a cancel during reading still
     * finds it, and it is removed however the call ends.
     */
    private String execute(NetRequest request, Request build) throws IOException {
        try {
            final Response response = newCall(request.getId(), build).execute();
            // string() reads the whole body and closes it. The status code is not checked, so an
            // error body comes back as text like any other.
            return response.body().string();
        } finally {
            removeCall(request.getId());
        }
    }

    /**
     * Registration happens before execute or enqueue, so cancel can reach the call from the moment
     * it is created.
     */
    private Call newCall(UUID id, Request request) {
        Call call = client.newCall(request);
        calls.put(id, call);
        return call;
    }

    private Call removeCall(UUID id) {
        return calls.remove(id);
    }

    /**
     * Copies the request's header map into a fresh Headers object. Callers pass it to
     * builder.headers(), which replaces whatever the builder held; a null map gives no headers.
     */
    private Headers addHeaders(NetRequest request, Request.Builder builder) {
        Headers.Builder headBuilder = new Headers.Builder();
        if (request.getHeaders() != null) {
            Set<Map.Entry<String, String>> entries = request.getHeaders().entrySet();
            for (Map.Entry<String, String> entry : entries) {
                builder.removeHeader(entry.getKey());
                headBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        return headBuilder.build();
    }

    /**
     * Two minutes each for connect, read and write.
     */
    @Override
    public long connectTimeout() {
        return 120000;
    }

    @Override
    public long readTimeout() {
        return 120000;
    }

    @Override
    public long writeTimeout() {
        return 120000;
    }


}
