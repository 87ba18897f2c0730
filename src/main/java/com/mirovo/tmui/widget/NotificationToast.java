/*
 * Builds a toast whose content view is inflated from the tmui_transient_notification layout and
 * shows the given text for the given duration. The three-argument factory delegates to the
 * four-argument one with a null looper.
 */
package com.mirovo.tmui.widget;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirovo.tmui.R;

public class NotificationToast extends Toast {

    public NotificationToast(Context context) {
        super(context);
    }

    public static Toast makeNotificationToast(Context context, CharSequence text, int duration) {
        return makeNotificationToast(context, null, text, duration);
    }


    public static Toast makeNotificationToast(@NonNull Context context, @Nullable Looper looper, @NonNull CharSequence text, int duration)
    {
        Toast result = new NotificationToast(context);

        LayoutInflater inflate = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.tmui_transient_notification, null);
        // The layout must contain a TextView with id message; if it does not, findViewById returns
        // null and setText throws a NullPointerException.
        TextView tv = v.findViewById(R.id.message);
        tv.setText(text);

        result.setView(v);
        result.setDuration(duration);

        return result;
    }

}
