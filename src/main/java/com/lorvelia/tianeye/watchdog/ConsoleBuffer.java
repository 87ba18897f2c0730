package com.lorvelia.tianeye.watchdog;

import android.widget.TextView;

import com.lorvelia.tianeye.e.LogBuffer;

/**
 * LogBuffer under the names that the watchdog service uses.
 */
public class ConsoleBuffer extends LogBuffer {

    public ConsoleBuffer append(String message) {
        append2(message);
        return this;
    }

    public ConsoleBuffer printTo(TextView textView) {
        showIn(textView);
        return this;
    }
}
