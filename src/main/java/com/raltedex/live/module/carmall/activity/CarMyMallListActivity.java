/*
 * Opens a screen whose onCreate only sets the car_act_my_mall_list layout; start launches it from
 * the given activity with a plain intent that carries no extras.
 */
package com.raltedex.live.module.carmall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltedex.live.module.carmall.R;
import com.raltedex.live.module.common.activity.CommonActivity;

public class CarMyMallListActivity extends CommonActivity
{
    public static void start(Activity activity)
    {
        Intent intent = new Intent(activity, CarMyMallListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_act_my_mall_list);
    }
}
