package com.raltedex.live.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.raltedex.module_common.app.AppInitializer;

/**
 * Puts text on the system clipboard.
 */
public class ClipboardHelper
{
    private static final ClipboardHelper INSTANCE = new ClipboardHelper();

    public static ClipboardHelper getInstance()
    {
        return INSTANCE;
    }

    public void copy(String text)
    {
        ClipboardManager manager = (ClipboardManager) AppInitializer.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
