/*
 * Red text view that ErrorOverlayListener lays out by hand and renders to a bitmap to show a load
 * error.
 */
package com.lorvelia.supreme.sdk.imageloader.error;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvelia.supreme.sdk.imageloader.core.ImageLoaderConfig;

public class ErrorTextView extends AppCompatTextView {

    public ErrorTextView(Context context) {
        super(context);
        setTextSize(ImageLoaderConfig.getInstance().getRetryCount());
        setTextColor(Color.RED);
    }

}
