// Stand-in for AMap search (com.amap, not served; it needs AMap's search service). Finding the
// address of a point hands on to Android's Geocoder; code 1000 is success, 1802 no address found.
// The places near the point are the geocoder's further addresses for it.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.List;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    public static final String AMAP = "autonavi";
    private static final int MAX_POIS = 10;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeAddress found = null;
        try {
            List<Address> list = new Geocoder(context).getFromLocation(query.getPoint().getLatitude(), query.getPoint().getLongitude(), MAX_POIS);
            if (list != null && !list.isEmpty()) {
                Address address = list.get(0);
                found = new RegeocodeAddress();
                found.country = nonNull(address.getCountryName());
                found.province = nonNull(address.getAdminArea());
                found.city = nonNull(address.getLocality());
                found.district = nonNull(address.getSubLocality());
                found.adCode = nonNull(address.getPostalCode());
                found.formatAddress = nonNull(address.getAddressLine(0));
                for (Address place : list) {
                    LatLonPoint point = new LatLonPoint(place.getLatitude(), place.getLongitude());
                    String line = nonNull(place.getAddressLine(0));
                    String title = place.getFeatureName() == null ? line : place.getFeatureName();
                    found.pois.add(new PoiItem(String.valueOf(found.pois.size()), point, title, line));
                }
            }
        } catch (Exception e) {
            found = null;
        }
        final RegeocodeResult result = found == null ? null : new RegeocodeResult(query, found);
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, result == null ? 1802 : 1000);
            }
        });
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
