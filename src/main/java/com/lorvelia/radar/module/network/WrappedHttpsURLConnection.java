/*
 * An HttpsURLConnection that splits calls between two objects built from one wrapped connection.
 * TLS-specific calls go straight to that connection: cipher suite, certificates, principals,
 * hostname verifier and socket factory. Request setup, connecting, headers, response data and
 * streams go through a TrackingHttpURLConnection instead. The only failure caught here is in
 * getServerCertificates: an SSLPeerUnverifiedException is logged, passed to monitor.recordError
 * and rethrown. A verifier or socket factory set here lands on the wrapped connection directly,
 * not through monitor.
 */
package com.lorvelia.radar.module.network;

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

import com.lorvelia.radar.module.okhttp.NetWorkInterceptor;
import com.lorvelia.radar.utils.Logger;

public class WrappedHttpsURLConnection extends HttpsURLConnection {

    /**
     * Log entries from this class are tagged with the NetWorkInterceptor class name.
     */
    public static final String LOG_TAG = NetWorkInterceptor.class.getName();
  /**
   * Used only for the TLS-level getters and setters, which are called on it directly.
   */
  private final HttpsURLConnection delegate;
    /**
     * Receives every general HTTP call; constructed from the same connection as delegate.
     */
    private TrackingHttpURLConnection monitor;

    public WrappedHttpsURLConnection(HttpsURLConnection connection) {
        // The superclass needs a URL, which is taken from the wrapped connection.
        super(connection.getURL());
        delegate = connection;
        monitor = new TrackingHttpURLConnection(connection);
    }

