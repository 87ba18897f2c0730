package com.raltedex.live.module.smv.publish.act;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.raltedex.live.module.common.location.CityLocator;
import com.raltedex.live.module.smv.publish.adapter.LocationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择所在位置：第一项为不显示位置，其后为当前定位附近的地点；点击完成时把选中项的文字以
 * extra_key_location 返回
 */
public class SmvLocationActivity extends SmvPickerActivity
{
    public static final String EXTRA_KEY_LOCATION = "extra_key_location";

    private final LocationAdapter adapter = new LocationAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        showPois(new ArrayList<PoiItem>());
        searchPois();
    }

    @Override
    protected String getTitleText()
    {
        return "所在位置";
    }

    @Override
    protected RecyclerView.Adapter<?> getAdapter()
    {
        return adapter;
    }

    @Override
    protected Intent getResultData()
    {
        Intent data = new Intent();
        data.putExtra(EXTRA_KEY_LOCATION, adapter.getTipText());
        return data;
    }

    private void showPois(List<PoiItem> pois)
    {
        final List<PoiItem> list = new ArrayList<>();
        // 第一项为“不显示位置”
        list.add(null);
        list.addAll(pois);
        adapter.getDataHolder().a(list);
    }

    private void searchPois()
    {
        final CityLocator locator = CityLocator.getInstance();
        if (!locator.hasLocation())
        {
            return;
        }
        final GeocodeSearch search = new GeocodeSearch(this);
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener()
        {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int code)
            {
                if (result != null && result.getRegeocodeAddress() != null)
                {
                    showPois(result.getRegeocodeAddress().getPois());
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int code)
            {
            }
        });
        search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(locator.getLatitude(), locator.getLongitude()), 200, GeocodeSearch.AMAP));
    }
}
