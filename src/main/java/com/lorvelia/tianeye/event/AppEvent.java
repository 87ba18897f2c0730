/*
 * Base for trackable events that collects named parameters in a lazily created Bundle through
 * chained put calls. It then builds its JSON through EventJsonBuilder and hands itself to the SDK
 * on report. Subclasses can change the JSON layout by overriding getJSONObjectForAppEvent.
 */
package com.lorvelia.tianeye.event;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorvelia.tianeye.TianeyeSdk;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppEvent implements Event {

    protected Bundle bundle = null;

    protected String eventName;

    protected String pageUid;

    protected String pageReferUid;

    protected String pageTitle;

    /**
     * Leaves the bundle null; the first put call creates it.
     */
    public AppEvent() {

    }

    public AppEvent(String eventName) {
        this.eventName = eventName;
        // Creates the bundle up front, so subclasses that check bundle != null see one.
        checkNull();
    }

    public AppEvent putString(@Nullable String key, @Nullable String value) {
        checkNull();
        bundle.putString(key, value);
        return this;
    }

    public AppEvent putLong(@Nullable String key, long value) {
        checkNull();
        bundle.putLong(key, value);
        return this;
    }

    public AppEvent putFloat(@Nullable String key, float value) {
        checkNull();
        bundle.putFloat(key, value);
        return this;
    }

    public AppEvent putDouble(@Nullable String key, double value) {
        checkNull();
        bundle.putDouble(key, value);
        return this;
    }

    public AppEvent putInt(@Nullable String key, int value) {
        checkNull();
        bundle.putInt(key, value);
        return this;
    }

    public AppEvent putStringArrayList(@Nullable String key, @Nullable ArrayList<String> value) {
        checkNull();
        bundle.putStringArrayList(key, value);
        return this;
    }

    public AppEvent putAll(@Nullable Bundle bundle) {
        checkNull();
        // A null or empty source leaves this event unchanged; otherwise entries are copied in,
        // replacing any values under the same keys.
        if (bundle == null || bundle.isEmpty()) {
            return this;
        } else {
            this.bundle.putAll(bundle);
        }
        return this;
    }

    public AppEvent setBundle(Bundle bundle) {
        // Replaces the collected parameters; passing null is allowed, and the next put starts a
        // fresh bundle.
        this.bundle = bundle;
        return this;
    }

    private void checkNull() {
        if (bundle == null) {
            bundle = new Bundle();
        }
    }

    /**
     * 生成 JSONObject 对象
     *
     * @param eventName 事件名称
     * @param bundle    携带的参数
     * @return JSONObject
     * @throws JSONException json 异常
     */
    public JSONObject getJSONObjectForAppEvent(String eventName, Bundle bundle)
            throws JSONException {
        // Overridable hook; PerformanceEvent switches it to the performance JSON layout.
        return EventJsonBuilder.buildEventJson(eventName, bundle);
    }

    /**
     * Report this event.
     */
    public void report() {
        TianeyeSdk.getInstance().logEvent(this);
    }
}