    @Override
    public String getCipherSuite() {
        // Answered by the wrapped connection directly, without passing through monitor.
        return delegate.getCipherSuite();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        return delegate.getLocalCertificates();
    }

    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        try {
            return delegate.getServerCertificates();
        } catch (SSLPeerUnverifiedException ex) {
            // The message is logged, then the exception itself goes to monitor.recordError, and
            // the rethrow lets the caller still see the failure.
            Logger.error(LOG_TAG, "error. " + ex.getMessage());
            monitor.recordError(ex);
            throw ex;
        }
    }

    @Override
    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        // Goes straight to the wrapped connection; a failure here propagates without being logged
        // or passed to monitor.
        return delegate.getPeerPrincipal();
    }

    @Override
    public Principal getLocalPrincipal() {
        return delegate.getLocalPrincipal();
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier v) {
        // Set on the wrapped connection itself; as with any HttpsURLConnection it only affects a
        // handshake that has not yet happened.
        delegate.setHostnameVerifier(v);
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return delegate.getHostnameVerifier();
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory sf) {
        // Like the hostname verifier, the socket factory goes directly to the wrapped connection.
        delegate.setSSLSocketFactory(sf);
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return delegate.getSSLSocketFactory();
    }


    @Override
    public void addRequestProperty(String field, String newValue) {
        // From here on, each general HTTP call is forwarded to monitor instead of delegate.
        monitor.addRequestProperty(field, newValue);
    }


    @Override
    public void disconnect() {
        monitor.disconnect();
    }


    @Override
    public boolean usingProxy() {
        return monitor.usingProxy();
    }

    @Override
    public void connect() throws IOException {
        // Connecting runs through monitor, while TLS settings made above were applied to the
        // wrapped connection directly.
        monitor.connect();
    }



    @Override
    public boolean getAllowUserInteraction() {
        return monitor.getAllowUserInteraction();
    }

    @Override
    public int getConnectTimeout() {
        return monitor.getConnectTimeout();
    }


    @Override
    public Object getContent() throws IOException {
        return monitor.getContent();
    }


    @Override
    public Object getContent(Class[] types) throws IOException {
        return monitor.getContent(types);
    }

    @Override
    public String getContentEncoding() {
        return monitor.getContentEncoding();
    }

    @Override
    public int getContentLength() {
        return monitor.getContentLength();
    }

    @Override
    public String getContentType() {
        return monitor.getContentType();
    }

    @Override
    public long getDate() {
        return monitor.getDate();
    }



    @Override
    public InputStream getErrorStream() {
        // Whatever monitor returns, including null, reaches the caller.
        return monitor.getErrorStream();
    }



    @Override
    public long getHeaderFieldDate(String field, long defaultValue) {
        return monitor.getHeaderFieldDate(field, defaultValue);
    }



    @Override
    public boolean getInstanceFollowRedirects() {
        return monitor.getInstanceFollowRedirects();
    }



    @Override
    public Permission getPermission() throws IOException {
        return monitor.getPermission();
    }



    @Override
    public String getRequestMethod() {
        return monitor.getRequestMethod();
    }



    @Override
    public int getResponseCode() throws IOException {
        // Any IOException from monitor propagates unchanged, with no logging in this class.
        return monitor.getResponseCode();
    }


    @Override
    public String getResponseMessage() throws IOException {
        return monitor.getResponseMessage();
    }


    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        monitor.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        monitor.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        monitor.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        monitor.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        // A ProtocolException from monitor is not caught here.
        monitor.setRequestMethod(method);
    }




    @Override
    public boolean getDefaultUseCaches() {
        return monitor.getDefaultUseCaches();
    }



    @Override
    public boolean getDoInput() {
        return monitor.getDoInput();
    }


    @Override
    public boolean getDoOutput() {
        return monitor.getDoOutput();
    }


    @Override
    public long getExpiration() {
        return monitor.getExpiration();
    }



    @Override
    public String getHeaderField(int pos) {
        return monitor.getHeaderField(pos);
    }


    @Override
    public String getHeaderField(String key) {
        return monitor.getHeaderField(key);
    }



    @Override
    public int getHeaderFieldInt(String field, int defaultValue) {
        return monitor.getHeaderFieldInt(field, defaultValue);
    }



    @Override
    public String getHeaderFieldKey(int posn) {
        return monitor.getHeaderFieldKey(posn);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return monitor.getHeaderFields();
    }

    @Override
    public long getIfModifiedSince() {
        return monitor.getIfModifiedSince();
    }


    @Override
    public InputStream getInputStream() throws IOException {
        // The stream handed back is monitor's, with no wrapping added in this class.
        return monitor.getInputStream();
    }


    @Override
    public long getLastModified() {
        return monitor.getLastModified();
    }


    @Override
    public OutputStream getOutputStream() throws IOException {
        // The output stream also comes from monitor without extra wrapping.
        return monitor.getOutputStream();
    }


    @Override
    public int getReadTimeout() {
        return monitor.getReadTimeout();
    }


    @Override
    public Map<String, List<String>> getRequestProperties() {
        return monitor.getRequestProperties();
    }


    @Override
    public String getRequestProperty(String field) {
        return monitor.getRequestProperty(field);
    }


    @Override
    public URL getURL() {
        // Answered by monitor rather than by the URL passed to super.
        return monitor.getURL();
    }


    @Override
    public boolean getUseCaches() {
        return monitor.getUseCaches();
    }


    @Override
    public void setAllowUserInteraction(boolean allowuserinteraction) {
        monitor.setAllowUserInteraction(allowuserinteraction);
    }


    @Override
    public void setConnectTimeout(int timeoutMillis) {
        monitor.setConnectTimeout(timeoutMillis);
    }


    @Override
    public void setDefaultUseCaches(boolean defaultusecaches) {
        monitor.setDefaultUseCaches(defaultusecaches);
    }


    @Override
    public void setDoInput(boolean doinput) {
        monitor.setDoInput(doinput);
    }


    @Override
    public void setDoOutput(boolean dooutput) {
        monitor.setDoOutput(dooutput);
    }


    @Override
    public void setIfModifiedSince(long ifmodifiedsince) {
        monitor.setIfModifiedSince(ifmodifiedsince);
    }


    @Override
    public void setReadTimeout(int timeoutMillis) {
        monitor.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        monitor.setRequestProperty(field, newValue);
    }


    @Override
    public void setUseCaches(boolean usecaches) {
        monitor.setUseCaches(usecaches);
    }


    @Override
    public String toString() {
        // Forwarded to monitor, so the description shown is monitor's, not the wrapped
        // connection's.
        return monitor.toString();
    }

}
