/*
 * Runs HTTP requests on a thread pool and reports each outcome to its callback on the main thread.
 * execute records the request as running, calls onPrepare at once and posts onStart. runRequest
 * then calls send on a worker, removes the request and posts one of three endings: onCancel,
 * onError, or onSuccessBefore plus onSuccess, each followed by onFinish. send lets interceptors
 * answer before the network call and replace the response after it, and it turns a failed HTTP
 * response into an exception. The running list, interceptors, cookie store and lazily built client
 * share the instance lock, and the list and interceptors are read through copies.
 */
package com.sd.lib.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorvelia.radar.module.okhttp.HttpEventListener;
import com.lorvelia.radar.module.okhttp.OKHttpHooker;
import com.sd.lib.http.callback.ModelRequestCallback;
import com.sd.lib.http.cookie.SerializableCookieStore;
import com.sd.lib.http.interceptor.IRequestInterceptor;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Sends requests on background threads and reports to their callbacks on the main thread. It
 * keeps the running requests (by tag and by the name that the identifier provider gives), the
 * interceptors and the cookie store.
 */
public class RequestManager
{
    private static final String TAG = "RequestManager";
    /**
     * Created on first getInstance call, under the class lock.
     */
    private static RequestManager sInstance;

    /**
     * A cached pool reuses idle threads and adds new ones as needed, so requests run concurrently
     * with no fixed limit.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<IRequestInterceptor> mInterceptors = new ArrayList<>();
    /**
     * Holds each request from execute until runRequest finishes it; it is read only through the
     * copies getRunning returns.
     */
    private final List<Request> mRunning = new ArrayList<>();
    /**
     * Null until the first getClient call; setCookieStore clears it so the next request builds a
     * client with the new jar.
     */
    private OkHttpClient mClient;
    private SerializableCookieStore mCookieStore;
    private IRequestIdentifierProvider mIdentifierProvider;
    private boolean mIsDebug;

    public static synchronized RequestManager getInstance()
    {
        if (sInstance == null)
            sInstance = new RequestManager();
        return sInstance;
    }

    public synchronized void setCookieStore(SerializableCookieStore cookieStore)
    {
        mCookieStore = cookieStore;
        // A client built earlier keeps its old cookie jar, so it has to be dropped here.
        mClient = null;
    }

    public synchronized SerializableCookieStore getCookieStore()
    {
        return mCookieStore;
    }

    /** The interceptor that every request passes (replacing the ones set before). */
    public synchronized void setRequestInterceptor(IRequestInterceptor interceptor)
    {
        mInterceptors.clear();
        // addRequestInterceptor ignores null, so passing null leaves no interceptors at all.
        addRequestInterceptor(interceptor);
    }

    public synchronized void addRequestInterceptor(IRequestInterceptor interceptor)
    {
        // Interceptors that are equal are added only once, and send calls them in the order they
        // were added.
        if (interceptor != null && !mInterceptors.contains(interceptor))
            mInterceptors.add(interceptor);
    }

    public synchronized void setRequestIdentifierProvider(IRequestIdentifierProvider provider)
    {
        mIdentifierProvider = provider;
    }

    public void setDebug(boolean debug)
    {
        mIsDebug = debug;
    }

    /**
     * Cancels the running requests that the identifier provider names as this one (not the
     * request itself), so only the latest of them reports.
     */
    public void addRequest(IRequest request)
    {
        final String identifier = getIdentifier(request);
        // The identifier is null when there is no provider, when the request is not a Request, or
        // when the provider returns null; in that case nothing is cancelled.
        if (identifier == null)
            return;
        // Works on a copy, so cancel and the provider calls do not touch the live list while
        // workers remove from it.
        for (Request item : getRunning())
        {
            // Example: if A and B both map to "user" and B is added, A is cancelled and B keeps
            // running.
            if (item != request && identifier.equals(getIdentifier(item)))
                item.cancel();
        }
    }

    /** Cancels the running requests with that tag. */
    public void cancelTag(Object tag)
    {
        for (Request item : getRunning())
        {
            // Objects.equals makes a null tag cancel every request whose tag is null.
            if (Objects.equals(tag, item.getTag()))
                item.cancel();
        }
    }

    private synchronized List<Request> getRunning()
    {
        return new ArrayList<>(mRunning);
    }

    private synchronized String getIdentifier(IRequest request)
    {
        // The provider is called while the manager's lock is held.
        return mIdentifierProvider == null || !(request instanceof Request) ? null : mIdentifierProvider.provideIdentifier(request);
    }

    private synchronized OkHttpClient getClient()
    {
        if (mClient == null)
        {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (mCookieStore != null)
                builder.cookieJar(new StoreCookieJar(mCookieStore));
            // The hook receives the builder's own interceptor list before build, so whatever it
            // adds runs on every call made by this client.
            OKHttpHooker.injectionvar(builder.interceptors());
            builder.eventListenerFactory(HttpEventListener.FACTORY);
            mClient = builder.build();
        }
        return mClient;
    }

