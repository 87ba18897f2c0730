package com.lorvelia.gallery.data;

import android.content.Context;
import android.widget.Toast;

import com.lorvelia.gallery.MediaDataHelper;

/**
 * Why an item can't be selected. The gallery's config listener shows it when one is set, a toast
 * otherwise.
 */
public class IncapableCause {

    private final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** Shows the cause; null means the item is acceptable and shows nothing. */
    public static void handleCause(Context context, IncapableCause cause) {
        if (cause == null) {
            return;
        }
        if (MediaDataHelper.getInstance().getOnGalleryConfigListenerImp() != null) {
            MediaDataHelper.getInstance().getOnGalleryConfigListenerImp().GalleryShowToast(cause.message);
        } else {
            Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
        }
    }
}
