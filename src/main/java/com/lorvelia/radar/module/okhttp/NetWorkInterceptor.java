/*
 * Intercepts each OkHttp call to fill and report an OKHttpData record. It takes the record that
 * NetworkManager holds under the call's hashCode, records the request's URL, method, headers,
 * parameters and size, then proceeds down the chain. Afterwards it records the status, content
 * type, size and a readable copy of the response body. Both success and failure are reported
 * through HttpNetDataRecord.recordUrlRequest, and failures are rethrown so the caller still
 * receives them.
 */
package com.lorvelia.radar.module.okhttp;

import android.text.TextUtils;

import com.lorvelia.radar.Radar;
import com.lorvelia.radar.utils.Logger;
import com.lorvelia.radar.utils.BitmapUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkInterceptor implements Interceptor {
    public static final String TAG = NetWorkInterceptor.class.getName();
    private final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The entry is removed rather than read, so each call's record is used once. If none was
        // stored, the returned placeholder already has isRecorded set, so HttpNetDataRecord
        // discards it.
        final OKHttpData data = NetworkManager.get().removeHttpData((chain.call().hashCode()));
        // isResource also decides later whether the response body is buffered.
        if (data.isResource()) {
            data.setDataType("image");
        } else {
            data.setDataType("api");
        }
        recordRequest(request, data);

        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "HTTP FAILED: " + e);
            // There is no HTTP code here, so status is derived from the exception instead.
            data.status = BitmapUtils.getErrorStatus(e);
            data.errorType = e.getClass().getSimpleName();
            data.errorMsg = e.getMessage();
            HttpNetDataRecord.recordUrlRequest(data);
            // The exception is rethrown after reporting, so callers see the same failure as
            // without this interceptor.
            throw e;
        }
        // recordResponse always returns the same Response object it was given; the body is only
        // pre-buffered, never replaced.
        response = recordResponse(response, data);

        Logger.debug(TAG, "okhttp chain.proceed end.");

        HttpNetDataRecord.recordUrlRequest(data);
        return response;
    }

    private void recordRequest(Request request, OKHttpData data) {
        if (request == null || TextUtils.isEmpty(request.url().toString())) return;
        data.url = request.url().toString();
        data.requestMethod = request.method();
        try {
            // Headers are appended, so any text already in headersSB stays in front.
            data.headersSB.append(request.headers().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String requestParams = null;
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            // Without a body, size falls back to the URL's byte length in the platform default
            // charset; for example, a 30-character ASCII URL counts as 30.
            data.requestSize = request.url().toString().getBytes().length;
        } else {
            // Form fields become a JSON object keyed by field name; a repeated name keeps only its
            // last value, because put overwrites.
            if (requestBody instanceof FormBody) {
                JSONObject json = new JSONObject();
                for (int i = 0; i < ((FormBody) requestBody).size(); i++) {
                    try {
                        json.put(((FormBody) requestBody).name(i), ((FormBody) requestBody).value(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                requestParams = json.toString();
            } else if (requestBody instanceof MultipartBody) {
                // Multipart bodies are only labelled, never written out, so their parts are not
                // copied into memory.
                requestParams = "MultipartBody";
            } else {
                requestParams = bodyToString(requestBody);
            }
            data.requestParams = requestParams;

            // contentLength may return -1 when the length is unknown, or throw. Both cases, like
            // 0, fall back to the URL's byte length.
            long contentLength = 0;
            try {
                contentLength = requestBody.contentLength();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (contentLength > 0) {
                data.requestSize = contentLength;
            } else {
                data.requestSize = request.url().toString().getBytes().length;
            }
        }
    }

    /**
     * Returns an empty string for a null body and "did not work" if writing fails, so
     * requestParams is never null on this path.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final Exception e) {
            return "did not work";
        }
    }

    private Response recordResponse(Response response, OKHttpData data) {
        if (response == null) return response;
        // Status is set before any body check, so a response without a body still reports its
        // code.
        data.status = response.code();
        ResponseBody responseBody = response.body();
        if (responseBody == null) return response;
        // The response's summary text serves as content whenever the body text is skipped below.
        data.responseContent = response.toString();
        long contentLength = responseBody.contentLength();
        try {
            // API responses are always read, while resource responses are read only when
            // Radar.isEnabled() is true.
            if (!data.isResource() || Radar.isEnabled()) {
                BufferedSource source;
                source = responseBody.source();

                try {
                    // request fills the body's own buffer without consuming it, so the caller can
                    // still read the whole body afterwards.
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Buffer buffer = source.buffer();
                // When no length is known (-1) or the length is 0, the number of buffered bytes is
                // used instead.
                if (contentLength <= 0) {
                    contentLength = buffer.size();
                }

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    data.contentType = contentType.toString();
                    try {
                        // UTF-8 is the default; a charset parameter in the Content-Type overrides
                        // it.
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        // An unsupported charset returns before responseSize is set, leaving the
                        // summary text as content.
                        return response;
                    }
                }

                data.responseSize = contentLength;
                // A binary body keeps its recorded size but not its text.
                if (!isPlaintext(buffer)) {
                    return response;
                }

                if (contentLength != 0) {
                    // clone reads a copy, so the original buffer stays unread for the caller.
                    data.responseContent = buffer.clone().readString(charset);
                }
            }
        } catch (Throwable e) {
        }
        return response;
    }

    /**
     * Samples at most the first 64 bytes and 16 code points. Any control character other than
     * whitespace, such as a NUL byte, marks the buffer as binary; an empty buffer counts as plain
     * text.
     */
    private boolean isPlaintext(Buffer buffer) {
        try {
            Buffer tmp = new Buffer();
            buffer.copyTo(tmp, 0, (buffer.size() < 64 ? buffer.size() : 64));
            for (int i = 0; i < 16; i++) {
                if (tmp.exhausted()) break;
                int codePoint = tmp.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false;
            }
        } catch (Exception e) {
            // Any exception while sampling counts as not plain text.
            return false;
        }
        return true;
    }
}
