/*
 * HttpURLConnection subclass handed to callers, whose overrides pass calls on to an
 * AopBaseHttpConnection built around the real connection. That inner object does the forwarding
 * and the recording, so this class holds no request data of its own. Because the header, stream
 * and method calls go through the inner object, its record sees those steps as the caller makes
 * them.
 */
package com.lorvelia.radar.module.url;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.List;
import java.util.Map;

/**
 * Wraps an HttpURLConnection and delegates each call to an AopBaseHttpConnection,
 * which records request and response data.
 */
public class AopHttpURLConnection extends HttpURLConnection {

    /**
     * The inner wrapper, created once in the constructor; the overrides below forward to it.
     */
    private AopBaseHttpConnection baseHttpConnection;

    public AopHttpURLConnection(HttpURLConnection connection) {
        // The base constructor needs a URL, so the real connection's URL is used, and the inner
        // wrapper is built from that same connection.
        super(connection.getURL());
        baseHttpConnection = new AopBaseHttpConnection(connection);
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        baseHttpConnection.addRequestProperty(field, newValue);
    }

    @Override
    public void disconnect() {
        // Disconnecting records the current data before the real connection is closed.
        baseHttpConnection.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return baseHttpConnection.usingProxy();
    }

    @Override
    public void connect() throws IOException {
        // The inner wrapper records connect failures before they propagate here unchanged.
        baseHttpConnection.connect();
    }

    @Override
    public boolean getAllowUserInteraction() {
        return baseHttpConnection.getAllowUserInteraction();
    }

    @Override
    public int getConnectTimeout() {
        return baseHttpConnection.getConnectTimeout();
    }

    @Override
    public Object getContent() throws IOException {
        // The inner getContent sends the record when the content length is known.
        return baseHttpConnection.getContent();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Object getContent(Class[] types) throws IOException {
        return baseHttpConnection.getContent(types);
    }

    @Override
    public String getContentEncoding() {
        return baseHttpConnection.getContentEncoding();
    }

    @Override
    public int getContentLength() {
        // Header and metadata getters go through the inner wrapper, so each one also refreshes the
        // recorded status and size.
        return baseHttpConnection.getContentLength();
    }

    @Override
    public String getContentType() {
        return baseHttpConnection.getContentType();
    }

    @Override
    public long getDate() {
        return baseHttpConnection.getDate();
    }

    @Override
    public InputStream getErrorStream() {
        // Returns the inner wrapper's AopInputStream, or the raw error stream if wrapping threw.
        return baseHttpConnection.getErrorStream();
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return baseHttpConnection.getInstanceFollowRedirects();
    }

    @Override
    public Permission getPermission() throws IOException {
        return baseHttpConnection.getPermission();
    }

    @Override
    public String getRequestMethod() {
        return baseHttpConnection.getRequestMethod();
    }

    @Override
    public int getResponseCode() throws IOException {
        return baseHttpConnection.getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        return baseHttpConnection.getResponseMessage();
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        baseHttpConnection.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        baseHttpConnection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        // Values that fit in an int are narrowed and forwarded; for example, 4096L becomes 4096
        // and reaches the inner wrapper's int overload.
        if (contentLength <= Integer.MAX_VALUE) {
            baseHttpConnection.setFixedLengthStreamingMode((int) contentLength);
        } else {
            super.setFixedLengthStreamingMode(contentLength);
        }
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        baseHttpConnection.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        // Goes through the inner wrapper so that the recorded method and URL follow the change
        // once the real connection accepts it.
        baseHttpConnection.setRequestMethod(method);
    }

    @Override
    public boolean getDefaultUseCaches() {
        return baseHttpConnection.getDefaultUseCaches();
    }

    @Override
    public boolean getDoInput() {
        return baseHttpConnection.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return baseHttpConnection.getDoOutput();
    }

    @Override
    public long getExpiration() {
        return baseHttpConnection.getExpiration();
    }

    @Override
    public long getHeaderFieldDate(String header, long defaultvalue) {
        return baseHttpConnection.getHeaderFieldDate(header, defaultvalue);
    }

    @Override
    public String getHeaderField(int pos) {
        return baseHttpConnection.getHeaderField(pos);
    }

    @Override
    public String getHeaderField(String key) {
        return baseHttpConnection.getHeaderField(key);
    }

    @Override
    public int getHeaderFieldInt(String field, int defaultValue) {
        return baseHttpConnection.getHeaderFieldInt(field, defaultValue);
    }

    @Override
    public String getHeaderFieldKey(int posn) {
        return baseHttpConnection.getHeaderFieldKey(posn);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return baseHttpConnection.getHeaderFields();
    }

    @Override
    public long getIfModifiedSince() {
        return baseHttpConnection.getIfModifiedSince();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // The returned stream reports its end or failure back to the inner wrapper, which then
        // records the response body and size.
        return baseHttpConnection.getInputStream();
    }

    @Override
    public long getLastModified() {
        return baseHttpConnection.getLastModified();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        // Bytes written to this stream become the recorded request size and params when it
        // completes or fails.
        return baseHttpConnection.getOutputStream();
    }

    @Override
    public int getReadTimeout() {
        return baseHttpConnection.getReadTimeout();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return baseHttpConnection.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String field) {
        return baseHttpConnection.getRequestProperty(field);
    }

    @Override
    public URL getURL() {
        return baseHttpConnection.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return baseHttpConnection.getUseCaches();
    }

    @Override
    public void setAllowUserInteraction(boolean newValue) {
        baseHttpConnection.setAllowUserInteraction(newValue);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        baseHttpConnection.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        baseHttpConnection.setDefaultUseCaches(newValue);
    }

    @Override
    public void setDoInput(boolean newValue) {
        baseHttpConnection.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        baseHttpConnection.setDoOutput(newValue);
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        baseHttpConnection.setIfModifiedSince(newValue);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        baseHttpConnection.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        // Setting a header here also adds it to the recorded header text; addRequestProperty
        // forwards without doing that.
        baseHttpConnection.setRequestProperty(field, newValue);
    }

    @Override
    @SuppressWarnings("BooleanParameter")
    public void setUseCaches(boolean newValue) {
        baseHttpConnection.setUseCaches(newValue);
    }


    @Override
    public String toString() {
        // Shows the real connection's text, since the inner toString delegates to it.
        return baseHttpConnection.toString();
    }
}
