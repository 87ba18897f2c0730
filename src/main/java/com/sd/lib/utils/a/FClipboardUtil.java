package com.sd.lib.utils.a;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.sd.lib.context.FContext;

/**
 * Clipboard helpers.
 */
public final class FClipboardUtil
{
    private FClipboardUtil()
    {
    }

    /** Copies the text to the clipboard. */
    public static void copyText(CharSequence text)
    {
        final ClipboardManager manager = (ClipboardManager) FContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null)
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
