package com.lorvelia.gallery.filter;

import android.content.Context;

import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.data.ToastMessage;
import com.lorvelia.gallery.util.MediaUtil;

import java.io.File;

/**
 * Base for checks run before an item is selected. Subclasses return null to allow the item, or the
 * message to show when it is refused.
 */
public abstract class MediaFilter {

    /**
     * Before choosing it can do filter here.
     *
     * @return Return null if passed, otherwise return a ToastMessage with error message.
     */
    public abstract ToastMessage check(Context context, MediaData item);

    /**
     * Checks that the item's file exists on disk.
     */
    public boolean isFileValid(Context mContext, MediaData item) {
        boolean isValid = true;
        // Any failure while resolving the path counts as invalid rather than being thrown. This
        // includes a null path from getRealPath, which makes new File throw.
        try {
            String realPath = MediaUtil.getRealPath(mContext.getContentResolver(), item.fileUri);
            File file = new File(realPath);
            isValid = file != null && file.exists();
        } catch (Exception e) {
            isValid = false;
        }
        return isValid;
    }
}
