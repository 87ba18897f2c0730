/*
 * Hooks into OkHttp's per-call event callbacks to time each phase of a monitored request into one
 * OKHttpData. FACTORY gives each call whose URL BitmapUtils.isMonitoredUrl accepts its own
 * listener, and gives other calls a NoOpEventListener. The listener creates the record in its
 * constructor and registers it with NetworkManager in callStart. Each later callback stamps a
 * System.nanoTime value or copies a status, size or error into it. When debug is on, each event is
 * also appended to a text log that is printed once callEnd or callFailed runs.
 */
package com.lorvelia.radar.module.okhttp;

import android.util.Log;

import androidx.annotation.Nullable;

import com.lorvelia.radar.RadarSettings;
import com.lorvelia.radar.module.okhttp.env.Environment;
import com.lorvelia.radar.utils.BitmapUtils;
import com.lorvelia.radar.utils.RadarServiceUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Protocol;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okhttp3请求事件监听
 */

public class HttpEventListener extends EventListener {

    public static String TAG = "HttpEventListener";

    /**
     * Read once per listener at construction, so changing the setting while a call runs does not
     * change logging for that call.
     */
    private boolean debugEnabled = RadarSettings.isEnabled();

    /**
     * The single record for this call; after callStart it is the same object NetworkManager holds,
     * so later writes here are visible there.
     */
    private OKHttpData httpData;
    /**
     * Base for the elapsed times in the log; set at construction and reset in callStart.
     */
    private long startNanos;
    private StringBuilder eventLog;

    /**
     * One shared factory serves all calls, possibly from several threads, so the id counter is an
     * AtomicLong; ids start at 1 and only monitored calls take one.
     */
    public static final EventListener.Factory FACTORY = new EventListener.Factory() {
        private final AtomicLong nextCallId = new AtomicLong(1L);

        @Override
        public EventListener create(okhttp3.Call call) {
            if (BitmapUtils.isMonitoredUrl(call.request().url().toString())) {
                long callId = this.nextCallId.getAndIncrement();
                return new HttpEventListener(callId, call.request().url(), System.nanoTime());
            }

            return new NoOpEventListener();
        }
    };

    private HttpEventListener(long callId, HttpUrl url, long startNs) {
        this.startNanos = startNs;
        String plainServer = url.toString();

        if(plainServer.contains("?")){
            plainServer = plainServer.split("\\?")[0];
        }

        this.eventLog = new StringBuilder(plainServer).append(" ").append(callId).append(":\n");

        // 创建任务
        this.httpData = new OKHttpData(plainServer);
        // isResource looks for image and video extensions in the trimmed URL; any other request is
        // labelled API.
        if (httpData.isResource()) {
            // 资源请求（图片、视频）标记为图片类型
            httpData.setDataType(OKHttpData.IMAGE);
        } else {
            httpData.setDataType(OKHttpData.API);
        }
    }

    private void recordCallEvent(okhttp3.Call httpCall, Call callEvent) {
        // Elapsed milliseconds are truncated: 12,345,678 ns since startNanos is logged as
        // "12-CALL_DNS_START;".
        long elapsedNs = System.nanoTime() - this.startNanos;
        if (debugEnabled) {
            eventLog.append(String.format(Locale.CHINA, "%d-%s", ((int) (elapsedNs / 1E06)),
                    callEvent)).append(";\n");
        }

        // Only the two terminal events print the accumulated log and the record's toString; all
        // other events just append to the log.
        if (callEvent == Call.CALL_END) {
            if (debugEnabled) {
                Log.d(TAG, "-------------------------------");
                Log.d(TAG, eventLog.toString());
            }

            if (debugEnabled) {
                Log.d(TAG, httpData.toString());
            }

        } else if (callEvent == Call.CALL_FAILED) {
            if (debugEnabled) {
                Log.d(TAG, "-------------------------------");
                Log.d(TAG, eventLog.toString());
            }

            if (debugEnabled) {
                Log.d(TAG, httpData.toString());
            }
        }
    }

    @Override
    public void callStart(okhttp3.Call call) {
        super.callStart(call);

        // startNanos is reset here, so logged times count from callStart rather than from when the
        // listener was created.
        startNanos = System.nanoTime();
        httpData.callStartTime = System.nanoTime();

        // The page id, the PHP path and the NetworkManager registration are all taken at call
        // start; the registry is keyed by call.hashCode().
        httpData.pageUid = RadarServiceUtils.getValue();

        // 解析请求URL，将原始的  http://__host__/index.php 形式转化为
        // http://__host__/?model=&action=形式
        httpData.parsePhpUrl(call);
        // 存入公共队列
        NetworkManager.get().addHttpData(call.hashCode(), httpData);

        recordCallEvent(call,Call.CALL_START);
    }

    @Override
    public void dnsStart(okhttp3.Call call, String domainName) {
        super.dnsStart(call, domainName);
        httpData.callDNSStartTime = System.nanoTime();
        recordCallEvent(call,Call.CALL_DNS_START);
    }

    @Override
    public void dnsEnd(okhttp3.Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        httpData.callDNSEndTime = System.nanoTime();
        recordCallEvent(call,Call.CALL_DNS_END);
    }

    @Override
    public void connectStart(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        httpData.callConnectStartTime = System.nanoTime();
        // A later connectStart, for example when OkHttp tries another route after connectFailed,
        // overwrites both the start time and the address.
        httpData.remoteAdress = inetSocketAddress.toString();
        recordCallEvent(call,Call.CALL_CONNECTION_START);
    }

