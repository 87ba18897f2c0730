package com.raltedex.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.raltedex.live.activity.LiveMeShopActivity;
import com.raltedex.live.model.App_InitH5Model;
import com.raltedex.live.module.carmall.activity.CarMyMallListActivity;
import com.raltedex.live.module.common.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My shop: the page that the "me" tab opens for the user keeps the shop entries hidden
 * while the shop is closed, and its mounts entry opens the user's mounts.
 */
@RunWith(RobolectricTestRunner.class)
public class MeShopTest
{
    @Test
    public void theShopPageOpensTheUsersMounts()
    {
        final Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        LiveMeShopActivity.start(me, new Gson().fromJson("{\"user_id\":\"9\"}", UserModel.class), new App_InitH5Model());
        final Intent opened = shadowOf(me).getNextStartedActivity();
        final LiveMeShopActivity shop = Robolectric.buildActivity(LiveMeShopActivity.class, opened).setup().get();

        assertEquals(View.GONE, shop.findViewById(R.id.ll_mounts_shop).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.ll_shop_my_order).getVisibility());
        shop.findViewById(R.id.ll_my_mounts).performClick();
        assertEquals(CarMyMallListActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }
}
