package com.raltedex.live.dialog;

import android.app.Activity;

/**
 * The live home's menu: the create sheet (live, short video, import), dropped down under the
 * home's title.
 */
public class LiveHomeDropDownDialog extends CreateLiveDialog
{
    public LiveHomeDropDownDialog(Activity activity)
    {
        super(activity);
    }
}
