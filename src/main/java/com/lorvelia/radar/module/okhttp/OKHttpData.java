/*
 * Holds everything collected about one HTTP request: URL, status, sizes, error details, and a
 * nanosecond timestamp for each OkHttp phase, where 0 means the phase was not reached. Event
 * callbacks fill the timestamps while the call runs. recordEnd then runs once to turn them into
 * millisecond phase costs, fold the buffered headers into one string and mark the record finished.
 * parsePhpUrl derives a "?model=&action=" path for index.php requests, which getUrl appends, while
 * isResource and getErrorCode help classify the request and its failure.
 */
package com.lorvelia.radar.module.okhttp;

import android.net.Uri;
import android.text.TextUtils;

import com.lorvelia.radar.module.CollectedData;
import com.lorvelia.radar.utils.BitmapUtils;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Http(s)请求数据
 */
public class OKHttpData extends CollectedData implements Serializable {
    /**
     * Values for dataType; OKHttpModule caches only records of the first two kinds.
     */
    public static final String API = "api";
    public static final String IMAGE = "image";
    public static final String WEBVIEW = "webView";

    public int callId;
    public String requestId;//请求ID
    public String url = "";
    public String requestMethod;
    public String errorMsg; // 错误信息
    /**
     * Holds the HTTP code once response headers arrive, or an error code set after a failure; 0
     * means neither has happened yet.
     */
    public int status = 0;//状态码
    public long requestSize = 0;
    public long responseSize = 0;
    public String remoteAdress = "";
    public long requestTime = 0;
    public long responseTime = 0;
    public long costTime = 0;
    public long bitmapSize = 0;
    public String requestParams = "";
    /**
     * Transient fields are skipped by Java serialization, so responseContent, headersSB and
     * isRecorded are not carried in a serialized copy.
     */
    public transient String responseContent;
    public String header;

    /**
     * Headers accumulate here; recordEnd drops one trailing newline and copies the text into
     * header.
     */
    public transient StringBuilder headersSB;
    /**
     * Set by recordEnd so the record is finished at most once; OKHttpReporter also checks it
     * before reporting.
     */
    public transient boolean isRecorded;

    /**
     * All call* times are System.nanoTime readings, so only differences between them are
     * meaningful.
     */
    public long callStartTime; //call开始时间(以纳秒为单位)
    public long callEndTime; //call结束时间(以纳秒为单位)
    public long callConnectStartTime; //服务器连接开始时间(以纳秒为单位)
    public long callConnectEndTime; //服务器连接结束时间(以纳秒为单位)
    public long callTlsStartTime; // Tls 请求开始时间
    public long callTlsEndTime; // Tls 请求结束时间
    public long callDNSEndTime; //域名解析结束时间(以纳秒为单位)
    public long callDNSStartTime; //域名解析开始时间(以纳秒为单位)
    public long callRequestStartTime; //发送请求开始时间(以纳秒为单位)
    public long callRequestEndTime; //发送请求结束时间(以纳秒为单位)
    public long callRequestHeaderStartTime; // 发送请求头开始时间
    public long callRequestHeaderEndTime; // 发送请求头结束时间
    public long callRequestBodyStartTime; // 发送请求body开始时间
    public long callRequestBodyEndTime; // 发送请求body结束时间
    public long callResponseHeaderStartTime; // 响应头开始时间
    public long callResponseHeaderEndTime; // 响应头结束时间
    public long callResponseBodyStartTime; // 响应body开始时间
    public long callResponseBodyEndTime; // 响应body结束时间
    public long callResponseEndTime; //读取数据结束时间，以便算出请求耗时(以纳秒为单位)


    // 各阶段耗时 (单位:毫秒)
    public long costReqQueueTime; // 排队耗时
    public long costSendReqTime; // 发送请求耗时
    public long costResponseTime; // 接收耗时 (包括下载耗时)
    public long costReadTime; // 读取耗时
    public long costDnsTime; // dns解析耗时
    public long costTcpTime; // tcp连接耗时
    public long costTlsTime; // tls连接耗时
    public long costOtherTime; // 总耗时-排队耗时-dns解析耗时-tcp连接耗时-发送请求耗时-接收耗时


    // 请求PHP服务的路径，类似：  ?model=&action=
    public String path = "";

    public String pageUid;
    public String errorType; //异常类型如，JsonSyntaxException
    public String contentType; //返回内容的Content-type
    public String dataType; //请求类型，image，api，webView

    public OKHttpData() {
        this("");
    }

    public OKHttpData(String url) {
        // requestTime is wall-clock milliseconds, unlike the nanosecond phase stamps, and pairs
        // with responseTime set in recordEnd.
        requestId = BitmapUtils.generateRequestId();
        requestTime = System.currentTimeMillis();
        this.url = url;
        headersSB = new StringBuilder();
        // 默认为空值
        responseContent = "";
    }

