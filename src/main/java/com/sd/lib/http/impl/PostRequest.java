package com.sd.lib.http.impl;

import com.sd.lib.http.Request;
import com.sd.lib.http.callback.ModelRequestCallback;
import com.sd.lib.http.utils.TransmitParam;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * A POST: the parameters as a form, or, with file parts, as multipart form data whose upload
 * progress goes to the callback.
 */
public class PostRequest extends Request
{
    private final Map<String, File> mParts = new LinkedHashMap<>();

    public PostRequest addPart(String name, File file)
    {
        if (name != null && file != null)
            mParts.put(name, file);
        return this;
    }

    @Override
    protected okhttp3.Request buildHttpRequest(ModelRequestCallback<?> callback)
    {
        final RequestBody body;
        if (mParts.isEmpty())
        {
            final FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> item : getParams().entrySet())
                form.add(item.getKey(), String.valueOf(item.getValue()));
            body = form.build();
        } else
        {
            final MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> item : getParams().entrySet())
                multipart.addFormDataPart(item.getKey(), String.valueOf(item.getValue()));
            for (Map.Entry<String, File> item : mParts.entrySet())
            {
                final File file = item.getValue();
                multipart.addFormDataPart(item.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            body = new ProgressBody(multipart.build(), callback);
        }
        return newHttpRequestBuilder().post(body).build();
    }

    /** Counts the bytes written and reports them as upload progress. */
    private static final class ProgressBody extends RequestBody
    {
        private final RequestBody mBody;
        private final ModelRequestCallback<?> mCallback;

        ProgressBody(RequestBody body, ModelRequestCallback<?> callback)
        {
            mBody = body;
            mCallback = callback;
        }

        @Override
        public MediaType contentType()
        {
            return mBody.contentType();
        }

        @Override
        public long contentLength() throws IOException
        {
            return mBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException
        {
            final long total = contentLength();
            final Sink counting = new ForwardingSink(sink)
            {
                private long mCount;

                @Override
                public void write(Buffer source, long byteCount) throws IOException
                {
                    super.write(source, byteCount);
                    mCount += byteCount;
                    if (mCallback != null)
                        mCallback.onProgressUpload(new TransmitParam(mCount, total));
                }
            };
            final BufferedSink buffered = Okio.buffer(counting);
            mBody.writeTo(buffered);
            buffered.flush();
        }
    }
}
