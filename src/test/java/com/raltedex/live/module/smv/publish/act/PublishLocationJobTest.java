package com.raltedex.live.module.smv.publish.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.common.location.CityLocator;
import com.raltedex.live.module.http.HttpInitializer;
import com.raltedex.live.module.smv.R;
import com.raltedex.module_main.ActReplies;
import com.raltedex.module_main.activity.LiveMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The publish page's place, picked among the places near the phone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PublishLocationJobTest.NearbyGeocoder.class)
public class PublishLocationJobTest
{
    /** Android's geocoder, which knows two places near any point (every Geocoder that the app makes). */
    @Implements(Geocoder.class)
    public static class NearbyGeocoder
    {
        @Implementation
        protected static boolean isPresent()
        {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults)
        {
            final List<Address> places = Arrays.asList(place("西湖文化广场"), place("武林广场"));
            return places.subList(0, Math.min(maxResults, places.size()));
        }
    }

    /**
     * Once the live home has located the phone, the publish page shows its city; its location
     * label opens the picker, which lists "no location" and the places near the fix; the place
     * picked and confirmed becomes the publish page's location, and "no location" says so.
     */
    @Test
    public void thePlacePickedNearThePhoneBecomesTheLocation() throws Exception
    {
        final Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        final LiveServer live = new LiveServer().install();
        try
        {
            HttpInitializer.init(app);
            ActReplies.on(live);
            // the live home, on its first start, locates the phone
            Robolectric.buildActivity(LiveMainActivity.class).setup();
            LiveServer.await(() -> CityLocator.getInstance().hasLocation());

            final SmvPublishActivity publish = Robolectric.buildActivity(SmvPublishActivity.class, new Intent(app, SmvPublishActivity.class)).setup().get();
            final TextView location = publish.findViewById(R.id.tv_location);
            assertEquals("杭州", location.getText().toString());

            final RecyclerView rows = choose(publish, 2);
            assertEquals(3, rows.getAdapter().getItemCount());
            assertEquals("武林广场", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
            assertEquals("武林广场", location.getText().toString());

            choose(publish, 0);
            assertEquals("不显示位置", location.getText().toString());
        } finally
        {
            live.shutdown();
        }
    }

    /** Opens the picker from the publish page's location, picks the row, confirms, and hands the answer back. */
    private static RecyclerView choose(SmvPublishActivity publish, int row)
    {
        publish.findViewById(R.id.tv_location).performClick();
        final Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        final Activity picker = Robolectric.buildActivity(SmvLocationActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView rows = picker.findViewById(R.id.rv_content);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        rows.getChildAt(row).performClick();
        picker.findViewById(R.id.tv_confirm).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(publish).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return rows;
    }

    private static Address place(String name)
    {
        final Address address = new Address(Locale.CHINA);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setFeatureName(name);
        address.setAddressLine(0, "杭州市" + name);
        address.setLatitude(30.27);
        address.setLongitude(120.16);
        return address;
    }
}
