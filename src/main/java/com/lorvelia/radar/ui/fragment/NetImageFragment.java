/*
 * Lists captured image requests, newest first. On the first visible load it builds the
 * RecyclerView and adapter, then a background thread fetches image records from NetCacheManager,
 * sorts them by requestTime in descending order and posts them to the adapter on the UI thread.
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
import com.lorvelia.radar.ui.adapter.NetworkAdapter;
import com.lorvelia.radar.utils.cache.NetCacheManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NetImageFragment extends ListPage{

    private ViewGroup container;
    private NetworkAdapter adapter;
    /**
     * Written by the worker thread and then read in the posted runnable.
     */
    private List<OKHttpData> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container= (ViewGroup) inflater.inflate(R.layout.radar_fragment_net_image,parent,false);
        return container;
    }

    @Override
    public void clearAdapter() {
        if(adapter != null){
            adapter.clearShownItems();
        }
    }

    @Override
    public List<OKHttpData> getData() {
        // Returns null until loadData has created the adapter. ConsoleFragment treats null as "no
        // data".
        if(adapter != null){
            return adapter.getItems();
        }
        return null;
    }

    @Override
    protected void loadData() {
        RecyclerView recyclerView = container.findViewById(R.id.fragment_image_recView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NetworkAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The sort runs in place on the returned list.
                items = NetCacheManager.get().getImageDatas();
                // newest requests first
                Collections.sort(items, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareByTime((OKHttpData) o1,(OKHttpData) o2);
                    }

                    public int compareByTime(OKHttpData o1, OKHttpData o2) {
                        if (o1.requestTime == o2.requestTime) {
                            return 0;
                        }
                        // Sorts in descending order. For example, with o1 at 200 and o2 at 100 the
                        // result is -1, so o1 comes first; equal times give 0 and keep their
                        // relative order.
                        return o1.requestTime > o2.requestTime ? -1 : 1;
                    }
                });
                Activity activity = getActivity();
                // The fragment may have been detached while the thread ran. The result is then
                // dropped, because posting needs an Activity.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setItems(items);
                    }
                });
            }
        }).start();

    }
}
