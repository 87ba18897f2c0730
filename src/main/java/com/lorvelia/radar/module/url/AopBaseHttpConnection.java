/*
 * Decorator around a real HttpURLConnection that forwards calls and fills one OKHttpData record
 * per connection. On the way out it captures the method, URL and set headers; as the response is
 * read it captures status, length, content type and body. Getters that read the response refresh
 * status and size after delegating. Stream getters wrap the streams so their completion callbacks
 * come back here. Delegate IOExceptions are stored and recorded, then rethrown. Records go to
 * HttpNetDataRecord from disconnect, getContent, stream completion or error, and the exception
 * paths.
 */
package com.lorvelia.radar.module.url;

import com.lorvelia.radar.module.okhttp.HttpNetDataRecord;
import com.lorvelia.radar.module.okhttp.OKHttpData;
import com.lorvelia.radar.utils.Logger;
import com.lorvelia.radar.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.List;
import java.util.Map;

public class AopBaseHttpConnection extends HttpURLConnection implements IStreamCompleteListener {

    public static String TAG = "com.lorvelia.radar.module.url.AopBaseHttpConnection";

    /**
     * The wrapped connection that the HttpURLConnection overrides in this class delegate to.
     */
    private final HttpURLConnection myConnection;
    /**
     * The single record for this connection: every callback and inspection writes into it, and
     * this same object is passed to HttpNetDataRecord each time.
     */
    private OKHttpData okHttpData;

    public AopBaseHttpConnection(HttpURLConnection httpURLConnection) {
        // HttpURLConnection offers only a URL constructor, so the wrapped connection's URL is
        // passed up. Method and URL are captured here and refreshed in setRequestMethod.
        super(httpURLConnection.getURL());
        myConnection = httpURLConnection;
        okHttpData = new OKHttpData();
        okHttpData.setDataType("api");
        okHttpData.requestMethod = httpURLConnection.getRequestMethod();
        okHttpData.url = String.valueOf(httpURLConnection.getURL());
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        myConnection.addRequestProperty(field, newValue);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        // Only headers set through this method are captured, as one field:value line each. For
        // example, setRequestProperty("Accept", "text/plain") appends Accept:text/plain followed
        // by a newline.
        okHttpData.headersSB.append(field).append(":").append(newValue).append("\n");
        myConnection.setRequestProperty(field, newValue);
    }

    @Override
    public String getRequestProperty(String field) {
        return myConnection.getRequestProperty(field);
    }

    @Override
    public void disconnect() {
        // Records before disconnecting, with whatever fields have been filled so far.
        recordTheData(okHttpData);
        myConnection.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return myConnection.usingProxy();
    }

    @Override
    public void connect() throws IOException {
        try {
            myConnection.connect();
        } catch (IOException ex) {
            // A connect failure is written into the record's error message and status and
            // recorded, then rethrown unchanged; the other delegating calls that catch IOException
            // follow the same pattern.
            Logger.error(TAG, "error. " + ex.getMessage());
            recordException(ex);
            throw ex;
        }
    }

    @Override
    public boolean getAllowUserInteraction() {
        return myConnection.getAllowUserInteraction();
    }

    @Override
    public int getConnectTimeout() {
        return myConnection.getConnectTimeout();
    }

