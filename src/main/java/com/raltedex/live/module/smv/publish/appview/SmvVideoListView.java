/*
 * Shows the device's local videos in a recycler list and opens the video cutter for the tapped
 * item. The constructor inflates the shared recycler layout, wires the list to a
 * SelectVideoAdapter, then starts a background query. setContentView must run before
 * initRecyclerView so findViewById can find the list, and initAdapter must run before loadVideos
 * so the adapter exists when results arrive. The query result is stored in videoList on the
 * background thread and handed to the adapter's data holder in onResult.
 */
package com.raltedex.live.module.smv.publish.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.act.SmvVideoCutterActivity;
import com.raltedex.live.module.smv.publish.adapter.SelectVideoAdapter;
import com.raltedex.live.module.smv.publish.media.LocalMediaQuery;
import com.raltedex.live.module.smv.publish.model.SmvVideoFileInfoModel;
import com.sd.lib.views.FRecyclerView;

import java.util.ArrayList;

public class SmvVideoListView extends SelectUpEmptyAppView
{
    private FRecyclerView recyclerView;
    private SelectVideoAdapter adapter;

    /**
     * Written by doInBackground and read by onResult; it stays null until the first query
     * finishes.
     */
    private ArrayList<SmvVideoFileInfoModel> videoList;

    public SmvVideoListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_base_recycler_view);
        initRecyclerView();
        initAdapter();
        loadVideos();
    }

    private void initRecyclerView()
    {
        recyclerView = (FRecyclerView) findViewById(R.id.view_recycler);

        recyclerView.k(1, 3);
    }

    private void initAdapter()
    {
        adapter = new SelectVideoAdapter();
        recyclerView.setAdapter(adapter);

        // Default click behaviour opens SmvVideoCutterActivity with the tapped item's file path;
        // setItemClickCallback below replaces it.
        adapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<SmvVideoFileInfoModel>()
        {
            @Override
            public void onItemClick(int position, SmvVideoFileInfoModel item, View view)
            {
                SmvVideoCutterActivity.start(getActivity(), item.getFilePath());
            }
        });
    }

    /**
     * Replaces the default cutter-opening handler, so a caller that sets its own callback loses
     * that navigation; usable only after construction, when adapter exists.
     */
    public void setItemClickCallback(com.sd.lib.adapter.callback.ItemClickCallback<SmvVideoFileInfoModel> itemClickCallback)
    {
        adapter.setItemClickCallback(itemClickCallback);
    }

    private void loadVideos()
    {
        com.sd.lib.utils.FHandlerManager.getBackgroundHandler().post(new com.sd.libcore.f.FBackgroundTask()
        {
            @Override
            public Object doInBackground()
            {
                // Runs off the main thread; only the field is set here, and the adapter is touched
                // later in onResult.
                videoList = LocalMediaQuery.getInstance(getActivity()).queryVideos();

                return null;
            }

            @Override
            public void onResult(Object result)
            {
                adapter.getDataHolder().a(videoList);
            }
        });
    }

}
