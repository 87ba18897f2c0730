/*
 * Shows local images from LocalMediaQuery.queryImages in a recycler grid with selection support,
 * although the class and field names refer to videos. Tapping an item opens PicPreviewDialog over
 * the full list at the tapped position, passing the adapter's select manager and current selection
 * so the dialog works with the same selection objects. A PublishSelectEvent observer bound to this
 * view redraws the list when the event type is 1, so selection changes made elsewhere appear here.
 * Loading follows the same background-then-result pattern as the video list view.
 */
package com.raltedex.live.module.smv.publish.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.adapter.SelectPicAdapter;
import com.raltedex.live.module.smv.publish.dialog.PicPreviewDialog;
import com.raltedex.live.module.smv.publish.event.PublishSelectEvent;
import com.raltedex.live.module.smv.publish.media.LocalMediaQuery;
import com.raltedex.live.module.smv.publish.model.SmvVideoFileInfoModel;
import com.sd.lib.views.FRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SmvVideoSelectView extends SelectUpEmptyAppView
{
    public static final int MAX_COUNT = 9;
    private FRecyclerView recyclerView;
    private SelectPicAdapter adapter;

    /**
     * Holds images, not videos, despite its name; set on the background thread and consumed in
     * onResult.
     */
    private ArrayList<SmvVideoFileInfoModel> videoList;

    public SmvVideoSelectView(Context context, AttributeSet attrs)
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
        adapter = new SelectPicAdapter();
        // Opens the preview at the tapped position over every item currently held by the adapter,
        // handing the dialog the adapter's own selection objects.
        adapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<SmvVideoFileInfoModel>()
        {
            @Override
            public void onItemClick(int position, SmvVideoFileInfoModel item, View view)
            {
                List<SmvVideoFileInfoModel> imagesList = adapter.getDataHolder().b();
                new PicPreviewDialog(getActivity(), imagesList, adapter.getSelectManager(), position,
                        adapter.getSelectedList()).showDialog();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadVideos()
    {
        com.sd.lib.utils.FHandlerManager.getBackgroundHandler().post(new com.sd.libcore.f.FBackgroundTask()
        {
            @Override
            public Object doInBackground()
            {
                // Queries images, not videos; the result is stored in videoList.
                videoList = LocalMediaQuery.getInstance(getActivity()).queryImages();
                return null;
            }

            @Override
            public void onResult(Object result)
            {
                adapter.getDataHolder().a(videoList);
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so adapter is still null when this
     * observer is built; that is fine because adapter is only dereferenced once an event arrives.
     * setLifecycle(this) binds the observer to this view and returns it for the field.
     */
    private com.sd.lib.eventbus.FEventObserver<PublishSelectEvent> eventListener = new com.sd.lib.eventbus.FEventObserver<PublishSelectEvent>()
    {
        @Override
        public void onEvent(PublishSelectEvent event)
        {
            // Only type 1 triggers a full redraw; every other event type is ignored.
            if (event.type == 1)
            {
                adapter.notifyDataSetChanged();
            }
        }
    }.setLifecycle(this);

}
