/*
 * Sits in front of a real OutputStream and passes each write through. After each write it updates
 * a running byte count and a string copy of all bytes written so far. When the real stream closes,
 * it reports the count and captured text once to an optional IStreamCompleteListener. An
 * IOException from a single-byte write or from close instead reports the count and message, then
 * is rethrown.
 */
package com.lorvelia.radar.module.url;

import com.lorvelia.radar.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public  class AopOutputStream extends OutputStream {

    public  static String TAG="com.lorvelia.radar.module.url.AopOutputStream";

    /**
     * Bytes accepted by the real stream. The real write happens first, so a write that throws is
     * never counted.
     */
    private long mSize = 0;
    private final OutputStream mOutputStream;//实际的OutputStream

    private IStreamCompleteListener myListener = null;
    /**
     * Set by the first successful close, so later closes do not notify the listener again.
     */
    private boolean isComplete;
    /**
     * Collects every byte written. Closing a ByteArrayOutputStream has no effect, so later writes
     * still append after the close calls below.
     */
    private ByteArrayOutputStream baos = new ByteArrayOutputStream();
    /**
     * The whole captured body, decoded with the platform default charset and rebuilt after every
     * write. A multi-byte character split across two writes decodes correctly once its remaining
     * bytes arrive.
     */
    private String requestStr;
    public AopOutputStream(OutputStream os) {
        mOutputStream = os;
    }

    public void setStreamCompleteListener(IStreamCompleteListener listener)
    {
        myListener = listener;
    }

    public void removeStreamCompleteListener()
    {
        myListener = null;
    }

    private void onStreamComplete()
    {
        if(isComplete)
        {
            return;
        }
        isComplete = true;

        if(myListener != null)
        {
            myListener.onOutputstreamComplete(mSize,requestStr);
        }
    }

    /**
     * Unlike onStreamComplete this has no guard, so each failing call reports again.
     */
    private void onStreamError(String errorMessage)
    {
        if(myListener != null)
        {
            myListener.onOutputstreamError(mSize, errorMessage);
        }
    }

    public long getCount()
    {
        return mSize;
    }

    @Override
    public void write(int oneByte) throws IOException {
        // 调用实际的OutputStream.write
        try
        {
            mOutputStream.write(oneByte);
            baos.write(oneByte);
            mSize += 1;
            baos.close();
            final byte[] byteArray = baos.toByteArray();
            this.requestStr= new String(byteArray);
            Logger.debug(TAG, "write one Byte: " + mSize);
        }
        catch(IOException e)
        {
            String msg =  e.getMessage();
            onStreamError(msg);
            throw e;
        }
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        try
        {
            mOutputStream.write(buffer);
            mSize += buffer.length;
            baos.write(buffer,0,buffer.length);
            baos.close();
            final byte[] byteArray = baos.toByteArray();
            this.requestStr= new String(byteArray);
            Logger.debug(TAG, "write to buffer: " + mSize + " , " + buffer.length + " requestStr=="+this.requestStr);
        }
        catch(IOException e)
        {

            throw e;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        try
        {
            mOutputStream.write(buffer, offset, length);
            // Only length bytes starting at offset are counted and copied; for example, offset 2
            // and length 3 of a 10-byte buffer adds 3. Writing "ab" and then "c" leaves mSize at 3
            // and requestStr as "abc".
            mSize += length;
            baos.write(buffer,offset,length);
            baos.close();
            final byte[] byteArray = baos.toByteArray();
            this.requestStr= new String(byteArray);

            Logger.debug(TAG, "write to buffer: " + mSize + " , " + buffer.length + " requestStr=="+this.requestStr);
        }
        catch(IOException e)
        {
            throw e;
        }
    }

    @Override
    public void flush() throws IOException {
        try
        {
            mOutputStream.flush();
        }
        catch(IOException e)
        {

            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        try
        {
            mOutputStream.close();
            String msg = "close: " + mSize;
            Logger.debug(TAG, msg);
            // Completion is reported only after the real close succeeds. If that close throws,
            // isComplete stays false, so a later successful close can still report completion.
            onStreamComplete();
        }
        catch(IOException e)
        {
            String msg = e.getMessage();
            onStreamError(msg);
            throw e;
        }
    }
}
