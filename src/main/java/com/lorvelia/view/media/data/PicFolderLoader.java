package com.lorvelia.view.media.data;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures from MediaStore on a background thread, newest first, into an
 * "all pictures" folder followed by one folder per directory, then sends MSG_REFRESH_PHOTOS
 * (0xCB) to the handler.
 */
public class PicFolderLoader {

    public static final int MSG_REFRESH_PHOTOS = 0xCB;
    public static final String ALL_PICTURES = "所有图片";

    private final List<PicFolder> folders = new ArrayList<>();

    public PicFolderLoader(final Context context, final Handler handler) {
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<PicFolder> loaded = load(app);
                synchronized (folders) {
                    folders.addAll(loaded);
                }
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_REFRESH_PHOTOS);
                }
            }
        }, "PicFolderLoader").start();
    }

    private static List<PicFolder> load(Context context) {
        PicFolder all = new PicFolder(ALL_PICTURES);
        Map<String, PicFolder> byDir = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    TPicFile file = new TPicFile(path, cursor.getLong(1) * 1000);
                    all.getFiles().add(file);
                    String dir = file.getParentFile() == null ? "" : file.getParentFile().getName();
                    String key = file.getParentFile() == null ? "" : file.getParentFile().getPath();
                    PicFolder folder = byDir.get(key);
                    if (folder == null) {
                        folder = new PicFolder(dir);
                        byDir.put(key, folder);
                    }
                    folder.getFiles().add(file);
                }
            } finally {
                cursor.close();
            }
        }
        List<PicFolder> result = new ArrayList<>();
        result.add(all);
        result.addAll(byDir.values());
        return result;
    }

    public List<PicFolder> getFolders() {
        synchronized (folders) {
            return new ArrayList<>(folders);
        }
    }

    public void clearFolders() {
        synchronized (folders) {
            folders.clear();
        }
    }
}
