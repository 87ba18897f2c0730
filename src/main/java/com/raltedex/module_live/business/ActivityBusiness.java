/*
 * Abstract tagged request base that keeps the StringCallback given at construction and hands it
 * back from getActivity.
 */
package com.raltedex.module_live.business;

import com.raltedex.module_common.c.TagRequestBase;
import com.raltedex.module_live.activity.StringCallback;

public abstract class ActivityBusiness<T> extends TagRequestBase<T> {

    private StringCallback activity;

    public ActivityBusiness(StringCallback activity) {
        this.activity = activity;
    }

    public StringCallback getActivity() {
        return activity;
    }
}
