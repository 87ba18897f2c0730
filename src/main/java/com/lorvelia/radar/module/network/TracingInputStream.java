/*
 * Wraps an InputStream so that bytes read are counted and also copied into an in-memory buffer,
 * while skipped bytes are only counted. On the first end-of-stream result, or else on close, the
 * buffered bytes are decoded with the platform default charset. That text and the count go once to
 * the attached TrafficListener through onReadComplete. An IOException from read, skip or close
 * goes to onReadError with the count so far and is then rethrown unchanged. mark and reset save
 * and restore both the buffer length and the count, so bytes read again are not collected twice.
 */
package com.lorvelia.radar.module.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.lorvelia.radar.utils.Logger;

public class TracingInputStream extends InputStream {
    /**
     * Tag passed to Logger.debug when the stream is closed.
     */
    public static String logTag = "com.lorvelia.radar.module.b.d";
    private final InputStream source;

    /**
     * Optional: while null, completion and error events are silently dropped.
     */
    private TrafficListener listener = null;

    /**
     * Bytes consumed from the source, including skipped bytes that never enter collected, so it
     * can exceed collected.size().
     */
    private long count = 0;
    /**
     * Stays null until end of stream is read or close builds it from whatever was collected.
     */
    private String content;
    /**
     * Set by the first reportComplete call so that repeated end-of-stream reads followed by close
     * produce one onReadComplete.
     */
    private boolean finished;

    /**
     * Holds every byte read for the life of the stream, since nothing but reset ever shrinks it.
     */
    private ByteArrayOutputStream collected = new ByteArrayOutputStream();

    private int markSize = 0;
    private long markCount = 0;

    public TracingInputStream(InputStream impl) {
        this.source = impl;
    }

    public void setListener(TrafficListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * If close comes before end of stream, content is decoded from the bytes collected so far.
     */
    private void reportComplete() {
        // Calls after the first return here, even though read may have rebuilt content in the
        // meantime.
        if (this.finished) {
            return;
        }
        this.finished = true;
        // Reads the field once so a clearListener call after the null check cannot leave a null to
        // call.
        TrafficListener loner = this.listener;
        if (loner != null) {
            loner.onReadComplete(count, content);
        }
    }

    private void reportError(String details) {
        TrafficListener loner = this.listener;
        if (loner != null)
            loner.onReadError(count, details);
    }

    @Override
    public int read() throws IOException {
        try {
            int rc = this.source.read();
            if (rc >= 0) {
                this.collected.write(rc);
                this.count++;
            } else {
                // Closing a ByteArrayOutputStream has no effect, so the buffer remains readable
                // and writable after this.
                this.collected.close();
                byte[] bRec = this.collected.toByteArray();
                this.content = new String(bRec);
                this.reportComplete();
            }
            return rc;
        } catch (IOException ex) {
            this.reportError(ex.getMessage());
            throw ex;
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        try {
            // Calls source.read directly instead of this.read(b, 0, len), so the bytes are
            // collected and counted once, not again by the three-argument override.
            int rc = this.source.read(b, 0, b.length);
            if (rc >= 0) {
                this.collected.write(b, 0, rc);
                this.count += rc;
            } else {
                this.collected.close();
                byte[] bRec = this.collected.toByteArray();
                this.content = new String(bRec);
                this.reportComplete();
            }
            return rc;
        } catch (IOException ex) {
            this.reportError(ex.getMessage());
            throw ex;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {

            // A zero-length request returns 0 and takes the success branch, writing nothing to the
            // buffer.
            int rc = this.source.read(b, off, len);
            if (rc >= 0) {
                this.collected.write(b, off, rc);
                this.count += rc;
            } else {
                this.collected.close();
                byte[] bRec = this.collected.toByteArray();
                this.content = new String(bRec);
                this.reportComplete();
            }

            return rc;
        } catch (IOException ex) {
            this.reportError(ex.getMessage());
            throw ex;
        }
    }

    @Override
    public long skip(long n) throws IOException {
        try {
            long rc;
            // Skipped bytes raise count but are absent from content: reading 10 bytes then
            // skipping 5 gives count 15 with 10 collected bytes.
            rc = this.source.skip(n);
            this.count += rc;
            return rc;
        } catch (IOException ex) {
            this.reportError(ex.getMessage());
            throw ex;
        }
    }

    @Override
    public int available() throws IOException {
        try {
            return this.source.available();
        } catch (IOException ex) {
            throw ex;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            // The source closes first; if that throws, content is not built and no completion
            // event is sent.
            this.source.close();
            if (this.content == null) {
                this.content = new String(this.collected.toByteArray());
            }
            Logger.debug(logTag, "close():  size ==" + this.count + " byte");
            this.reportComplete();
        } catch (IOException ex) {
            this.reportError(ex.getMessage());
            throw ex;
        }
    }

    @Override
    public void mark(int readLimit) {
        // Without mark support, mark and reset do nothing and reset does not throw. A reset drops
        // the bytes collected and counted since the mark.
        if (!this.markSupported()) {
            return;
        }
        this.source.mark(readLimit);
        // Example: a mark after 40 bytes saves markSize 40 and markCount 40; reading 30 more and
        // resetting cuts collected back to 40 bytes and sets count to 40.
        this.markSize = this.collected.size();
        this.markCount = this.count;
    }

    @Override
    public boolean markSupported() {
        return this.source.markSupported();
    }

    @Override
    public void reset() throws IOException {
        if (!this.markSupported()) {
            return;
        }
        try {
            this.source.reset();
            byte[] kept = this.collected.toByteArray();
            this.collected.reset();
            // Math.min keeps the copy length within the saved array.
            this.collected.write(kept, 0, Math.min(this.markSize, kept.length));
            this.count = this.markCount;
        } catch (IOException ex) {
            throw ex;
        }
    }

}
