/*
 * Shared text buffer that keeps at most the newest 65536 characters of appended lines and can
 * render them into a TextView.
 */
package com.lorvelia.tianeye.e;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

public class LogBuffer {

    private final Object lock = new Object();
    private SpannableStringBuilder buffer = new SpannableStringBuilder();
    private int maxLength = 64 * 1024;
    private String lineSeparator = "\n";

    public LogBuffer append2(String message) {
        synchronized (lock) {
            buffer.append(message).append(lineSeparator);
            trim();
            return this;
        }
    }

    public void trim() {
        // Drops the oldest characters so the length ends at exactly maxLength; for example, 65546
        // characters lose the first 10. It takes no lock itself, so append2 calls it while holding
        // the lock.
        if (buffer.length() > maxLength) {
            int extraLen = buffer.length() - maxLength;
            buffer.replace(0, extraLen, "");
        }
    }

    public LogBuffer clear() {
        synchronized (lock) {
            buffer.clear();
            return this;
        }
    }

    public LogBuffer showIn(TextView textView) {
        synchronized (lock) {
            textView.setText(buffer);
            return this;
        }
    }
}
