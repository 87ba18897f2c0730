/*
 * Dialog listing plugins in a grid, with a tool view and a cancel link. The constructor casts the
 * context to an Activity, inflates the layout, binds the views and puts the lazily created
 * PluginAdapter into the grid. updatePlugins fills that adapter from an App_plugin_initResponse
 * and shows or hides the plugins section. A plugin click goes to the outer ItemClickListener and
 * then closes the dialog. onCreated pins the window to the bottom.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.raltedex.live.activity.PluginAdapter;
import com.raltedex.live.appview.LiveCreaterPluginToolView;
import com.raltedex.module_live.model.App_plugin_initResponse;
import com.raltedex.module_live.model.PluginModel;
import com.sd.lib.adapter.callback.ItemClickListener;

//弹出直播中插件的dialog
public class LiveCreaterPluginDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger
{

    private LiveCreaterPluginToolView pluginToolView;
    private LinearLayout pluginsLayout;
    private GridView gridView;
    private PluginAdapter pluginActivity;

    public LiveCreaterPluginDialog(Context context)
    {
        // Throws ClassCastException when the given context is not an Activity.
        super((Activity) context);
        initView();
    }

    private void initView()
    {
        setContentView(R.layout.dialog_live_creater_plugin);

        setPadding(0, 0, 0, 0);
        setCanceledOnTouchOutside(true);

        gridView = (GridView) findView(R.id.gv_content);
        pluginsLayout = (LinearLayout) findView(R.id.ll_plugins);
        pluginToolView = (LiveCreaterPluginToolView) findView(R.id.view_plugin);

        // Creating the adapter here is what makes pluginActivity non-null for updatePlugins.
        gridView.setAdapter(createPluginActivity());

        findView(R.id.txt_cancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                closeDialog();
            }
        });
    }

    @Override
    protected void onCreated(Bundle savedInstanceState)
    {
        super.onCreated(savedInstanceState);
        // getWindow() may be null at this point, so the bottom gravity and zero padding are applied only
        // when a window exists.
        Window window = getWindow();
        if (window != null)
        {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);

        }
    }

    /**
     * Outer click handler, read at click time, so it can be set before or after the dialog is
     * shown.
     */
    private ItemClickListener<PluginModel> pluginAdapter;

    public void setPluginAdapter(ItemClickListener<PluginModel> pluginAdapter)
    {
        this.pluginAdapter = pluginAdapter;
    }

    public LiveCreaterPluginToolView getPluginToolView()
    {
        return pluginToolView;
    }

    /**
     * Builds the adapter and its click callback on the first call only. Later calls return the
     * same instance, so the callback is attached once.
     */
    private PluginAdapter createPluginActivity()
    {
        if (pluginActivity == null)
        {
            pluginActivity = new PluginAdapter(getActivity());
            pluginActivity.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<PluginModel>()
            {
                @Override
                public void onItemClick(int position, PluginModel item, View view)
                {
                    if (pluginAdapter != null)
                    {
                        // The outer handler runs before closeDialog(). With none set, a click only reaches
                        // closeDialog().
                        pluginAdapter.onItemClick(position, item, view);
                    }

                    closeDialog();
                }
            });
        }
        return pluginActivity;
    }

    public void updatePlugins(App_plugin_initResponse resp)
    {
        // A response that is not ok changes nothing, so the grid and the section keep their
        // previous state.
        if (resp.isOk())
        {
            pluginActivity.getDataHolder().a(resp.getList());
            // Visibility follows getRs_count, not the list size. For example, a count of 0 hides
            // the section even though the list was still handed to the adapter.
            if (resp.getRs_count() > 0)
            {
                pluginsLayout.setVisibility(View.VISIBLE);
            } else
            {
                pluginsLayout.setVisibility(View.GONE);
            }
        }
    }
}
