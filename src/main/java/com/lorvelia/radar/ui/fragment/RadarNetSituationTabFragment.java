/*
 * Shows a summary of captured network traffic: the counts of all recorded requests and images,
 * plus lists of the entries whose isSuccessful() is false. loadData reads both lists from the
 * NetCacheManager singleton on a background thread and filters them. It then posts the adapter
 * updates and colored count labels back to the UI thread. The clear button empties the shared
 * cache and asks the parent RadarNetMainFragment to reset every tab, and clearAdapter resets this
 * tab's lists and counts to zero.
 */
package com.lorvelia.radar.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.radar.R;
import com.lorvelia.radar.module.okhttp.OKHttpData;
import com.lorvelia.radar.ui.adapter.RadarNetWorkAdapter;
import com.lorvelia.radar.utils.cache.NetCacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description： 网络概况
 */

public class RadarNetSituationTabFragment extends ListPage implements View.OnClickListener {

    private ViewGroup rootView;
    private RadarNetWorkAdapter netAdapter;
    private RadarNetWorkAdapter imgAdapter;
    private TextView tv_net;
    private TextView tv_img;


    @Override
    protected void loadData() {
        initData();
    }

    @Override
    public List<OKHttpData> getData() {
        // Returns null so the parent's export shows the no-data toast for this tab.
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.radar_fragment_net_situation, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(@NonNull View rootView) {
        rootView.findViewById(R.id.console_situation_clear).setOnClickListener(this);
        rootView.findViewById(R.id.console_situation_report).setOnClickListener(this);
        // Requests and images get separate RecyclerViews, each with its own adapter instance.
        RecyclerView netRecView = rootView.findViewById(R.id.fragment_net_recView);
        netRecView.setLayoutManager(new LinearLayoutManager(getActivity()));
        netAdapter = new RadarNetWorkAdapter(getActivity());
        netRecView.setAdapter(netAdapter);
        RecyclerView imgRecView = rootView.findViewById(R.id.fragment_image_recView);
        imgRecView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgAdapter = new RadarNetWorkAdapter(getActivity());
        imgRecView.setAdapter(imgAdapter);
        tv_net = rootView.findViewById(R.id.console_situation_tv_net);
        tv_img = rootView.findViewById(R.id.console_situation_tv_img);
    }

    private void initData() {
        // Reading and filtering run off the main thread; only the adapter and TextView updates are
        // posted back to it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<OKHttpData> imageDatas = NetCacheManager.get().getImageDatas();
                List<OKHttpData> netDatas = NetCacheManager.get().getNetDatas();
                // Keeps each item for which isErrorRequest is false, meaning isSuccessful() is
                // false; for example 10 images with 3 unsuccessful give a list of 3.
                List<OKHttpData> errorImageDatas = new ArrayList<>();
                for (OKHttpData imageData : imageDatas) {
                    if (!isErrorRequest(imageData)) {
                        errorImageDatas.add(imageData);
                    }
                }
                List<OKHttpData> errorNetDatas = new ArrayList<>();
                for (OKHttpData netData : netDatas) {
                    if (!isErrorRequest(netData)) {
                        errorNetDatas.add(netData);
                    }
                }
                // The fragment may have been detached while the thread ran; then getActivity() is
                // null and the results are dropped.
                final Activity activity = getActivity();
                if (activity == null)
                    return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        netAdapter.setDatas(errorNetDatas);
                        imgAdapter.setDatas(errorImageDatas);
                        // Each color int is written into a font tag and Html.fromHtml styles the
                        // formatted string; the first argument is the total count, the second the
                        // filtered count, so 12 requests with 2 unsuccessful give the net label 12
                        // and 2.
                        int mainColor = getResources().getColor(R.color.rd_main_color_6);
                        int errorColor = getResources().getColor(R.color.rd_main_tv_error);
                        tv_net.setText(Html.fromHtml(getActivity().getResources().getString(R.string.console_situation_tv_net,
                                "<font color=\"" + mainColor + "\">" + String.valueOf(netDatas.size()) + "</font>",
                                "<font color=\"" + errorColor + "\">" + String.valueOf(errorNetDatas.size()) + "</font>"
                        )));
                        tv_img.setText(Html.fromHtml(getActivity().getResources().getString(R.string.console_situation_tv_img,
                                "<font color=\"" + mainColor + "\">" + String.valueOf(imageDatas.size()) + "</font>",
                                "<font color=\"" + errorColor + "\">" + String.valueOf(errorImageDatas.size()) + "</font>"
                        )));
                    }
                });
            }
        }).start();
    }

    /**
     * Returns isSuccessful() unchanged; the loops above keep the items where this is false.
     */
    private boolean isErrorRequest(OKHttpData item) {
        return item.isSuccessful();
    }



    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clears the shared cache first, then every tab's adapter through the parent, so all three
        // tabs show empty together.
        if (id == R.id.console_situation_clear) {
            NetCacheManager.get().clear();
            if (getParentFragment() instanceof RadarNetMainFragment) {
                ((RadarNetMainFragment) getParentFragment()).clear();
            }
        } else if (id == R.id.console_situation_report) {
            // Starts an activity by fixed class name in this app's package; if launching throws,
            // for example when no such activity is declared, the exception is ignored and nothing
            // happens.
            try {
                Intent intent = new Intent();
                intent.setClassName(getContext().getPackageName(), "com.lorvelia.housekeeper.ucenter.ui.setting.UploadLogActivity");
                startActivity(intent);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void clearAdapter() {
        // netAdapter is null until initView has run, and all four views are set there together, so
        // this one check covers them; the zero counts are set as plain text without the font tags.
        if (netAdapter != null) {
            netAdapter.clear();
            imgAdapter.clear();
            tv_img.setText(getActivity().getResources().getString(R.string.console_situation_tv_img,
                    String.valueOf(0),
                    String.valueOf(0)
            ));
            tv_net.setText(getActivity().getResources().getString(R.string.console_situation_tv_net,
                    String.valueOf(0),
                    String.valueOf(0)
            ));
        }
    }
}