    @Override
    public void secureConnectStart(okhttp3.Call call) {
        super.secureConnectStart(call);
        httpData.callTlsStartTime = System.nanoTime();
        recordCallEvent(call,Call.CALL_TLS_START);
    }

    @Override
    public void secureConnectEnd(okhttp3.Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        httpData.callTlsEndTime = System.nanoTime();
        recordCallEvent(call,Call.CALL_TLS_END);
    }

    @Override
    public void connectEnd(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        httpData.callConnectEndTime = System.nanoTime();
        recordCallEvent(call,Call.CALL_CONNECTION_END);
    }

    @Override
    public void connectFailed(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // The end time is stamped on failure too, so connect cost covers the failed attempt;
        // setErrorInfo records the IOException while keeping any status already set.
        httpData.callConnectEndTime = System.nanoTime();
        ErrorRecorder.setErrorInfo(httpData,ioe);
        recordCallEvent(call,Call.CALL_CONNECTION_FAILED);
    }

    @Override
    public void connectionAcquired(okhttp3.Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        recordCallEvent(call,Call.CALL_CONNECTION_ACQUIRED);
    }

    @Override
    public void connectionReleased(okhttp3.Call call, Connection connection) {
        super.connectionReleased(call, connection);
        recordCallEvent(call,Call.CALL_CONNECTION_RELEASED);
    }

    @Override
    public void requestHeadersStart(okhttp3.Call call) {
        super.requestHeadersStart(call);
        httpData.callRequestHeaderStartTime = System.nanoTime();
        recordCallEvent(call,Call.CALL_HEAD_START);
    }

    @Override
    public void requestHeadersEnd(okhttp3.Call call, Request request) {
        super.requestHeadersEnd(call, request);

        // With the UAT proxy on, the record's URL is replaced by the full request URL, query
        // included, which undoes the trimming done in the constructor; any exception leaves the
        // old URL.
        if (Environment.isOpenUATProxy()) {
            try {
                String originUrl = request.url().toString();
                httpData.url = originUrl;
            } catch (Exception ignore) {

            }
        }
        httpData.callRequestHeaderEndTime = System.nanoTime();
        recordCallEvent(call,Call.CALL_HEAD_END);
    }

    @Override
    public void requestBodyStart(okhttp3.Call call) {
        super.requestBodyStart(call);
        httpData.callRequestBodyStartTime = System.nanoTime();
        recordCallEvent(call,Call.CALL_REQUEST_START);
    }

    @Override
    public void requestBodyEnd(okhttp3.Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        httpData.callRequestBodyEndTime = System.nanoTime();
        recordCallEvent(call,Call.CALL_REQUEST_END);
    }

    @Override
    public void responseHeadersStart(okhttp3.Call call) {
        super.responseHeadersStart(call);
        httpData.callResponseHeaderStartTime = System.nanoTime();
        // Shares the CALL_HEAD_START label with requestHeadersStart, so in the log the two are
        // told apart only by their order and time.
        recordCallEvent(call,Call.CALL_HEAD_START);
    }

    @Override
    public void responseHeadersEnd(okhttp3.Call call, Response response) {
        super.responseHeadersEnd(call, response);

        // The HTTP code stored here takes priority in getErrorCode, so a later failure keeps it
        // instead of mapping the exception type.
        httpData.status = response.code();

        httpData.callResponseHeaderEndTime = System.nanoTime();
        recordCallEvent(call,Call.CALL_HEAD_END);
    }

    @Override
    public void responseBodyStart(okhttp3.Call call) {
        super.responseBodyStart(call);
        httpData.callResponseBodyStartTime = System.nanoTime();
        recordCallEvent(call,Call.CALL_RESPONSE_START);
    }

    @Override
    public void responseBodyEnd(okhttp3.Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        httpData.responseSize = byteCount;
        httpData.callResponseBodyEndTime = System.nanoTime();
        recordCallEvent(call,Call.CALL_RESPONSE_END);
    }

    @Override
    public void callEnd(okhttp3.Call call) {
        super.callEnd(call);
        httpData.callEndTime = System.nanoTime();
        recordCallEvent(call,Call.CALL_END);
    }

    @Override
    public void callFailed(okhttp3.Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // Either terminal callback sets callEndTime; recordEnd falls back to the current time only
        // if neither ran.
        httpData.callEndTime = System.nanoTime();
        // recordFailure fills errorType and errorMsg from the IOException, then sets status
        // through getErrorCode.
        ErrorRecorder.recordFailure(httpData, ioe);
        recordCallEvent(call,Call.CALL_FAILED);
    }


    /**
     * Labels written into the debug log; recordCallEvent compares against CALL_END and CALL_FAILED
     * to decide when to print.
     */
    public enum Call {
        CALL_DNS_START,
        CALL_DNS_END,
        CALL_TCP_START,
        CALL_TCP_END,
        CALL_TLS_START,
        CALL_TLS_END,
        CALL_RESPONSE_START,
        CALL_RESPONSE_END,
        CALL_REQUEST_START,
        CALL_REQUEST_END,
        CALL_CONNECTION_START,
        CALL_CONNECTION_END,
        CALL_CONNECTION_FAILED,
        CALL_CONNECTION_ACQUIRED,
        CALL_CONNECTION_RELEASED,
        CALL_HEAD_START,
        CALL_HEAD_END,
        CALL_FAILED,
        CALL_END,
        CALL_START,
        ;
        Call() {
        }
    }


}
