/*
 * Shows the screen for choosing what to upload, from the smv_act_select_up_content layout; start
 * opens it from any activity with a plain intent that carries no extras.
 */
package com.raltedex.live.module.smv.publish.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.smv.R;

/**
 * 选择上传内容
 */
public class SmvSelectUpContentActivity extends CommonActivity
{

    public static void start(Activity activity)
    {
        Intent i = new Intent(activity, SmvSelectUpContentActivity.class);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smv_act_select_up_content);
    }
}
