/*
 * Wraps an HttpURLConnection, forwarding calls to it while recording request and response details
 * into one OKHttpData and sending that record to OKHttpReporter. The constructor captures method
 * and URL, setRequestProperty logs headers, and response getters call fillResponseInfo to copy
 * content length and status. IOExceptions pass through recordError, which reports them, and are
 * then rethrown. Input and output streams are wrapped so that read and write callbacks arrive
 * through the TrafficListener methods. The same record can be reported several times: on error,
 * from getContent, at read end and at disconnect.
 */
package com.lorvelia.radar.module.network;

import com.lorvelia.radar.module.okhttp.OKHttpData;
import com.lorvelia.radar.module.okhttp.OKHttpReporter;
import com.lorvelia.radar.utils.BitmapUtils;
import com.lorvelia.radar.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.List;
import java.util.Map;

public class TrackingHttpURLConnection extends HttpURLConnection implements TrafficListener {
    /**
     * Tag for every log line written by this class.
     */
    public static String TAG = "com.lorvelia.radar.module.b.a";

    private final HttpURLConnection connection;
    private OKHttpData data;

    public TrackingHttpURLConnection(HttpURLConnection connection) {
        // The wrapped connection's URL is read before the field is set, so the argument must be
        // non-null.
        super(connection.getURL());
        this.connection = connection;
        data = new OKHttpData();
        // Marks each record from this wrapper as type "api".
        data.setDataType("api");//设置数据类型
        data.requestMethod = connection.getRequestMethod();
        data.url = String.valueOf(connection.getURL());
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        // Unlike setRequestProperty, headers added here are not written into headersSB.
        connection.addRequestProperty(field, newValue);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        // Each header is appended as "field:value\n", e.g. "Accept:application/json\n".
        data.headersSB.append(field).append(":").append(newValue).append("\n");
        connection.setRequestProperty(field, newValue);
    }

    @Override
    public String getRequestProperty(String field) {
        return connection.getRequestProperty(field);
    }

    @Override
    public void disconnect() {
        // Reports the record before the wrapped connection is closed.
        reportData(data);
        connection.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return connection.usingProxy();
    }

    @Override
    public void connect() throws IOException {
        try {
            connection.connect();
        } catch (IOException ioe) {
            Logger.error(TAG, "error. " + ioe.getMessage());
            recordError(ioe);
            throw ioe;
        }
    }

    @Override
    public boolean getAllowUserInteraction() {
        return connection.getAllowUserInteraction();
    }

    @Override
    public int getConnectTimeout() {
        return connection.getConnectTimeout();
    }

    @Override
    public Object getContent() throws IOException {
        Object content;
        try {
            content = connection.getContent();
        } catch (IOException ioe) {
            Logger.error(TAG, "error. " + ioe.getMessage());
            recordError(ioe);
            throw ioe;
        }
        int length = connection.getContentLength();
        Logger.debug(TAG, "getContent. len: " + length);

        // A length of -1 means unknown, so only a known length updates the size and triggers a
        // report.
        if (length >= 0) {
            data.responseSize = length;
            reportData(data);
        }

        return content;
    }

    @Override
    public Object getContent(@SuppressWarnings("rawtypes") Class[] classes) throws IOException {
        Object content;
        try {
            content = connection.getContent(classes);
        } catch (IOException ioe) {
            Logger.error(TAG, "error. " + ioe.getMessage());
            recordError(ioe);
            throw ioe;
        }
        fillResponseInfo(data, connection);

        return content;
    }

    @Override
    public String getContentEncoding() {
        String encoding = connection.getContentEncoding();

        fillResponseInfo(data, connection);

        return encoding;
    }

    @Override
    public int getContentLength() {
        int length = connection.getContentLength();

        fillResponseInfo(data, connection);

        return length;
    }

    @Override
    public String getContentType() {
        String type = connection.getContentType();

        fillResponseInfo(data, connection);

        return type;
    }

    @Override
    public long getDate() {
        long date = connection.getDate();

        fillResponseInfo(data, connection);

        return date;
    }

    @Override
    public InputStream getErrorStream() {
        try {
            // No listener is attached to this stream, so reads of the error body do not reach
            // onReadComplete; on any exception the raw stream is returned.
            return new TracingInputStream(connection.getErrorStream());
        } catch (Exception e) {
            Logger.error(TAG, "error. " + e.getMessage());
            return connection.getErrorStream();
        }
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return connection.getInstanceFollowRedirects();
    }

    @Override
    public Permission getPermission() throws IOException {
        return connection.getPermission();
    }

    @Override
    public String getRequestMethod() {
        return connection.getRequestMethod();
    }

    @Override
    public int getResponseCode() throws IOException {
        int responseCode;
        try {
            responseCode = connection.getResponseCode();
        } catch (IOException ioe) {
            Logger.error(TAG, "error. " + ioe.getMessage());
            recordError(ioe);
            throw ioe;
        }
        if (connection != null && connection.getHeaderFields() != null) {
            List<String> contentTypes = connection.getHeaderFields().get("Content-Type");
            if (contentTypes != null && !contentTypes.isEmpty()) {
                // Only the first Content-Type value is kept.
                data.contentType = contentTypes.get(0);
            }
        }
        fillResponseInfo(data, connection);

        return responseCode;
    }

