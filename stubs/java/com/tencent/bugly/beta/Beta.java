package com.tencent.bugly.beta;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

import java.io.File;

/**
 * Stand-in for Bugly's upgrade service (an app store's upgrade server): it keeps the settings and
 * finds no newer version by itself; a version that is offered (offerUpgrade, as the server would)
 * is kept as the upgrade info and handed to the listener. A download fails at once.
 */
public class Beta {
    public static boolean autoInit = true;
    public static boolean autoCheckUpgrade = true;
    public static long upgradeCheckPeriod;
    public static long initDelay;
    public static File storageDir;
    public static boolean showInterruptedStrategy = true;
    public static UpgradeListener upgradeListener;

    private static DownloadListener downloadListener;
    private static UpgradeInfo upgradeInfo;

    /** The newer version that was offered, or null. */
    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    /** The server offers a newer version: it is kept and handed to the listener. */
    public static void offerUpgrade(UpgradeInfo info) {
        upgradeInfo = info;
        if (upgradeListener != null) {
            upgradeListener.onUpgrade(0, info, false, false);
        }
    }

    /** Nothing to download: the task has failed (status 5). */
    public static DownloadTask startDownload() {
        DownloadTask task = new DownloadTask(DownloadTask.FAILED);
        if (downloadListener != null) {
            downloadListener.onFailed(task, -1, "no upgrade");
        }
        return task;
    }

    public static void cancelDownload() {
    }

    public static void registerDownloadListener(DownloadListener listener) {
        downloadListener = listener;
    }

    public static void unregisterDownloadListener() {
        downloadListener = null;
    }
}
