/*
 * Wraps one AMap location client shared by many callers. Once location permission is granted,
 * startLocation registers a listener with a one-shot or persistent setting and starts the client.
 * onLocationChanged then turns each fix into a success or failure notification. A fix with
 * coordinates but no usable city goes to asynchronous reverse geocoding, whose callback fills in
 * the address and notifies instead. The latest good fix lives in mLocation, which every getter
 * reads and which is cleared on failure.
 */
package com.raltedex.live.module.common.map;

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
import com.raltedex.live.module.common.permission.LocationPermissionChecker;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FHandlerManager;
import com.sd.libcore.utils.LogUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class LocationManager implements AMapLocationListener
{
    public static final String TAG = "LocationManager";

    /**
     * Set to null on every failure path, so getters return null or 0 until a new fix arrives. It
     * is volatile so reads outside the synchronized blocks see the latest write.
     */
    protected volatile AMapLocation mLocation;
    /**
     * init reads this flag without locking, and initInternal checks it again under the lock, so
     * repeated calls from MapManager.getInstance do no work after the first.
     */
    private volatile boolean mIsInit = false;

    private AMapLocationClient mLocationClient;

    /**
     * Each listener maps to its own config, so registering the same listener again replaces its
     * config instead of adding a second entry. ConcurrentHashMap lets notifyListener remove
     * one-shot entries through its iterator.
     */
    private final Map<OnLocationListener, LocationConfig> mMapListener = new ConcurrentHashMap<>();
    /**
     * Stands in for a null listener because ConcurrentHashMap rejects null keys; every null
     * registration shares this single entry.
     */
    private final OnLocationListener mEmptyListener = new OnLocationListener()
    {
        @Override
        public void onResult(AMapLocation amapLocation, boolean success)
        {
            // nothing
        }
    };

    protected LocationManager()
    {
    }

    public final void init(final Context context)
    {
        if (mIsInit)
        {
            return;
        }

        // When called off the main thread, initialization is posted and runs later, so mIsInit can
        // still be false when init returns.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            initInternal(context);
        } else
        {
            FHandlerManager.getMainHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    initInternal(context);
                }
            });
        }
    }

    /**
     * Only marks the manager initialized; the context is unused here, and the client is created
     * later by getLocationClient.
     */
    private synchronized void initInternal(Context context)
    {
        if (mIsInit)
        {
            return;
        }

        mIsInit = true;
    }

    /**
     * Created on first use with this manager as its listener, so every fix arrives in
     * onLocationChanged.
     */
    private synchronized AMapLocationClient getLocationClient()
    {
        if (mLocationClient == null)
        {
            mLocationClient = new AMapLocationClient(FContext.get());
            mLocationClient.setLocationListener(this);
        }
        return mLocationClient;
    }

    /**
     * 返回省份
     *
     * @return
     */
    public String getProvince()
    {
        return mLocation != null ? mLocation.getProvince() : null;
    }

    /**
     * 返回地址
     *
     * @return
     */
    public String getAddress()
    {
        return mLocation != null ? mLocation.getAddress() : null;
    }

    /**
     * 返回城市
     *
     * @return
     */
    public String getCity()
    {
        return mLocation != null ? mLocation.getCity() : null;
    }

    /**
     * 返回城市（去掉"市"字符后的城市）
     *
     * @return
     */
    public String getCityShort()
    {
        String city = getCity();
        // Removes every "市" character, not just a trailing one: "深圳市" becomes "深圳". A null or
        // empty city is returned unchanged.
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
        return mLocation != null ? mLocation.getDistrict() : null;
    }

    /**
     * 返回区县（去掉最后一个字符“市”或“县”或“区”的区县名称）
     *
     * @return
     */
    public String getDistrictShort()
    {
        String district = getDistrict();
        if (!TextUtils.isEmpty(district))
        {
            // The length check keeps two-character names whole: "福田区" becomes "福田", but a
            // two-character name ending in 区 is left as is.
            if (district.length() >= 3)
            {
                if (district.endsWith("区") || district.endsWith("市") || district.endsWith("县"))
                {
                    district = district.substring(0, district.length() - 1);
                }
            }
        }
        return district;
    }

    /**
     * 是否定位成功
     *
     * @return
     */
    public boolean hasLocationSuccess()
    {
        return hasLocationSuccess(mLocation);
    }

    /**
     * 是否定位成功
     *
     * @return
     */
    public boolean hasLocationSuccess(AMapLocation location)
    {
        // A fix counts as successful only when it has a non-empty city, the same city test
        // onLocationChanged applies.
        if (location == null)
        {
            return false;
        }

        return !TextUtils.isEmpty(location.getCity());
    }

    public AMapLocation getLocation()
    {
        return mLocation;
    }

    public double getLatitude()
    {
        // 0 is returned when there is no fix; MapUtil.getLatLngCurrent treats a zero coordinate as
        // unknown.
        return mLocation != null ? mLocation.getLatitude() : 0;
    }

    public double getLongitude()
    {
        return mLocation != null ? mLocation.getLongitude() : 0;
    }

    /**
     * 开始监听定位，检查App定位权限，如果没有授权的话会先申请授权，定位失败的话也会回调到这里
     *
     * @param listener
     */
    public void startLocation(OnLocationListener listener)
    {
        startLocation(false, listener);
    }

    /**
     * 开始监听定位，检查App定位权限，如果没有授权的话会先申请授权，定位失败的话也会回调到这里
     *
     * @param listenAllTheTime 是否一直监听，false-定位成功或失败后不再继续监听了
     * @param listener
     */
    public void startLocation(boolean listenAllTheTime, OnLocationListener listener)
    {
        // A null option makes the private overload fall back to newLocationOption's high-accuracy
        // mode.
        startLocation(listenAllTheTime, null, listener);
    }

    private static AMapLocationClientOption newLocationOption()
    {
        final AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        return option;
    }

    /**
     * 开始监听定位，检查App定位权限，如果没有授权的话会先申请授权，定位失败的话也会回调到这里
     *
     * @param option
     * @param listener
     */
    private synchronized void startLocation(final boolean listenAllTheTime, final AMapLocationClientOption option, final OnLocationListener listener)
    {
        // The listener is added, and the client started, only inside onGranted. The map entry is
        // written before startLocation, so the first fix can reach it. Each call replaces the
        // client's option, so the latest caller's option applies to all listeners.
        new LocationPermissionChecker()
        {
            @Override
            protected void onGranted(List<String> permissions)
            {
                final LocationConfig config = new LocationConfig();
                config.listenAllTheTime = listenAllTheTime;

                mMapListener.put(listener == null ? mEmptyListener : listener, config);

                AMapLocationClient client = getLocationClient();
                client.setLocationOption(option == null ? newLocationOption() : option);
                client.startLocation();
            }
        }.check();
    }

    private void stopLocation()
    {
        // Does nothing when the client was never created.
        if (mLocationClient != null)
        {
            mLocationClient.stopLocation();
        }
    }

    public boolean isLocationStarted()
    {
        return mLocationClient != null && mLocationClient.isStarted();
    }

    /**
     * 移除定位监听
     *
     * @param listener
     */
    public synchronized void removeLocationListener(OnLocationListener listener)
    {
        // A null registration is stored under mEmptyListener, so removing null has nothing to
        // match and is ignored.
        if (listener == null)
        {
            return;
        }

        mMapListener.remove(listener);

        // The shared client is stopped once no listener is left.
        if (mMapListener.isEmpty())
        {
            stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location)
    {
        synchronized (this)
        {
            LogUtil.i("raltedex 定位==" + location);
            // A null location is only logged, and no listener is notified.
            if (location != null)
            {
                LogUtil.i("raltedex 定位== code" + location.getErrorCode());
                LogUtil.i("raltedex 定位== location.getLatitude() :" + location.getLatitude());
                LogUtil.i("raltedex 定位== location.getLongitude() :" + location.getLongitude());
                LogUtil.i("raltedex 定位== location.getCityCode() :" + location.getCityCode());
                LogUtil.i("raltedex 定位== city name " + location.getCity());

                // There are three outcomes. Error code 0 with a city is a direct success. Any
                // other result with nonzero coordinates goes to reverse geocoding. Everything else
                // fails and clears mLocation.
                if (location.getErrorCode() == 0 && !TextUtils.isEmpty(location.getCity()))
                {
                    mLocation = location;
                    notifyListener(mLocation, true);
                } else
                {
                    // Error codes 8 and 2 fail at once, even when coordinates are present, without
                    // trying reverse geocoding.
                    if (location.getErrorCode() == 8 || location.getErrorCode() == 2)
                    {
                        LogUtil.i("raltedex 定位==getErrorCode：" + location.getErrorCode());
                        LogUtil.i("raltedex 定位==请允许本应用访问您当前的位置信息");
                        mLocation = null;
                        notifyListener(mLocation, false);
                    } else
                    {
                        // This branch also covers error code 0 with an empty city. For example,
                        // code 4 with latitude 22.5 and longitude 114.0 lands here: the fix is
                        // kept provisionally and no listener is notified until the geocode
                        // callback reports.
                        if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0)
                        {
                            // 逆地理编码的结果会写入此位置
                            mLocation = location;
                            setCurrentLocationDetails(new LatLonPoint(location.getLatitude(), location.getLongitude()));
                        } else
                        {
                            LogUtil.i("raltedex 定位==获取位置信息失败");
                            mLocation = null;
                            notifyListener(mLocation, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * 回调监听
     *
     * @param location
     * @param success
     */
    private void notifyListener(AMapLocation location, boolean success)
    {
        if (!mMapListener.isEmpty())
        {
            // One-shot entries are removed through the iterator right after their call, so such a
            // listener hears at most one result per registration.
            Iterator<Map.Entry<OnLocationListener, LocationConfig>> it = mMapListener.entrySet().iterator();
            while (it.hasNext())
            {
                Map.Entry<OnLocationListener, LocationConfig> entry = it.next();
                OnLocationListener listener = entry.getKey();
                LocationConfig config = entry.getValue();

                listener.onResult(location, success);

                if (!config.listenAllTheTime)
                {
                    it.remove();
                }
            }
        }
        // The client is stopped after every notification, even when persistent listeners remain in
        // the map; further fixes need another startLocation call.
        stopLocation();
    }

    /**
     * Created on the first reverse-geocode request and reused, with a single listener serving all
     * queries.
     */
    private GeocodeSearch geocoderSearch;

    /**
     * 异步逆地理编码，获取当前位置详情
     *
     * @param latLonPoint
     */
    public void setCurrentLocationDetails(final LatLonPoint latLonPoint)
    {
        if (geocoderSearch == null)
        {

            geocoderSearch = new GeocodeSearch(FContext.get());

            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener()
            {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int i)
                {
                    LogUtil.i("raltedex 定位== onRegeocodeSearched code:" + i);
                    // A missing result or address, or an address without a city, counts as a
                    // failure and clears mLocation.
                    if (result != null && result.getRegeocodeAddress() != null)
                    {
                        if (TextUtils.isEmpty((result.getRegeocodeAddress()).getCity()))
                        {
                            mLocation = null;
                            notifyListener(mLocation, false);
                        } else if (mLocation != null)
                        {
                            // 取本次查询的坐标，监听器只创建一次
                            final LatLonPoint point = result.getRegeocodeQuery().getPoint();
                            // Runs only if mLocation is still set; if a failure cleared it while
                            // the query was pending, nothing is notified. The address fields are
                            // copied first, then the query point's coordinates replace the stored
                            // ones.
                            transLocation(result.getRegeocodeAddress());
                            mLocation.setLatitude(point.getLatitude());
                            mLocation.setLongitude(point.getLongitude());
                            LogUtil.i("raltedex 定位== 通过经纬度拿的" + mLocation.getCity());
                            notifyListener(mLocation, true);
                        }
                    } else
                    {
                        mLocation = null;
                        notifyListener(mLocation, false);
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i)
                {
                    LogUtil.i("raltedex 定位== onGeocodeSearched code:" + i);
                }
            });
        }

        // The query is asynchronous, so this method returns before any listener hears about the
        // fix.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 25, GeocodeSearch.AMAP);
        LogUtil.i("raltedex 定位== getFromLocationAsyn::");
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * 将通过经纬度查询信息放入当前位置类
     *
     * @param regeocodeAddress
     */
    private void transLocation(RegeocodeAddress regeocodeAddress)
    {
        // Overwrites mLocation's address fields in place with the geocoded values; the caller must
        // check first that mLocation is non-null.
        mLocation.setCity(regeocodeAddress.getCity());
        mLocation.setAddress(regeocodeAddress.getFormatAddress());
        mLocation.setCityCode(regeocodeAddress.getCityCode());
        mLocation.setAdCode(regeocodeAddress.getAdCode());
        mLocation.setCountry(regeocodeAddress.getCountry());
        mLocation.setProvince(regeocodeAddress.getProvince());
        mLocation.setDistrict(regeocodeAddress.getDistrict());
    }

    /**
     * Per-listener setting kept as the map value; notifyListener reads only listenAllTheTime.
     */
    private class LocationConfig
    {
        /**
         * 是否一直监听，false-定位成功或定位失败后就不再监听了
         */
        public boolean listenAllTheTime;
    }
}
