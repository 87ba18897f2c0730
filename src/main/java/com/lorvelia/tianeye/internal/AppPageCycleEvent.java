/*
 * Carries one appPageCycle event as built by SimplePageHandler. The event holds a page uid and its
 * referrer uid, url and widget uid, along with how the page was shown and its show and hide
 * timestamps in milliseconds. Each setter returns the same object, so callers chain them and
 * finish with the report call inherited from AppEvent. The stored values are copied into the
 * inherited event bundle only when getJSONObject runs, just before the JSON is built.
 */
package com.lorvelia.tianeye.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorvelia.tianeye.event.AppEvent;

import org.json.JSONException;
import org.json.JSONObject;

class AppPageCycleEvent extends AppEvent {
    private String pageReferUid;
    private long pageShowTime;
    private long pageHideTime;
    private String showMethod;
    private String pageReferWidgetUid;
    private String pageReferUrl;

    @Override
    public AppEvent putAll(@Nullable Bundle bundle) {
        // Goes through putBundle, so both entry points end in AppEvent.putAll and return this same
        // event.
        return putBundle(bundle);
    }

    public static AppPageCycleEvent create() {
        return new AppPageCycleEvent();
    }

    public AppPageCycleEvent() {
        super("appPageCycle");
    }

    public AppPageCycleEvent setPageUid(String pageUid) {
        // pageUid is inherited from AppEvent rather than declared here.
        this.pageUid = pageUid;
        return this;
    }

    public AppPageCycleEvent setPageReferUid(String pageReferUid) {
        this.pageReferUid = pageReferUid;
        return this;
    }

    public AppPageCycleEvent setPageShowTime(long pageShowTime) {
        this.pageShowTime = pageShowTime;
        return this;
    }

    public AppPageCycleEvent setPageHideTime(long pageHideTime) {
        this.pageHideTime = pageHideTime;
        return this;
    }

    public AppPageCycleEvent setShowMethod(String showMethod) {
        this.showMethod = showMethod;
        return this;
    }

    public AppPageCycleEvent setPageReferWidgetUid(String pageReferWidgetUid) {
        this.pageReferWidgetUid = pageReferWidgetUid;
        return this;
    }

    public AppPageCycleEvent setPageReferUrl(String pageReferUrl) {
        this.pageReferUrl = pageReferUrl;
        return this;
    }

    public AppPageCycleEvent putBundle(@Nullable Bundle bundle) {
        // Merges the extra parameters into the inherited bundle; the caller may pass null when the
        // page supplies none.
        super.putAll(bundle);
        return this;
    }

    @Override
    public JSONObject getJSONObject() {
        try {
            putString("page_uid", pageUid);
            putString("page_refer_uid", pageReferUid);
            // The timestamps default to 0 when their setters were never called.
            putLong("page_show_time", pageShowTime);
            putLong("page_hide_time", pageHideTime);
            putString("page_show_method", showMethod);
            putString("page_refer_widget_uid", pageReferWidgetUid);
            putString("page_refer_url", pageReferUrl);
            return getJSONObjectForAppEvent(eventName, bundle);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
