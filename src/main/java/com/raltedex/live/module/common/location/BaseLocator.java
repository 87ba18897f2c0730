/*
 * Gets the current position through an AMap location client and a reverse geocoder, and keeps the
 * last good fix in the shared field location. requestLocation checks permission, registers the
 * callback as one-shot or continuous, and starts the client. onLocationChanged accepts a fix that
 * already has a city, reports failure, or sends the coordinates to reverseGeocode for an address.
 * Results go through notifyCallbacks, which calls each registered callback, drops one-shot entries
 * and stops the client. The getters read whatever location holds and give null or 0 when it is
 * empty.
 */
package com.raltedex.live.module.common.location;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.raltedex.live.module.common.permission.LocationPermission;
import com.sd.lib.utils.FHandlerManager;
import com.sd.libcore.utils.LogUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 高德定位
 */
class BaseLocator implements AMapLocationListener
{
    public static final String TAG = "a";

    /**
     * Created by getLocationClient on the first granted request; until then stopClient does
     * nothing and isStarted returns false.
     */
    private AMapLocationClient client;

    private GeocodeSearch geocoder;
    /**
     * Read without locking by the getters; the geocoder listener edits this same object in place
     * rather than replacing it.
     */
    protected volatile AMapLocation location;

    /**
     * Set only in doStart on the main thread; volatile so start's early check on other threads
     * sees it.
     */
    private volatile boolean started = false;

    /**
     * Each callback maps to its request flags, so a callback is registered at most once and
     * registering it again replaces its flag. The concurrent map lets notifyCallbacks remove
     * entries while iterating.
     */
    private final Map<LocationCallback, LocationRequest> callbacks = new ConcurrentHashMap<>();

    /**
     * Registered instead of a null callback, because ConcurrentHashMap rejects null keys; all
     * requests made with null share this one entry.
     */
    private final LocationCallback emptyCallback = new LocationCallback()
    {
        @Override
        public void onLocated(AMapLocation location, boolean success)
        {
        }
    };

    protected BaseLocator()
    {
    }