    @Override
    public String getResponseMessage() throws IOException {
        String responseMessage;
        try {
            responseMessage = connection.getResponseMessage();
        } catch (IOException ioe) {
            Logger.error(TAG, "error. " + ioe.getMessage());
            recordError(ioe);
            throw ioe;
        }
        fillResponseInfo(data, connection);

        return responseMessage;
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        connection.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        connection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        connection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        connection.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        try {
            connection.setRequestMethod(method);
            // Method and URL are recorded only after the wrapped connection accepts the method.
            data.requestMethod = method;
            data.url = connection.getURL().toString();
        } catch (ProtocolException pe) {
            Logger.error(TAG, "error. " + pe.getMessage());
            recordError(pe);
            throw pe;
        }
    }

    @Override
    public boolean getDefaultUseCaches() {
        return connection.getDefaultUseCaches();
    }

    @Override
    public boolean getDoInput() {
        return connection.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return connection.getDoOutput();
    }

    @Override
    public long getExpiration() {
        long expiration = connection.getExpiration();

        fillResponseInfo(data, connection);

        return expiration;
    }

    @Override
    public long getHeaderFieldDate(String field, long defaultValue) {
        long date = connection.getHeaderFieldDate(field, defaultValue);

        fillResponseInfo(data, connection);

        return date;
    }

    @Override
    public String getHeaderField(int pos) {
        String field = connection.getHeaderField(pos);

        fillResponseInfo(data, connection);

        return field;
    }

    @Override
    public String getHeaderField(String key) {
        String field = connection.getHeaderField(key);

        fillResponseInfo(data, connection);

        return field;
    }

    @Override
    public int getHeaderFieldInt(String field, int defaultValue) {
        int value = connection.getHeaderFieldInt(field, defaultValue);

        fillResponseInfo(data, connection);

        return value;
    }

    @Override
    public String getHeaderFieldKey(int posn) {
        String key = connection.getHeaderFieldKey(posn);

        fillResponseInfo(data, connection);

        return key;
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        Map<String, List<String>> headerFields = connection.getHeaderFields();

        fillResponseInfo(data, connection);

        return headerFields;
    }

    @Override
    public long getIfModifiedSince() {
        long ifModifiedSince = connection.getIfModifiedSince();

        fillResponseInfo(data, connection);

        return ifModifiedSince;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        final OKHttpData d = data;

        TracingInputStream tis;
        try {
            tis = new TracingInputStream(connection.getInputStream());
            // Status and length are read once the response stream is open.
            fillResponseInfo(d, connection);
        } catch (IOException ioe) {
            Logger.error(TAG, "error. " + ioe.getMessage());
            recordError(ioe);
            throw ioe;
        }
        // The listener is attached after construction, so read callbacks report into this record.
        tis.setListener(this);
        return tis;
    }

    @Override
    public long getLastModified() {
        long lastModified = connection.getLastModified();

        fillResponseInfo(data, connection);

        return lastModified;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        TracingOutputStream tos;
        try {
            tos = new TracingOutputStream(connection.getOutputStream());
        } catch (IOException ioe) {
            Logger.error(TAG, "error. " + ioe.getMessage());
            recordError(ioe);
            throw ioe;
        }
        // Write callbacks only store request size and body; they go out with the next report.
        tos.setListener(this);
        return tos;
    }

    @Override
    public int getReadTimeout() {
        return connection.getReadTimeout();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return connection.getRequestProperties();
    }

    @Override
    public URL getURL() {
        return connection.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return connection.getUseCaches();
    }

    @Override
    public void setAllowUserInteraction(boolean newValue) {
        connection.setAllowUserInteraction(newValue);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        connection.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        connection.setDefaultUseCaches(newValue);
    }

    @Override
    public void setDoInput(boolean newValue) {
        connection.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        connection.setDoOutput(newValue);
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        connection.setIfModifiedSince(newValue);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        connection.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        connection.setUseCaches(newValue);
    }

    @Override
    public String toString() {
        if (connection == null) {
            return "this connection object is null";
        } else {
            return connection.toString();
        }
    }

    @Override
    public void onReadComplete(long size, String body) {
        // Replaces any header-derived length with the bytes actually read.
        data.responseSize = size;
        data.responseContent = body;
        OKHttpReporter.report(data);
    }

    @Override
    public void onReadError(long size, String body) {
        data.responseSize = size;
        data.errorMsg = body;
        OKHttpReporter.report(data);
    }

    @Override
    public void onWriteComplete(long size, String body) {
        // No report here; request data travels with a later report.
        data.requestSize = size;
        data.requestParams = body;
    }

    @Override
    public void onWriteError(long size, String body) {
        data.requestSize = size;
        data.requestParams = body;
    }

    public void fillResponseInfo(OKHttpData data, HttpURLConnection connection) {
        int length = connection.getContentLength();
        // An unknown length (-1) leaves the previously stored size.
        if (length >= 0) {
            data.responseSize = length;
        }

        try {
            // A failure here is only logged, so getters calling this method never throw from it.
            data.status = connection.getResponseCode();
        } catch (IOException ioe) {
            Logger.error(TAG, ioe.toString());
        } catch (java.lang.NullPointerException npe) {
            Logger.error(TAG, npe.toString());
        }
    }


    public void recordError(Exception e) {
        data.errorMsg = e.getMessage();
        // The status is derived from the exception by BitmapUtils.getErrorStatus, then reported at
        // once.
        data.status = BitmapUtils.getErrorStatus(e);
        OKHttpReporter.report(data);
    }

    /**
     * Every caller in this class passes the data field itself.
     */
    public void reportData(OKHttpData data) {
       OKHttpReporter.report(data);
    }
}
