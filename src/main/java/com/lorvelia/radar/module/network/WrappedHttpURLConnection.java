/*
 * An HttpURLConnection that hands each overridden call to a TrackingHttpURLConnection built around
 * the given connection. Request setup, connecting, header and response queries, and both streams
 * reach the connection only through that tracking object. Callers can keep treating the result as
 * a plain HttpURLConnection. Return values and exceptions come straight back from the delegate
 * without change. Ordering rules, such as setting request properties or streaming mode before
 * connecting, are whatever the delegate enforces.
 */
package com.lorvelia.radar.module.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.List;
import java.util.Map;

public class WrappedHttpURLConnection extends HttpURLConnection {

    /**
     * Created once in the constructor and never replaced, so every call on this object lands on
     * the same tracking instance.
     */
    private TrackingHttpURLConnection delegate;

    /**
     * Wraps an existing HttpURLConnection.
     *
     * @param u the connection to wrap
     */
    public WrappedHttpURLConnection(HttpURLConnection u) {
        // HttpURLConnection requires a URL in its constructor; taking it from the wrapped
        // connection keeps the inherited url field consistent with the delegate.
        super(u.getURL());
        // The wrapped connection is handed only to this tracking object and is not kept in a field
        // of its own.
        delegate = new TrackingHttpURLConnection(u);
    }


    @Override
    public void addRequestProperty(String field, String newValue) {
        // Adds another value under the field name, while setRequestProperty below replaces any
        // existing values.
        delegate.addRequestProperty(field, newValue);
    }


    @Override
    public void disconnect() {
        delegate.disconnect();
    }


    @Override
    public boolean usingProxy() {
        return delegate.usingProxy();
    }

    @Override
    public void connect() throws IOException {
        // Connecting goes through the delegate, so the inherited connected flag of this object is
        // left as the superclass set it.
        delegate.connect();
    }



    @Override
    public boolean getAllowUserInteraction() {
        return delegate.getAllowUserInteraction();
    }

    @Override
    public int getConnectTimeout() {
        return delegate.getConnectTimeout();
    }


    @Override
    public Object getContent() throws IOException {
        return delegate.getContent();
    }


    @Override
    public Object getContent(Class[] types) throws IOException {
        return delegate.getContent(types);
    }

    @Override
    public String getContentEncoding() {
        return delegate.getContentEncoding();
    }

    @Override
    public int getContentLength() {
        return delegate.getContentLength();
    }

    @Override
    public String getContentType() {
        return delegate.getContentType();
    }

    @Override
    public long getDate() {
        return delegate.getDate();
    }



    @Override
    public InputStream getErrorStream() {
        // Whatever error stream the delegate returns is passed back as is, including null.
        return delegate.getErrorStream();
    }



    @Override
    public long getHeaderFieldDate(String field, long defaultValue) {
        return delegate.getHeaderFieldDate(field, defaultValue);
    }



    @Override
    public boolean getInstanceFollowRedirects() {
        return delegate.getInstanceFollowRedirects();
    }



    @Override
    public Permission getPermission() throws IOException {
        return delegate.getPermission();
    }



    @Override
    public String getRequestMethod() {
        return delegate.getRequestMethod();
    }



    @Override
    public int getResponseCode() throws IOException {
        // Any IOException raised while the delegate fetches the status line reaches the caller
        // unchanged.
        return delegate.getResponseCode();
    }


    @Override
    public String getResponseMessage() throws IOException {
        return delegate.getResponseMessage();
    }


    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        // Streaming modes are forwarded to the delegate.
        delegate.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        delegate.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        delegate.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        delegate.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        // A ProtocolException for an unsupported method comes from the delegate and is not caught
        // here.
        delegate.setRequestMethod(method);
    }




    @Override
    public boolean getDefaultUseCaches() {
        return delegate.getDefaultUseCaches();
    }



    @Override
    public boolean getDoInput() {
        return delegate.getDoInput();
    }


    @Override
    public boolean getDoOutput() {
        return delegate.getDoOutput();
    }


    @Override
    public long getExpiration() {
        return delegate.getExpiration();
    }



    @Override
    public String getHeaderField(int pos) {
        return delegate.getHeaderField(pos);
    }


    @Override
    public String getHeaderField(String key) {
        return delegate.getHeaderField(key);
    }



    @Override
    public int getHeaderFieldInt(String field, int defaultValue) {
        return delegate.getHeaderFieldInt(field, defaultValue);
    }



    @Override
    public String getHeaderFieldKey(int posn) {
        return delegate.getHeaderFieldKey(posn);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return delegate.getHeaderFields();
    }

    @Override
    public long getIfModifiedSince() {
        return delegate.getIfModifiedSince();
    }


    @Override
    public InputStream getInputStream() throws IOException {
        // Returns the delegate's stream itself; this class adds no wrapping of its own.
        return delegate.getInputStream();
    }


    @Override
    public long getLastModified() {
        return delegate.getLastModified();
    }


    @Override
    public OutputStream getOutputStream() throws IOException {
        // As with the input stream, the delegate's output stream is returned directly.
        return delegate.getOutputStream();
    }


    @Override
    public int getReadTimeout() {
        return delegate.getReadTimeout();
    }


    @Override
    public Map<String, List<String>> getRequestProperties() {
        return delegate.getRequestProperties();
    }


    @Override
    public String getRequestProperty(String field) {
        return delegate.getRequestProperty(field);
    }


    @Override
    public URL getURL() {
        // Asks the delegate instead of returning the URL captured by super, so the answer follows
        // the delegate's current state.
        return delegate.getURL();
    }


    @Override
    public boolean getUseCaches() {
        return delegate.getUseCaches();
    }


    @Override
    public void setAllowUserInteraction(boolean allowuserinteraction) {
        delegate.setAllowUserInteraction(allowuserinteraction);
    }


    @Override
    public void setConnectTimeout(int timeoutMillis) {
        delegate.setConnectTimeout(timeoutMillis);
    }


    @Override
    public void setDefaultUseCaches(boolean defaultusecaches) {
        delegate.setDefaultUseCaches(defaultusecaches);
    }


    @Override
    public void setDoInput(boolean doinput) {
        delegate.setDoInput(doinput);
    }


    @Override
    public void setDoOutput(boolean dooutput) {
        delegate.setDoOutput(dooutput);
    }


    @Override
    public void setIfModifiedSince(long ifmodifiedsince) {
        delegate.setIfModifiedSince(ifmodifiedsince);
    }


    @Override
    public void setReadTimeout(int timeoutMillis) {
        delegate.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        delegate.setRequestProperty(field, newValue);
    }


    @Override
    public void setUseCaches(boolean usecaches) {
        delegate.setUseCaches(usecaches);
    }


    @Override
    public String toString() {
        // Forwarded so that logged descriptions show the delegate rather than this wrapper.
        return delegate.toString();
    }

}