    HttpTask execute(final Request request, final ModelRequestCallback<?> callback)
    {
        synchronized (this)
        {
            // The request is added before any callback runs, so cancelTag called from onPrepare
            // already finds it.
            mRunning.add(request);
        }
        if (callback != null)
            callback.onPrepare(request);
        if (mIsDebug)
            Log.i(TAG, "execute " + request);
        // onStart is posted, not called, so the worker may already be sending when it runs.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                if (callback != null)
                    callback.onStart();
            }
        });
        mExecutor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                runRequest(request, callback);
            }
        });
        return new HttpTask(request);
    }

    private void runRequest(final Request request, final ModelRequestCallback<?> callback)
    {
        Exception error = null;
        try
        {
            final IResponse response = send(request, callback);
            // onSuccessBackground runs on the worker thread, and an exception it throws is caught
            // below and reported as an error.
            if (callback != null && !request.isCanceled())
                callback.onSuccessBackground(response);
        } catch (Exception e)
        {
            error = e;
            // Every interceptor sees every exception, including the cancel and HTTP-status
            // IOExceptions thrown by send.
            for (IRequestInterceptor item : getInterceptors())
                item.onError(e);
        }
        synchronized (this)
        {
            // The request is removed before the final callbacks are posted, so they no longer find
            // it in the running list.
            mRunning.remove(request);
        }
        if (mIsDebug)
            Log.i(TAG, "finish " + request + " canceled:" + request.isCanceled() + " error:" + error);
        final Exception finalError = error;
        post(new Runnable()
        {
            @Override
            public void run()
            {
                if (callback == null)
                    return;
                // Cancellation wins over error and success, even when the response arrived before
                // cancel was seen.
                if (request.isCanceled())
                    callback.onCancel();
                else if (finalError != null)
                    callback.onError(finalError);
                else
                {
                    callback.onSuccessBefore();
                    callback.onSuccess();
                }
                callback.onFinish();
            }
        });
    }

    private IResponse send(Request request, ModelRequestCallback<?> callback) throws Exception
    {
        IResponse response = null;
        // The first non-null beforeExecute result is used as the response and stops the loop, so
        // later interceptors' beforeExecute is skipped.
        for (IRequestInterceptor item : getInterceptors())
        {
            response = item.beforeExecute(request);
            if (response != null)
                break;
        }
        if (response == null)
        {
            // Cancellation is checked only before going to the network; a response supplied by an
            // interceptor carries on even for a cancelled request.
            if (request.isCanceled())
                throw new java.io.IOException("Canceled");
            response = request.doExecute(getClient(), callback);
        }
        // Every interceptor's afterExecute runs, each seeing the response as replaced by earlier
        // ones; a null result keeps the current response.
        for (IRequestInterceptor item : getInterceptors())
        {
            final IResponse replaced = item.afterExecute(request, response);
            if (replaced != null)
                response = replaced;
        }
        // Only Request.HttpResponse is checked; for example, a 404 becomes an IOException reading
        // "HTTP 404" followed by the URL.
        if (response instanceof Request.HttpResponse && !((Request.HttpResponse) response).isSuccessful())
            throw new java.io.IOException("HTTP " + response.getCode() + " " + request.getUrl());
        return response;
    }

    private synchronized List<IRequestInterceptor> getInterceptors()
    {
        return new ArrayList<>(mInterceptors);
    }

    private void post(Runnable runnable)
    {
        mMainHandler.post(runnable);
    }

    /** OkHttp's cookies through the store. */
    private static final class StoreCookieJar implements CookieJar
    {
        private final SerializableCookieStore mStore;

        StoreCookieJar(SerializableCookieStore store)
        {
            mStore = store;
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies)
        {
            final List<HttpCookie> list = new ArrayList<>();
            for (Cookie item : cookies)
            {
                final HttpCookie cookie = new HttpCookie(item.name(), item.value());
                cookie.setDomain(item.domain());
                cookie.setPath(item.path());
                cookie.setSecure(item.secure());
                // A cookie expiring 90 seconds from now gets max age 90, and one already past gets
                // 0; session cookies keep HttpCookie's default of -1.
                if (item.persistent())
                    cookie.setMaxAge(Math.max(0, (item.expiresAt() - System.currentTimeMillis()) / 1000));
                list.add(cookie);
            }
            // The cookies are stored under the URI of the response URL.
            mStore.add(url.uri(), list);
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url)
        {
            final List<Cookie> list = new ArrayList<>();
            final URI uri = url.uri();
            for (HttpCookie item : mStore.get(uri))
            {
                final Cookie.Builder builder = new Cookie.Builder()
                        .name(item.getName())
                        .value(item.getValue())
                        .path(item.getPath() == null ? "/" : item.getPath());
                // A missing domain falls back to the request host, and a leading dot is removed,
                // so ".example.com" becomes "example.com".
                final String domain = item.getDomain() == null ? url.host() : item.getDomain().replaceFirst("^\\.", "");
                builder.domain(domain);
                if (item.getSecure())
                {
                    // Secure cookies are left out of plain http requests.
                    if (!url.isHttps())
                        continue;
                    builder.secure();
                }
                try
                {
                    list.add(builder.build());
                } catch (IllegalArgumentException ignored)
                {
                    // a cookie OkHttp does not take is left out of this request
                }
            }
            return list;
        }
    }
}
