/*
 * Base for the user home sub-views. getUserId reads the user id from the hosting activity's
 * intent. bindModel is an empty hook that subclasses override to receive the home model.
 */
package com.raltedex.live.appview.userhome;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.model.App_user_homeActModel;

public class UserHomeBaseView extends com.sd.libcore.view.FAppView
{
    public UserHomeBaseView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public String getUserId()
    {
        // With no activity, getUserId returns null instead of failing; otherwise it returns the
        // extra_user_id string extra, which is also null when the intent lacks it.
        Activity activity = getActivity();
        if (activity == null)
        {
            return null;
        } else
        {
            return activity.getIntent().getStringExtra("extra_user_id");
        }
    }

    public void bindModel(App_user_homeActModel model)
    {

    }
}