    /**
     * 初始化依赖
     *
     * @param context
     */
    public final void start(final Context context)
    {
        if (started)
        {
            return;
        }

        // doStart always runs on the main thread, either directly or posted to the main handler,
        // so started stays false until that post has run.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            doStart(context);
        } else
        {
            FHandlerManager.getMainHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    doStart(context);
                }
            });
        }
    }

    private synchronized void doStart(Context context)
    {
        // Checked again under the lock because several start calls from other threads may post
        // doStart before the first post runs.
        if (started)
        {
            return;
        }

        started = true;
    }

    /**
     * Synchronized so concurrent requests share one client; its context comes from FContext.get(),
     * not from start's argument.
     */
    private synchronized AMapLocationClient getLocationClient()
    {
        if (client == null)
        {
            client = new AMapLocationClient(com.sd.lib.context.FContext.get());
            client.setLocationListener(this);
        }
        return client;
    }

    /**
     * 得到省份
     *
     * @return
     */
    public String getProvince()
    {
        return location != null ? location.getProvince() : null;
    }

    /**
     * 返回带省市区
     *
     * @return
     */
    public String getAddress()
    {
        return location != null ? location.getAddress() : null;
    }

    /**
     * 返回带市名称
     *
     * @return
     */
    public String getCity2()
    {
        return location != null ? location.getCity() : null;
    }

    /**
     * 得到市名称
     *
     * @return
     */
    public String getCityName()
    {
        String city = getCity2();
        // Every 市 in the name is removed, not only a trailing one, e.g. 深圳市 becomes 深圳; null or
        // empty input is returned unchanged.
        if (!TextUtils.isEmpty(city) && city.contains("市"))
        {
            city = city.replace("市", "");
        }
        return city;
    }

    /**
     * 返回区县
     *
     * @return
     */
    public String getDistrict()
    {
        return location != null ? location.getDistrict() : null;
    }

    /**
     * 得到区县名称
     *
     * @return
     */
    public String getDistrictName()
    {
        String district = getDistrict();
        if (TextUtils.isEmpty(district))
        {
            return district;
        }

        // Only names of three or more characters lose a trailing 区, 市 or 县, so 南山区 gives 南山 while
        // a two-character name such as 城区 is kept whole.
        if (district.length() >= 3 && (district.endsWith("区") || district.endsWith("市") || district.endsWith("县")))
        {
            return district.substring(0, district.length() - 1);
        }

        return district;
    }

    /**
     * 是否定位过
     *
     * @return
     */
    public boolean hasLocation()
    {
        return isValid(location);
    }

    /**
     * A location counts only if it has a non-empty city; coordinates alone are not enough.
     */
    public boolean isValid(AMapLocation location)
    {
        if (location == null)
        {
            return false;
        } else
        {
            return !TextUtils.isEmpty(location.getCity());
        }
    }

    public AMapLocation getLocation()
    {
        return location;
    }

    public double getLatitude()
    {
        // 0 is returned when nothing is stored, the same value as a real zero coordinate.
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude()
    {
        return location != null ? location.getLongitude() : 0;
    }

    public void requestLocation(LocationCallback callback)
    {
        doRequest(false, null, callback);
    }

    public void requestLocation(boolean continuous, LocationCallback callback)
    {
        doRequest(continuous, null, callback);
    }

    /**
     * Registration and startLocation happen only inside onPermissionsGranted, so the callback
     * hears nothing unless that method runs.
     */
    private synchronized void doRequest(final boolean continuous, final AMapLocationClientOption option, final LocationCallback callback)
    {
        new LocationPermission()
        {
            @Override
            protected void onPermissionsGranted(List<String> actions)
            {
                LocationRequest request = new LocationRequest();
                request.continuous = continuous;
                // If the callback is already registered, put replaces its continuous flag rather
                // than adding a second entry.
                callbacks.put(callback == null ? emptyCallback : callback, request);

                AMapLocationClient client = getLocationClient();
                // Both public requestLocation methods pass a null option, so each request sets the
                // default high-accuracy option.
                client.setLocationOption(option == null ? createDefaultOption() : option);
                client.startLocation();
            }
        }.checkPermissions();
    }

    private static AMapLocationClientOption createDefaultOption()
    {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        return option;
    }

    private void stopClient()
    {
        // Stops updates but keeps the client, so a later request reuses it.
        if (client != null)
        {
            client.stopLocation();
        }
    }

    public boolean isStarted()
    {
        // Reports the client's own running state, not the started flag that doStart sets.
        return client != null && client.isStarted();
    }

    public synchronized void removeCallback(LocationCallback callback)
    {
        // Because a null callback returns here, the shared emptyCallback entry cannot be removed
        // this way.
        if (callback == null)
        {
            return;
        }

        callbacks.remove(callback);
        // The client is stopped once the last callback is gone.
        if (callbacks.isEmpty())
        {
            stopClient();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation)
    {
        // Takes the same monitor as doRequest and removeCallback, so a fix is handled apart from
        // registration changes.
        synchronized (this)
        {
            LogUtil.i("acme 定位==" + amapLocation);
            if (amapLocation != null)
            {
                LogUtil.i("acme 定位== code" + amapLocation.getErrorCode());
                LogUtil.i("acme 定位== location.getLatitude() :" + amapLocation.getLatitude());
                LogUtil.i("acme 定位== location.getLongitude() :" + amapLocation.getLongitude());
                LogUtil.i("acme 定位== location.getCityCode() :" + amapLocation.getCityCode());
                LogUtil.i("acme 定位== city name " + amapLocation.getCity());

                // Success needs both code 0 and a city; a code-0 fix without a city falls to the
                // last branch instead.
                if (amapLocation.getErrorCode() == 0
                        && !TextUtils.isEmpty(amapLocation.getCity()))
                {
                    location = amapLocation;
                    notifyCallbacks(amapLocation, true);
                } else if (amapLocation.getErrorCode() == 8 || amapLocation.getErrorCode() == 2)
                {
                    LogUtil.i("acme 定位==getErrorCode：" + amapLocation.getErrorCode());
                    LogUtil.i("acme 定位==请允许本应用访问您当前的位置信息");
                    location = null;
                    //权限被拒绝
                    notifyCallbacks(amapLocation, false);
                } else
                {
                    // A code-0 fix at latitude 22.5, longitude 113.9 with no city takes this path;
                    // a zero on either axis counts as no position.
                    if (amapLocation.getLatitude() != 0 && amapLocation.getLongitude() != 0)
                    {
                        // The geocode result is written into the current location field, which
                        // takes amapLocation when no location is stored yet.
                        if (location == null)
                        {
                            location = amapLocation;
                        }
                        // No callback is notified here; the geocoder listener reports the outcome
                        // when the query finishes.
                        reverseGeocode(new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()));
                    } else
                    {
                        LogUtil.i("acme 定位==获取位置信息失败");
                        location = null;
                        notifyCallbacks(amapLocation, false);
                    }
                }
            }
        }
    }

    /**
     * The parameter shadows the field, so callbacks get the value passed in, which may be null.
     * onLocationChanged calls this under the lock, the geocoder listener without it.
     */
    private void notifyCallbacks(AMapLocation location, boolean success)
    {
        //需要处理回调
        if (!callbacks.isEmpty())
        {
            Iterator<Map.Entry<LocationCallback, LocationRequest>> iterator = callbacks.entrySet().iterator();
            while (iterator.hasNext())
            {
                Map.Entry<LocationCallback, LocationRequest> item = iterator.next();
                LocationCallback callback = item.getKey();
                LocationRequest request = item.getValue();

                callback.onLocated(location, success);
                // One-shot entries are dropped after their single call; continuous ones stay
                // registered.
                if (!request.continuous)
                {
                    iterator.remove();
                }
            }
        }

        // Runs even when no callback was registered.
        stopClient();
    }

    /**
     * Per-callback flags; continuous decides whether notifyCallbacks keeps the entry after calling
     * it.
     */
    private class LocationRequest
    {
        public boolean continuous;
    }

    /**
     * The geocoder and its listener are created once and reused; each call queues one asynchronous
     * query whose answer arrives in onRegeocodeSearched.
     */
    public void reverseGeocode(LatLonPoint point)
    {
        if (geocoder == null)
        {
            geocoder = new GeocodeSearch(com.sd.lib.context.FContext.get());
            geocoder.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener()
            {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode)
                {
                    //解析result获取地址描述信息
                    LogUtil.i("acme 定位== onRegeocodeSearched code:" + rCode);
                    // A result that has an address but an empty city, or that comes after a failed
                    // fix cleared location, reports failure with the current location. A null
                    // result clears location and reports failure with a null location.
                    if (result != null && result.getRegeocodeAddress() != null)
                    {
                        // The address and coordinates are written into the stored location object
                        // itself, so the getters see them at once.
                        if (location != null && !TextUtils.isEmpty(result.getRegeocodeAddress().getCity()))
                        {
                            fillAddress(result.getRegeocodeAddress());

                            // The point is taken from the query attached to the result, which is
                            // the point passed to reverseGeocode.
                            LatLonPoint queried = result.getRegeocodeQuery().getPoint();
                            location.setLatitude(queried.getLatitude());
                            location.setLongitude(queried.getLongitude());
                            LogUtil.i("acme 定位== 通过经纬度拿的" + location.getCity());
                            notifyCallbacks(location, true);
                        } else
                        {
                            notifyCallbacks(location, false);
                        }
                    } else
                    {
                        location = null;
                        notifyCallbacks(location, false);
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i)
                {
                    LogUtil.i("acme 定位== onGeocodeSearched code:" + i);
                }
            });
        }
        RegeocodeQuery query = new RegeocodeQuery(point, 25, "autonavi");// 第一个参数表示经纬度点，第二参数表示范围多少米，第三个参数表示是火星坐标系还是GPS原生坐标系
        LogUtil.i("acme 定位== getFromLocationAsyn::");
        geocoder.getFromLocationAsyn(query);
    }

    /**
     * Overwrites seven address fields of the stored location; the caller has already checked that
     * location is non-null.
     */
    private void fillAddress(RegeocodeAddress address)
    {
        location.setCity(address.getCity());
        location.setAddress(address.getFormatAddress());
        location.setCityCode(address.getCityCode());
        location.setAdCode(address.getAdCode());
        location.setCountry(address.getCountry());
        location.setProvince(address.getProvince());
        location.setDistrict(address.getDistrict());
    }
}