    /**
     * 请求结束，数据采集完成
     */
    public void recordEnd() {
        // A second call returns at once, so the costs and responseTime keep the values from the
        // first call.
        if (isRecorded) {
            return;
        }
        // When an error message exists it replaces the response content.
        if (!TextUtils.isEmpty(errorMsg)) {
            responseContent = errorMsg;
        }
        responseTime = System.currentTimeMillis();
        callResponseEndTime = System.nanoTime();
        // Example, stamps in ms: callStart 1000, DNS 1005 to 1025, connect 1025 to 1091 with TLS
        // 1040 to 1090, request headers from 1092, response headers from 1192, body end 1242, call
        // end 1250. This gives queue 5, DNS 20, TLS 50, TCP 66-50=16, send 100, response 50, total
        // 250, other 250-191=59.
        if (callStartTime > 0 && callDNSStartTime > 0) {
            costReqQueueTime = (callDNSStartTime - callStartTime) / 1000000;
        }
        costDnsTime = calcCostTime(callDNSEndTime, callDNSStartTime);
        costTlsTime = calcCostTime(callTlsEndTime, callTlsStartTime);
        // TLS runs inside the connect span, so its time is taken out to leave the plain TCP part.
        costTcpTime = calcCostTime(callConnectEndTime, callConnectStartTime) - costTlsTime;
        // Send cost runs from request-header start to response-header start, so it also includes
        // the wait for the server to answer.
        costSendReqTime = calcCostTime(callResponseHeaderStartTime, callRequestHeaderStartTime);

        // Without a body-end stamp, the response span runs up to this recordEnd call.
        if (callResponseBodyEndTime <= 0) {
            callResponseBodyEndTime = callResponseEndTime;
        }
        if (callResponseHeaderStartTime > 0 && callResponseBodyEndTime > 0) {
            costResponseTime = (callResponseBodyEndTime - callResponseHeaderStartTime) / 1000000;
        }
        // Likewise, a call with no end stamp is timed up to now, so costTime still covers the
        // whole call.
        if (callEndTime <= 0) {
            callEndTime = System.nanoTime();
        }
        costTime = calcCostTime(callEndTime, callStartTime);
        costOtherTime = costTime - (costReqQueueTime + costDnsTime + costTcpTime + costSendReqTime + costResponseTime);
        // Removes exactly one trailing newline, and only when more than two characters are
        // buffered.
        if (!TextUtils.isEmpty(headersSB) && headersSB.length() > 2) {
            String endText = headersSB.substring(headersSB.length() - 1);
            if (endText.equals("\n")) {
                headersSB.delete(headersSB.length() - 1, headersSB.length());
            }
        }
        if (!TextUtils.isEmpty(headersSB)) {
            header = headersSB.toString();
        }

        isRecorded = true;
    }

    /**
     * Returns 0 if either stamp is missing; integer division truncates, e.g. 1,999,999 ns gives 1
     * ms.
     */
    private long calcCostTime(long endTime, long startTime) {
        if (endTime <= 0 || startTime <= 0) {
            return 0;
        }
        return (endTime - startTime) / 1000000;
    }

    public boolean isImage() {
        return BitmapUtils.isImageUrl(url);
    }

    public boolean isSuccessful() {
        // Only 2xx counts; a status still at 0, or a 700-range error code, is not a success.
        return (status >= 200 && status < 300);
    }

