package com.raltedex.module_common.upgrade;

import android.app.Activity;
import android.widget.Toast;

import com.raltedex.live.R;

/**
 * Checks for a newer version of the app. New versions come from the app store's upgrade service,
 * which this build does not hold: there is never a newer one, and a check that the user asked for
 * (type 1) says so.
 */
public class UpgradeChecker
{
    public static final int TYPE_USER = 1;

    private final Activity activity;

    public UpgradeChecker(Activity activity)
    {
        this.activity = activity;
    }

    public void start(int type)
    {
        if (type == TYPE_USER)
        {
            Toast.makeText(activity, R.string.upgrade_latest_version, Toast.LENGTH_SHORT).show();
        }
    }
}
