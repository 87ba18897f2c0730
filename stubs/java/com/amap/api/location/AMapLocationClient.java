// Stand-in for AMap's location client (com.amap, not served; it needs AMap's location service).
// It hands on to Android: the last fix that the system's LocationManager knows (the device
// sensor; Battery_Saving asks the network provider only), with its address from Android's
// Geocoder. Without the location permission it reports error 12, without a fix error 2.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(locate());
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    private AMapLocation locate() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return failed(12);
        }
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        final String[] providers = option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Battery_Saving
                ? new String[]{LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
        try {
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                    fix = last;
                }
            }
        } catch (SecurityException e) {
            return failed(12);
        }
        if (fix == null) {
            return failed(2);
        }
        final AMapLocation location = new AMapLocation(fix);
        try {
            List<Address> list = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                Address address = list.get(0);
                location.setCountry(nonNull(address.getCountryName()));
                location.setProvince(nonNull(address.getAdminArea()));
                location.setCity(nonNull(address.getLocality()));
                location.setDistrict(nonNull(address.getSubLocality()));
                location.setAdCode(nonNull(address.getPostalCode()));
                location.setAddress(nonNull(address.getAddressLine(0)));
            }
        } catch (Exception e) {
            // the fix stands without its address
        }
        return location;
    }

    private static AMapLocation failed(int code) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        return location;
    }

    static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
