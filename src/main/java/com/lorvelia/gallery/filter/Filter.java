/*
 * Base for selection checks: filter returns an IncapableCause saying why an item cannot be picked,
 * or null to accept it; checkFileExists resolves the item's Uri to a path.
 */
package com.lorvelia.gallery.filter;

import android.content.Context;

import com.lorvelia.gallery.data.IncapableCause;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.scan.MediaUtil;

import java.io.File;

//单个媒体检查
public abstract class Filter {

    public abstract IncapableCause filter(Context context, MediaData item);

    //检查文件是否存在
    public boolean checkFileExists(Context context, MediaData item) {
        // Any failure while resolving the path counts as a missing file.
        try {
            String path = MediaUtil.getPath(context.getContentResolver(), item.fileUri);
            File file = new File(path);
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

}
