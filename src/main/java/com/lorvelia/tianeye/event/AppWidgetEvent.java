/*
 * Widget interaction event whose page and widget fields are set through chained setters and copied
 * into the event bundle under fixed snake_case keys when the JSON is built. Construction seeds the
 * page and referring page from the SDK's current page, and setWidgetView or setWidgetPage can
 * replace them. Page keys already in the bundle take priority over the fields, while the other
 * fields overwrite any bundle value.
 */
package com.lorvelia.tianeye.event;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvelia.tianeye.TianeyeSdk;
import com.lorvelia.tianeye.internal.SimplePageHandler;
import com.lorvelia.tianeye.util.PageUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppWidgetEvent extends AppEvent {

    private String widgetUid;

    private String widgethref;

    private String widgetClass;

    private String widgetIndex;

    private String widgetTitle;

    private String widgetSubTitle;

    private String widgetSrc;

    public static AppWidgetEvent build() {
        return new AppWidgetEvent();
    }

    public static AppWidgetEvent build(String eventName) {
        return new AppWidgetEvent(eventName);
    }

    public AppWidgetEvent setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public AppWidgetEvent setWidgetView(View view) {
        // Derives the page id and a title from the view through PageUtils, overwriting any title
        // set earlier.
        this.pageUid = PageUtils.getPageId(view);
        this.widgetTitle = PageUtils.getTextContent(view);
        return this;
    }

    public AppWidgetEvent setWidgetUid(String widgetUid) {
        this.widgetUid = widgetUid;
        return this;
    }

    public AppWidgetEvent setWidgetIndex(String widgetIndex) {
        this.widgetIndex = widgetIndex;
        return this;
    }

    public AppWidgetEvent setWidgetTitle(String widgetTitle) {
        this.widgetTitle = widgetTitle;
        return this;
    }

    public AppWidgetEvent setWidgetSubTitle(String widgetSubTitle) {
        this.widgetSubTitle = widgetSubTitle;
        return this;
    }

    public AppWidgetEvent setWidgetSrc(String widgetSrc) {
        this.widgetSrc = widgetSrc;
        return this;
    }

    public AppWidgetEvent setWidgetClass(String widgetClass) {
        this.widgetClass = widgetClass;
        return this;
    }

    public AppWidgetEvent setWidgetClass(Object object) {
        // Uses the canonical name, which is null for anonymous and local classes; a null name is
        // then left out of the JSON.
        this.widgetClass = object.getClass().getCanonicalName();
        return this;
    }

    public AppWidgetEvent setPageUid(String pageUid) {
        this.pageUid = pageUid;
        return this;
    }

    public AppWidgetEvent setPageUid(Class clazz) {
        this.pageUid = clazz.getCanonicalName();
        return this;
    }

    public AppWidgetEvent setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
        return this;
    }

    public AppWidgetEvent setWidgethref(String widgethref) {
        this.widgethref = widgethref;
        return this;
    }

    public AppWidgetEvent setWidgethref(Class clazz) {
        this.widgethref = clazz.getCanonicalName();
        return this;
    }

    public AppWidgetEvent setWidgetPage(Activity activity) {
        SimplePageHandler.PageNode pageNode = PageUtils.getPageNode(activity);
        // The referrer comes from the activity's previous page node, which is dereferenced
        // directly and so must exist.
        pageUid = pageNode.pageId;
        pageReferUid = pageNode.getPreviousPageNode().pageId;
        return this;
    }

    @Override
    public AppWidgetEvent putAll(@Nullable Bundle bundle) {
        super.putAll(bundle);
        return this;
    }

    public AppWidgetEvent() {
        // Delegates with a null name, so the name stays null until setEventName is called.
        this(null);
    }

    public AppWidgetEvent(String eventName) {
        super(eventName);
        // Snapshots the current page now; later navigation does not change these values unless a
        // setter is called.
        this.pageUid = TianeyeSdk.getCurrentPage().pageId;
        this.pageReferUid = TianeyeSdk.getCurrentPage().previousPage;
    }

    @Override
    public JSONObject getJSONObject() {
        try {
            // Page ids the caller already put under page_uid or page_refer_uid are kept; the field
            // only fills a missing key.
            if (!TextUtils.isEmpty(this.pageUid) && bundle != null && !bundle.containsKey(
                    "page_uid")) {
                putString("page_uid", pageUid);
            }
            if (!TextUtils.isEmpty(this.pageReferUid) && bundle != null && !bundle.containsKey(
                    "page_refer_uid")) {
                putString("page_refer_uid", pageReferUid);
            }
            // The remaining fields overwrite bundle entries with the same key and are skipped when
            // null or empty; unlike the page keys above, they still apply when the bundle is null,
            // because putString creates it.
            if (!TextUtils.isEmpty(this.pageTitle)) {
                putString("page_title", pageTitle);
            }
            if (!TextUtils.isEmpty(this.widgetUid)) {
                putString("widget_uid", widgetUid);
            }
            if (!TextUtils.isEmpty(this.widgetClass)) {
                putString("widget_class", widgetClass);
            }
            if (!TextUtils.isEmpty(this.widgetIndex)) {
                putString("widget_index", widgetIndex);
            }
            if (!TextUtils.isEmpty(this.widgetTitle)) {
                putString("widget_title", widgetTitle);
            }
            if (!TextUtils.isEmpty(this.widgetSubTitle)) {
                putString("widget_subtitle", widgetSubTitle);
            }
            if (!TextUtils.isEmpty(this.widgetSrc)) {
                putString("widget_src", widgetSrc);
            }
            if (!TextUtils.isEmpty(this.widgethref)) {
                putString("widget_href", widgethref);
            }
            // The bundle keeps these keys afterward, so a second call finds page_uid already
            // present and rewrites the other values unchanged.
            return getJSONObjectForAppEvent(this.eventName, bundle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns null only when building the JSON throws.
        return null;
    }
}
