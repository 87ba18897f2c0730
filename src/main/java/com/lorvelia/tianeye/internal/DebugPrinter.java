/*
 * Writes a one-line page-view trace for an activity or a fragment, but only when the SDK is
 * enabled. Each trace shows the page id and the previous page id, plus the previous page's refer
 * url when it has one. The lifecycle tracker calls it on pause, right after SimplePageHandler has
 * handled that page. Both methods read the node that PageUtils holds for the page object and write
 * the trace through TianeyeLog under APP_EVENTS.
 */
package com.lorvelia.tianeye.internal;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.lorvelia.tianeye.TianeyeSdk;
import com.lorvelia.tianeye.util.LogBehavior;
import com.lorvelia.tianeye.util.PageUtils;
import com.lorvelia.tianeye.util.TianeyeLog;

class DebugPrinter {
    private static String TAG = "DebugPrinter";

    public static void logActivityPage(Activity activity) {
        if (!TianeyeSdk.isEnabled())
            return;
        SimplePageHandler.PageNode pageNode = PageUtils.getPageNode(activity);
        StringBuilder builder = new StringBuilder("•ᴥ• " + "PageView pageUid: " + pageNode.getPageId());
        // getPreviousPageNode never returns null, so this chain needs no check on the previous
        // node.
        builder.append(" --> pageReferUid: " + pageNode.getPreviousPageNode().getPageId());
        if (!TextUtils.isEmpty(pageNode.getPreviousPageNode().getPageReferUrl())) {
            builder.append(" --> pageReferUrl: " + pageNode.getPreviousPageNode().getPageReferUrl());
        }
        builder.append(" ⇣");
        // The text is passed as a "%s" argument rather than as the format itself, so a percent
        // sign in an id is not read as a format specifier.
        TianeyeLog.logFormatted(LogBehavior.APP_EVENTS, TAG, "%s", builder.toString());
    }

    public static void logFragmentPage(Fragment fragment) {
        if (TianeyeSdk.isEnabled()) {
            SimplePageHandler.PageNode pageNode = PageUtils.getPageNode(fragment);
            // Fragments whose node has no page id, such as ignored classes, print nothing.
            if (TextUtils.isEmpty(pageNode.pageId))
                return;
            StringBuilder builder = new StringBuilder("◔.̮◔" + " PageView pageUid: " + pageNode.getPageId());
            builder.append(" --> pageReferUid: " + pageNode.getPreviousPageNode().getPageId());
            if (!TextUtils.isEmpty(pageNode.getPreviousPageNode().getPageReferUrl())) {
                builder.append(" --> pageReferUrl: " + pageNode.getPreviousPageNode().getPageReferUrl());
            }
            builder.append(" ⇣");
            TianeyeLog.logFormatted(LogBehavior.APP_EVENTS, TAG, "%s", builder.toString());
        }
    }
}