    @Override
    public Object getContent() throws IOException {
        Object content = null;


        try {
            content = myConnection.getContent();
        } catch (IOException ex) {
            Logger.error(TAG, "error. " + ex.getMessage());
            recordException(ex);
            throw ex;
        }
        // getContentLength returns -1 when the length is unknown, so the size is set and the
        // record sent only for a known length.
        int len = myConnection.getContentLength();
        Logger.debug(TAG, "getContent. len: " + len);
        if (len >= 0) {
            okHttpData.responseSize = len;
            recordTheData(okHttpData);
        }
        return content;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Object getContent(Class[] types) throws IOException {
        Object content = null;
        try {
            content = myConnection.getContent(types);
        } catch (IOException ex) {
            Logger.error(TAG, "error. " + ex.getMessage());
            recordException(ex);
            throw ex;
        }
        // Unlike getContent(), this overload refreshes status and size without sending a record.
        inspectAndInstrumentResponse(okHttpData, myConnection);
        return content;
    }

    @Override
    public String getContentEncoding() {
        // Each header or metadata getter follows the same order: it delegates first, then
        // refreshes status and size from the connection, then returns the delegate's value.
        String ce = myConnection.getContentEncoding();
        inspectAndInstrumentResponse(okHttpData, myConnection);
        return ce;
    }

    @Override
    public int getContentLength() {
        int len = myConnection.getContentLength();
        inspectAndInstrumentResponse(okHttpData, myConnection);
        return len;
    }

    @Override
    public String getContentType() {
        String ct = myConnection.getContentType();
        inspectAndInstrumentResponse(okHttpData, myConnection);
        return ct;
    }

    @Override
    public long getDate() {
        long date = myConnection.getDate();
        inspectAndInstrumentResponse(okHttpData, myConnection);
        return date;
    }

    @Override
    public InputStream getErrorStream() {
        try {
            // If wrapping throws, a second call to the delegate's getErrorStream is returned
            // unwrapped instead.
            InputStream rv = new AopInputStream(myConnection.getErrorStream());
            return rv;
        } catch (Exception ex) {
            Logger.error(TAG, "error. " + ex.getMessage());
            return myConnection.getErrorStream();
        }
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return myConnection.getInstanceFollowRedirects();
    }

    @Override
    public Permission getPermission() throws IOException {
        return myConnection.getPermission();
    }

    @Override
    public String getRequestMethod() {
        return myConnection.getRequestMethod();
    }

    @Override
    public int getResponseCode() throws IOException {
        int rvCode;
        try {
            rvCode = myConnection.getResponseCode();
        } catch (IOException ex) {
            Logger.error(TAG, "error. " + ex.getMessage());
            recordException(ex);
            throw ex;
        }
        // Takes the first Content-Type value from the header map; a missing or empty list leaves
        // contentType as it was.
        if (myConnection != null && myConnection.getHeaderFields() != null) {
            List<String> contentTypes = myConnection.getHeaderFields().get("Content-Type");
            if (contentTypes != null && !contentTypes.isEmpty()) {
                okHttpData.contentType = contentTypes.get(0);
            }
        }
        inspectAndInstrumentResponse(okHttpData, myConnection);
        return rvCode;
    }

    @Override
    public String getResponseMessage() throws IOException {
        String msg = "";


        try {
            msg = myConnection.getResponseMessage();
        } catch (IOException ex) {
            Logger.error(TAG, "error. " + ex.getMessage());
            recordException(ex);
            throw ex;
        }

        inspectAndInstrumentResponse(okHttpData, myConnection);
        return msg;
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        myConnection.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        myConnection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        myConnection.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        try {
            myConnection.setRequestMethod(method);
            // Method and URL are updated only after the delegate accepts the method, so a rejected
            // method leaves both fields unchanged.
            okHttpData.requestMethod = method;
            okHttpData.url = myConnection.getURL().toString();
        } catch (ProtocolException ex) {
            Logger.error(TAG, "error. " + ex.getMessage());
            recordException(ex);
            throw ex;
        }
    }

    @Override
    public boolean getDefaultUseCaches() {
        return myConnection.getDefaultUseCaches();
    }

    @Override
    public boolean getDoInput() {
        return myConnection.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return myConnection.getDoOutput();
    }

    @Override
    public long getExpiration() {
        long exp = myConnection.getExpiration();
        inspectAndInstrumentResponse(okHttpData, myConnection);
        return exp;
    }

    @Override
    public long getHeaderFieldDate(String header, long defaultvalue) {
        long val = myConnection.getHeaderFieldDate(header, defaultvalue);
        inspectAndInstrumentResponse(okHttpData, myConnection);
        return val;
    }

    @Override
    public String getHeaderField(int pos) {
        String headerName = myConnection.getHeaderField(pos);
        inspectAndInstrumentResponse(okHttpData, myConnection);
        return headerName;
    }

    @Override
    public String getHeaderField(String key) {
        String headerVal = myConnection.getHeaderField(key);
        inspectAndInstrumentResponse(okHttpData, myConnection);
        return headerVal;
    }

    @Override
    public int getHeaderFieldInt(String field, int defaultValue) {
        int val =  myConnection.getHeaderFieldInt(field, defaultValue);
        inspectAndInstrumentResponse(okHttpData, myConnection);
        return val;
    }

    @Override
    public String getHeaderFieldKey(int posn) {
        String key = myConnection.getHeaderFieldKey(posn);
        inspectAndInstrumentResponse(okHttpData, myConnection);
        return key;
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        Map<String, List<String>> headerFields = myConnection.getHeaderFields();
        inspectAndInstrumentResponse(okHttpData, myConnection);
        return headerFields;
    }

    @Override
    public long getIfModifiedSince() {
        long val =  myConnection.getIfModifiedSince();
        inspectAndInstrumentResponse(okHttpData, myConnection);
        return val;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        InputStream is;
        OKHttpData pcd = okHttpData;
        try {
            is = new AopInputStream(myConnection.getInputStream());
            // Status and size are read once the delegate's stream has been obtained, by which
            // point the response is available.
            inspectAndInstrumentResponse(pcd, myConnection);
        } catch (IOException ex) {
            Logger.error(TAG, "error. " + ex.getMessage());
            recordException(ex);
            throw ex;
        }
        ((AopInputStream) is).setStreamCompleteListener(this);
        return is;
    }

    @Override
    public long getLastModified() {
        long val =  myConnection.getLastModified();
        inspectAndInstrumentResponse(okHttpData, myConnection);
        return val;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        OutputStream os;
        try {
            os = new AopOutputStream(myConnection.getOutputStream());
        } catch (IOException ex) {
            Logger.error(TAG, "error. " + ex.getMessage());
            recordException(ex);
            throw ex;
        }
        ((AopOutputStream) os).setStreamCompleteListener(this);
        return os;
    }

    @Override
    public int getReadTimeout() {
        return myConnection.getReadTimeout();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return myConnection.getRequestProperties();
    }

    @Override
    public URL getURL() {
        return myConnection.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return myConnection.getUseCaches();
    }

    @Override
    public void setAllowUserInteraction(boolean newValue) {
        myConnection.setAllowUserInteraction(newValue);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        myConnection.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        myConnection.setDefaultUseCaches(newValue);
    }

    @Override
    public void setDoInput(boolean newValue) {
        myConnection.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        myConnection.setDoOutput(newValue);
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        myConnection.setIfModifiedSince(newValue);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        myConnection.setReadTimeout(timeoutMillis);
    }

    @Override
    @SuppressWarnings("BooleanParameter")
    public void setUseCaches(boolean newValue) {
        myConnection.setUseCaches(newValue);
    }

    @Override
    public String toString() {
        if (myConnection == null) {
            return "this connection object is null";
        }
        return myConnection.toString();
    }

    /**
     * stores the response size and content, then records the request
     */
    @Override
    public void onInputstreamComplete(long totalRead, String content) {
        // The byte count read overrides any Content-Length taken earlier. For example, a stream
        // that ends after 512 bytes sets responseSize to 512, and then the record is sent.
        okHttpData.responseSize = totalRead;
        okHttpData.responseContent = content;
        HttpNetDataRecord.recordUrlRequest(okHttpData);
    }

    @Override
    public void onInputstreamError(long totalRead, String content) {
        okHttpData.responseSize = totalRead;
        // On a stream error, the passed content is kept as the error message rather than as
        // response content.
        okHttpData.errorMsg = content;
        HttpNetDataRecord.recordUrlRequest(okHttpData);
    }

    /**
     * stores the request size and params on the call data object
     */
    @Override
    public void onOutputstreamComplete(long totalWritten, String content) {
        // Only stored; nothing is recorded here, so these values go out with the record sent from
        // the response side or from disconnect.
        okHttpData.requestSize = totalWritten;
        okHttpData.requestParams = content;
    }

    @Override
    public void onOutputstreamError(long totalWritten, String content) {
        okHttpData.requestSize = totalWritten;
        okHttpData.requestParams = content;
    }

    /**
     * fetches response metadata like the http status code and content length
     */
    public void inspectAndInstrumentResponse(OKHttpData okHttpData, HttpURLConnection connection) {
        // Called after most delegate reads, so it runs many times per connection and each time
        // overwrites status and size with the latest values. A length of -1 from getContentLength
        // means unknown and is ignored.
        int contentLength = connection.getContentLength();
        if (contentLength >= 0) {
            okHttpData.responseSize = contentLength;
        }
        try {
            // On a java.net HttpURLConnection, getResponseCode connects and reads the response if
            // that has not happened yet. IO and null-pointer failures are logged and leave status
            // as it was.
            okHttpData.status = connection.getResponseCode();
        } catch (IOException e) {
            Logger.error(TAG, e.toString());
        } catch (NullPointerException npe) {
            Logger.error(TAG, npe.toString());
        }
    }

    /**
     * 请求错误记录
     */
    public void recordException(Exception e) {
        okHttpData.errorMsg = e.getMessage();
        // Status is replaced with the value Utils.getErrorCode returns for this exception.
        okHttpData.status = Utils.getErrorCode(e);
        HttpNetDataRecord.recordUrlRequest(okHttpData);
    }

    /**
     * default record
     */
    public void recordTheData(OKHttpData okHttpData) {
        // Sends the record passed in rather than the field; both callers in this class pass the
        // field.
        HttpNetDataRecord.recordUrlRequest(okHttpData);
    }
}
