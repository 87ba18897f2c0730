/*
 * Image-request tab of the network list. onCreateView only inflates the layout. loadData sets up
 * the RecyclerView with a new adapter, reads the image entries from NetCacheManager on a new
 * thread, and sorts them newest first. It then hands them to the adapter on the UI thread. Until
 * loadData runs, adapter is null, so clearAdapter does nothing and getData returns null.
 */
package com.lorvelia.radar.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.radar.R;
import com.lorvelia.radar.module.okhttp.OKHttpData;
import com.lorvelia.radar.ui.adapter.RadarNetWorkAdapter;
import com.lorvelia.radar.utils.cache.NetCacheManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RadarNetImageTabFragment extends ListPage {

    private ViewGroup rootView;
    private RadarNetWorkAdapter adapter;
    private List<OKHttpData> netInfos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.radar_fragment_net_image, container, false);
        return rootView;
    }


    @Override
    public void clearAdapter() {
        if (adapter != null)
            adapter.clear();
    }

    @Override
    public List<OKHttpData> getData() {
        if (adapter != null)
            return adapter.getData();
        return null;
    }

    @Override
    protected void loadData() {
        // Reads rootView, so onCreateView must have run first.
        RecyclerView recView = (RecyclerView) rootView.findViewById(R.id.fragment_image_recView);
        recView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RadarNetWorkAdapter(getActivity());
        recView.setAdapter(adapter);
        // Reading and sorting happen on a background thread, off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 开启线程读取数据
                netInfos = NetCacheManager.get().getImageDatas();
                //按照请求的时间倒序显示
                Collections.sort(netInfos, new Comparator<OKHttpData>() {
                    @Override
                    public int compare(com.lorvelia.radar.module.okhttp.OKHttpData n1, com.lorvelia.radar.module.okhttp.OKHttpData n2) {
                        // Sorts in descending order of requestTime; for example, times 100 and 200
                        // end up as 200, then 100. Equal times keep their order because
                        // Collections.sort is stable.
                        if (n1.requestTime == n2.requestTime)
                            return 0;
                        return n1.requestTime > n2.requestTime ? -1 : 1;
                    }
                });
                //重新给数据显示
                final Activity activity = getActivity();
                // If the fragment has been detached by the time loading ends, the result is
                // dropped.
                if (activity == null)
                    return;
                // The adapter is changed on the UI thread, since RecyclerView must be updated
                // there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //重新设置数据源
                        adapter.setDatas(netInfos);
                    }
                });
            }
        }).start();
    }

}
