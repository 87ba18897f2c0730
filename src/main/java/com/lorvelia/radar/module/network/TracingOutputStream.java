/*
 * Wraps an OutputStream and passes each write to the sink first, then counts the bytes and appends
 * them to an in-memory buffer. After every write, the whole buffer is decoded again into content
 * with the platform default charset. A successful close sends one onWriteComplete to the attached
 * TrafficListener with the total count and that text. An IOException from a one-byte write or from
 * close is reported through onWriteError before being rethrown, and getCount exposes the running
 * total.
 */
package com.lorvelia.radar.module.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.lorvelia.radar.utils.Logger;

public class TracingOutputStream extends OutputStream {
    /**
     * Tag used by Logger.debug for each write and for close.
     */
    public static String logTag = "com.lorvelia.radar.module.b.e";

    private final OutputStream sink;
    private TrafficListener listener = null;

    private long count = 0;

    /**
     * Stays null if close comes before any write, in which case onWriteComplete receives null
     * content.
     */
    private String content;
    /**
     * Blocks a second onWriteComplete when close is called more than once.
     */
    private boolean finished;
    private ByteArrayOutputStream collected = new ByteArrayOutputStream();

    public TracingOutputStream(OutputStream impl) {
        this.sink = impl;
    }

    public void setListener(TrafficListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    private void reportComplete() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        TrafficListener loner = this.listener;
        if (loner != null) {
            loner.onWriteComplete(count, content);
        }
    }

    private void reportError(String details) {
        TrafficListener loner = this.listener;
        if (loner != null)
            loner.onWriteError(count, details);
    }

    public long getCount() {
        return this.count;
    }

    @Override
    public void write(int oneByte) throws IOException {
        try {

            // The sink is written first, so a byte it rejects is neither counted nor collected.
            this.sink.write(oneByte);
            this.collected.write(oneByte);
            this.count++;
            this.collected.close();
            byte[] bSend = this.collected.toByteArray();
            // Each write decodes the entire buffer, so the work grows with total output: after
            // three 1000-byte writes, the third decodes 3000 bytes.
            this.content = new String(bSend);
            Logger.debug(logTag, "write one Byte: " + this.count);

        } catch (IOException ex) {
            this.reportError(ex.getMessage());
            throw ex;
        }
    }

    @Override
    public void write(byte[] data) throws IOException {
        try {
            // Calls sink.write directly rather than this.write(data, 0, len), so the
            // three-argument override does not collect the same bytes a second time.
            this.sink.write(data);
            this.count += data.length;
            this.collected.write(data, 0, data.length);
            this.collected.close();
            byte[] bSend = this.collected.toByteArray();
            String requestStr = new String(bSend);
            this.content = requestStr;
            Logger.debug(logTag,
                    "write to buffer: " + this.count + " , " + data.length + " requestStr==" + requestStr);
        } catch (IOException ex) {
            throw ex;
        }
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        try {
            this.sink.write(data, offset, length);
            // Counts by length, not data.length: write(data, 10, 5) adds 5, although the debug
            // line prints the full array length.
            this.count += length;
            this.collected.write(data, offset, length);
            this.collected.close();
            byte[] bSend = this.collected.toByteArray();
            String requestStr = new String(bSend);
            this.content = requestStr;
            Logger.debug(logTag,
                    "write to buffer: " + this.count + " , " + data.length + " requestStr==" + requestStr);
        } catch (IOException ex) {
            throw ex;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            // Flushing only forwards; it neither changes the count nor notifies the listener.
            this.sink.flush();
        } catch (IOException ex) {
            throw ex;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            // Completion is reported only after the sink closes without error; a later close
            // reaches the sink again, but finished suppresses a second event.
            this.sink.close();
            Logger.debug(logTag, "close: " + this.count);
            this.reportComplete();
        } catch (IOException ex) {
            this.reportError(ex.getMessage());
            throw ex;
        }

    }
}
