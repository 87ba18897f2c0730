/*
 * Shows the requests that did not succeed, taken from NetCacheManager, in two RecyclerViews: one
 * for network records and one for image records. Each list has a summary line with the total count
 * and the failed count. loadData filters both cached lists on a background thread, then hands the
 * results to the UI thread, which updates the adapters and the summaries. The clear button empties
 * the collector and the parent's pages. clearAdapter resets both lists and both counts to zero.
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
import com.lorvelia.radar.ui.adapter.NetworkAdapter;
import com.lorvelia.radar.utils.cache.NetCacheManager;

import java.util.ArrayList;
import java.util.List;

public class NetSituationFragment extends ListPage implements View.OnClickListener {

    private TextView        netText;
    private TextView        imageText;
    private NetworkAdapter  imageAdapter;
    private NetworkAdapter  netAdapter;
    private ViewGroup       rootView;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view;
        // adding it here as well would attach it twice.
        rootView = (ViewGroup) inflater.inflate(
                R.layout.radar_fragment_net_situation,
                container,
                false
        );
        return rootView;
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews creates the adapters and summary TextViews that the UI-thread step of
        // loadFailedRequests writes to, so they must exist before any load posts results.
        initViews(view);
    }

    private void initViews(@NonNull View view) {
        view.findViewById(R.id.console_situation_clear).setOnClickListener(this);
        view.findViewById(R.id.console_situation_report).setOnClickListener(this);

        // Each RecyclerView gets its own adapter, so the network and image lists are filled and
        // cleared independently.
        RecyclerView rv1 = view.findViewById(R.id.fragment_net_recView);
        rv1.setLayoutManager(new LinearLayoutManager(getActivity()));
        netAdapter = new NetworkAdapter(getActivity());
        rv1.setAdapter(netAdapter);

        RecyclerView rv2 = view.findViewById(R.id.fragment_image_recView);
        rv2.setLayoutManager(new LinearLayoutManager(getActivity()));
        imageAdapter = new NetworkAdapter(getActivity());
        rv2.setAdapter(imageAdapter);


        netText = view.findViewById(R.id.console_situation_tv_net);
        imageText = view.findViewById(R.id.console_situation_tv_img);
    }


    /**
     * Reads both cached lists off the main thread and keeps only the records whose isSuccessful is
     * false. For example, 5 network records with 2 failures give netList size 5 and netFailedList
     * size 2, and the summary is formatted with 5 and 2.
     */
    private void loadFailedRequests() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<OKHttpData> imageList =
                        NetCacheManager.get().getImageDatas();
                List<OKHttpData> netList =
                        NetCacheManager.get().getNetDatas();

                List<OKHttpData> imageFailedList = new ArrayList<>();
                for (OKHttpData record : imageList) {
                    if (!isRequestSuccessful(record)) {
                        imageFailedList.add(record);
                    }
                }

                final List<OKHttpData> netFailedList = new ArrayList<>();
                for (OKHttpData record : netList) {
                    if (!isRequestSuccessful(record)) {
                        netFailedList.add(record);
                    }
                }

                // If the fragment was detached while filtering ran, getActivity returns null and
                // the results are dropped instead of being posted.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // Adapters and TextViews may only be changed on the UI thread, so the filtered
                // lists are handed over through runOnUiThread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        netAdapter.setItems(netFailedList);
                        imageAdapter.setItems(imageFailedList);
                        // The two colours are put into font tags around the numbers, so the total
                        // count shows in one colour and the failed count in the other once
                        // Html.fromHtml parses the string.
                        int prime = getResources().getColor(R.color.rd_main_color_6);
                        int error = getResources().getColor(R.color.rd_main_tv_error);
                        netText.setText(
                                Html.fromHtml(
                                        getActivity().getResources().getString(
                                                R.string.console_situation_tv_net,
                                                "<font color=\"" + prime +"\">" + String.valueOf(netList.size()) + "</font>",
                                                "<font color=\"" + error + "\">" + String.valueOf(netFailedList.size()) + "</font>"))
                        );
                        imageText.setText(
                                Html.fromHtml(
                                        getActivity().getResources().getString(
                                                R.string.console_situation_tv_img,
                                                "<font color=\"" + prime +"\">" + String.valueOf(imageList.size()) + "</font>",
                                                "<font color=\"" + error + "\">" + String.valueOf(imageFailedList.size()) + "</font>"))
                        );
                    }
                });
            }
        }).start();
    }

    /**
     * The single rule for what counts as failed; both lists use it.
     */
    private boolean isRequestSuccessful(OKHttpData okHttpData) {
        return okHttpData.isSuccessful();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clearing wipes the collector and then the lists of the parent's pages, but only when this
        // page sits inside a ConsoleFragment.
        if (id == R.id.console_situation_clear) {
            // The shared collector is emptied first, so that pages reloading after clearPages find
            // nothing cached.
            NetCacheManager.get().clear();
            if (getParentFragment() instanceof ConsoleFragment) {
                ((ConsoleFragment) getParentFragment()).clearPages();
            }
        } else if (id == R.id.console_situation_report) {
            try {
                Intent intent = new Intent();
                // The activity is started by class name inside the host package; any exception,
                // for example when no such activity exists, is caught and ignored, so the click
                // does nothing.
                intent.setClassName(getContext().getPackageName(), "com.lorvelia.housekeeper.ucenter.ui.setting.UploadLogActivity");
                startActivity(intent);
            } catch(Exception e) {}
        }
    }

    @Override
    public void clearAdapter() {
        // netAdapter is null until initViews has run, and the check covers the other views too
        // because they are all created together. The zero counts are set as plain text, without
        // the colour markup used when loading.
        if (netAdapter != null) {
            netAdapter.clearShownItems();
            imageAdapter.clearShownItems();
            imageText.setText(getActivity().getResources().getString(R.string.console_situation_tv_img, String.valueOf(0), String.valueOf(0)));
            netText.setText(getActivity().getResources().getString(R.string.console_situation_tv_net, String.valueOf(0), String.valueOf(0)));
        }
    }

    @Override
    protected void loadData() {
        // The only work on load is starting the background filter.
        loadFailedRequests();
    }

    /**
     * This page does not expose its records through getData. It reads NetCacheManager directly.
     */
    @Override
    public List<OKHttpData> getData() {
        return null;
    }
}