    public String getDataType() {
        return dataType;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 截取请求的PHP服务处理URL，类似 ?model=&action=形式
     */
    public void parsePhpUrl(okhttp3.Call call) {
        // Any failure while parsing, JSON errors included, is caught and printed, and path keeps
        // its old value.
        try {
            // 获取PHP请求url格式 ?model&action=的部分;
            if (!TextUtils.isEmpty(url) && url.contains("index.php")) {
                String model = null;
                String action = null;
                // When call.request().method() equals "POST", model and action are read from the body,
                // otherwise from url's query.
                if (TextUtils.equals("POST", call.request().method())) {
                    RequestBody body = call.request().body();

                    StringBuilder sb = new StringBuilder();
                    // Example: form fields model=user and action=login build
                    // {"model":"user","action":"login"}, which gives the path
                    // ?model=user&action=login.
                    sb.append("{").append("\"");
                    // Each index i adds the pair name(i):value(i) to a JSON text. Names and values are
                    // escaped as JSON string content.
                    if (body instanceof FormBody) {
                        int size = ((FormBody) body).size();
                        for (int i = 0; i < size; i++) {
                            sb.append(escapeJson(((FormBody) body).name(i))).append("\":\"").append(escapeJson(((FormBody) body).value(i)));
                            // The separator goes only between pairs, so the quote and brace
                            // appended after the loop close the last value.
                            if(i < size - 1){
                                sb.append("\",\"");
                            }
                        }
                    }
                    sb.append("\"}");
                    JSONObject json = new JSONObject(sb.toString());
                    // optString returns an empty string for a missing key, which the check below
                    // treats as absent.
                    model = json.optString("model");
                    action = json.optString("action");
                } else {
                    Uri uri = Uri.parse(url);
                    model = uri.getQueryParameter("model");
                    action = uri.getQueryParameter("action");
                }

                // Both model and action must be non-empty; otherwise path keeps its previous
                // value.
                if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(model)) {
                    path = "?" + "model=" + model + "&action=" + action;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static String escapeJson(String s) {
        // JSONObject.quote escapes the text and wraps it in quotes; the outer quotes are cut off,
        // e.g. a"b becomes a\"b.
        String q = JSONObject.quote(s);
        return q.substring(1, q.length() - 1);
    }

    public String getUrl() {
        try {
            if (!TextUtils.isEmpty(url) && url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            if (!TextUtils.isEmpty(path)) {
                return url + path;
            }
        } catch (Exception e) {
        }
        return url;
    }

    public boolean isResource() {
        return isResource(url);
    }

    public static boolean isResource(String url) {
        // A null or empty URL is never treated as a resource.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // 根据后缀判断
        boolean _png = url.contains(".png");
        boolean _jpg = url.contains(".jpg");
        boolean _gif = url.contains(".gif");
        boolean _webp = url.contains(".webp");
        boolean _jpeg = url.contains(".jpeg");
        boolean _bmp = url.contains(".bmp");
        // Like the contains checks above, find matches anywhere in the URL, so a.png?x=1, or a
        // path with .mp4 in the middle, still counts as a resource.
        String pattern = "(\\.mp4|\\.flv|\\.avi|\\.rm|\\.rmvb|\\.wmv)";
        Matcher matcher = Pattern.compile(pattern).matcher(url);
        boolean match = matcher.find();
        return _png || _jpeg || _webp || _gif || _jpg || _bmp || match;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public int getErrorCode() {
        // A nonzero status, whether from the response or an earlier error, wins; only when it is 0
        // is errorType mapped through BitmapUtils.
        if(status != 0){
            // status有值优先取状态码
            return status;
        }

        int statusCode = BitmapUtils.errorTypeToCode(errorType);

        return statusCode;
    }

    @Override
    public String toString() {
        return "OKHttpData{" +
                "callId=" + callId +
                ", requestId='" + requestId + '\'' +
                ", url='" + url + '\'' +
                ", requestMethod='" + requestMethod + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                ", status=" + status +
                ", requestSize=" + requestSize +
                ", responseSize=" + responseSize +
                ", requestTime=" + requestTime +
                ", responseTime=" + responseTime +
                ", costTime=" + costTime +
                ", requestParams='" + requestParams + '\'' +
                ", responseContent='" + responseContent + '\'' +
                ", header='" + header + '\'' +
                ", headersSB=" + headersSB +
                ", isRecorded=" + isRecorded +
                ", callStartTime=" + callStartTime +
                ", callEndTime=" + callEndTime +
                ", callConnectStartTime=" + callConnectStartTime +
                ", callConnectEndTime=" + callConnectEndTime +
                ", callTlsStartTime=" + callTlsStartTime +
                ", callTlsEndTime=" + callTlsEndTime +
                ", callDNSEndTime=" + callDNSEndTime +
                ", callDNSStartTime=" + callDNSStartTime +
                ", callRequestStartTime=" + callRequestStartTime +
                ", callRequestEndTime=" + callRequestEndTime +
                ", callRequestHeaderStartTime=" + callRequestHeaderStartTime +
                ", callRequestHeaderEndTime=" + callRequestHeaderEndTime +
                ", callRequestBodyStartTime=" + callRequestBodyStartTime +
                ", callRequestBodyEndTime=" + callRequestBodyEndTime +
                ", callResponseHeaderStartTime=" + callResponseHeaderStartTime +
                ", callResponseHeaderEndTime=" + callResponseHeaderEndTime +
                ", callResponseBodyStartTime=" + callResponseBodyStartTime +
                ", callResponseBodyEndTime=" + callResponseBodyEndTime +
                ", callResponseEndTime=" + callResponseEndTime +
                ", costReqQueueTime=" + costReqQueueTime +
                ", costSendReqTime=" + costSendReqTime +
                ", costResponseTime=" + costResponseTime +
                ", costReadTime=" + costReadTime +
                ", costDnsTime=" + costDnsTime +
                ", costTcpTime=" + costTcpTime +
                ", costTlsTime=" + costTlsTime +
                ", path='" + path + '\'' +
                ", pageUid='" + pageUid + '\'' +
                ", errorType='" + errorType + '\'' +
                ", contentType='" + contentType + '\'' +
                ", dataType='" + dataType + '\'' +
                '}';
    }

    public boolean filter(String keyword) {
        // Plain substring match on url; a null or empty url never matches.
        if (!TextUtils.isEmpty(url) && url.contains(keyword)) {
            return true;
        }
        return false;
    }
}
