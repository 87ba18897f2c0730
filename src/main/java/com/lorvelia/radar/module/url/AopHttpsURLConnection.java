/*
 * Wraps an existing HttpsURLConnection so callers can use it as usual while their calls are passed
 * on. TLS calls (cipher suite, certificates, principals, hostname verifier, socket factory) go
 * straight to the wrapped connection. Request setup, connecting, headers, streams and response
 * calls go through an AopBaseHttpConnection built from that same connection. The wrapper adds
 * behaviour in two places: it logs and records server-certificate verification failures before
 * rethrowing them, and it routes very large fixed streaming lengths differently. Any URLConnection
 * method not overridden here runs against this wrapper's own superclass state, not the wrapped
 * connection.
 */
package com.lorvelia.radar.module.url;

import com.lorvelia.radar.module.okhttp.NetWorkInterceptor;
import com.lorvelia.radar.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

public class AopHttpsURLConnection extends HttpsURLConnection {
    /**
     * Log tag taken from NetWorkInterceptor's class name, so messages from this wrapper appear
     * under that tag rather than under this class's own name.
     */
    public static final String TAG = NetWorkInterceptor.class.getName();

    /**
     * The real connection. It is the direct target of every TLS call and the source the helper is
     * built from.
     */
    private final HttpsURLConnection myConnection;

    /**
     * Assigned once in the constructor. Most request and response calls forward to it, and it also
     * receives recorded certificate errors.
     */
    private AopBaseHttpConnection baseHttpConnection;
    public AopHttpsURLConnection(HttpsURLConnection myConnection)
    {
        // The superclass constructor needs a URL, so it gets the wrapped connection's URL. A null
        // connection fails here with NullPointerException before any field is set.
        super(myConnection.getURL());
        this.myConnection = myConnection;
        baseHttpConnection= new AopBaseHttpConnection(myConnection);
    }

    @Override
    public String getCipherSuite() {
        return myConnection.getCipherSuite();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        return myConnection.getLocalCertificates();
    }

    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        // Only SSLPeerUnverifiedException is intercepted: it is logged, recorded on the helper,
        // then rethrown. Other exceptions, such as IllegalStateException when asked before
        // connecting, pass through untouched.
        try
        {
            Certificate[] result = myConnection.getServerCertificates();
            return result;
        }
        catch(SSLPeerUnverifiedException e)
        {
            String msg = "error. " + e.getMessage();
            Logger.error(TAG, msg);
            baseHttpConnection.recordException(e);
            // Rethrowing the same object keeps the original message and stack trace for the
            // caller.
            throw e;
        }
    }

    @Override
    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        // Unlike getServerCertificates, a peer-verification failure here is neither logged nor
        // recorded.
        return myConnection.getPeerPrincipal();
    }

    @Override
    public Principal getLocalPrincipal() {
        return myConnection.getLocalPrincipal();
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier v) {
        // Set on the wrapped connection instead of the superclass, so the wrapper keeps no
        // verifier of its own; getHostnameVerifier reads it back from there.
        myConnection.setHostnameVerifier(v);
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return myConnection.getHostnameVerifier();
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory sf) {
        // Like the verifier, the socket factory lives only on the wrapped connection.
        myConnection.setSSLSocketFactory(sf);
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return myConnection.getSSLSocketFactory();
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        // From here on, request, connection and response calls go to the helper instead of
        // myConnection, so anything the helper adds applies to all of them.
        baseHttpConnection.addRequestProperty(field,newValue);
    }

    @Override
    public void disconnect() {
        baseHttpConnection.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return baseHttpConnection.usingProxy();
    }

    @Override
    public void connect() throws IOException {
        // The superclass connect is never called, so this wrapper's own connected flag is not set
        // by connecting.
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
        return baseHttpConnection.getContent();
    }

    @Override
    public Object getContent(Class[] types) throws IOException {
        return baseHttpConnection.getContent(types);
    }

    @Override
    public String getContentEncoding() {
        return baseHttpConnection.getContentEncoding();
    }

    @Override
    public int getContentLength() {
        // Only the int form is forwarded. getContentLengthLong is not overridden, so it reads this
        // wrapper's superclass state.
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
        return baseHttpConnection.getErrorStream();
    }

    @Override
    public long getHeaderFieldDate(String field, long defaultValue) {
        return baseHttpConnection.getHeaderFieldDate(field,defaultValue);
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
    public void setChunkedStreamingMode(int chunklen) {
        baseHttpConnection.setChunkedStreamingMode(chunklen);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        baseHttpConnection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        // Lengths that fit in an int, including zero and negatives, go to the helper's int
        // overload; for example, 5000L becomes 5000. A length above Integer.MAX_VALUE, such as
        // 3000000000L, would wrap to a negative number if cast. So it is handled by the
        // HttpsURLConnection implementation on this wrapper instead.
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
    public String getHeaderField(int pos) {
        return baseHttpConnection.getHeaderField(pos);
    }

    @Override
    public String getHeaderField(String field) {
        return baseHttpConnection.getHeaderField(field);
    }

    @Override
    public int getHeaderFieldInt(String field, int defaultValue) {
        return baseHttpConnection.getHeaderFieldInt(field,defaultValue);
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
        return baseHttpConnection.getInputStream();
    }

    @Override
    public long getLastModified() {
        return baseHttpConnection.getLastModified();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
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
        // Answered by the helper rather than from the URL that was passed to the superclass
        // constructor.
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
        baseHttpConnection.setRequestProperty(field,newValue);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        baseHttpConnection.setUseCaches(newValue);
    }

    @Override
    public String toString() {
        // Delegated as well, so the wrapper prints whatever the helper reports rather than the
        // default URLConnection text.
        return baseHttpConnection.toString();
    }
}
