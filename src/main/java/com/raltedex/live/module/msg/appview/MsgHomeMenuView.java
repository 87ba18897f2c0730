/*
 * Shows the message home's classify entries as a list and forwards taps on them to a MenuCallback.
 * MsgConversationView owns one of these. It passes in the classify list from home data through
 * setData and the callback through setCallback.
 */
package com.raltedex.live.module.msg.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.adapter.ChatMenuAdapter;
import com.raltedex.live.module.msg.model.ClassifyBean;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FAppView;

import java.util.List;

public class MsgHomeMenuView extends FAppView
{
    private FRecyclerView recyclerView;
    /**
     * Created once in initViews and never replaced, so setData can be called at any time after
     * construction.
     */
    private ChatMenuAdapter adapter;
    private MenuCallback callback;

    public MsgHomeMenuView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    private void initViews()
    {
        setContentView(R.layout.msg_view_home_menu);
        recyclerView = (FRecyclerView) findViewById(R.id.rv_menu);
        recyclerView.k(1, 3);
        // Change animations are off, so refreshed entries are redrawn in place rather than
        // cross-faded.
        final SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        adapter = new ChatMenuAdapter();
        adapter.getItemCallbacks().setOnItemClickCallback(new OnItemClickCallback<ClassifyBean>()
        {
            @Override
            public void onItemClick(ClassifyBean model, View v)
            {
                // Taps that come before setCallback, or after it is set to null, are ignored.
                if (callback != null)
                    callback.onMenuClick(model);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    public void setData(List<ClassifyBean> list)
    {
        // Each call passes the complete classify list to the adapter's data holder.
        adapter.getDataHolder().a(list);
    }

    public void setCallback(MenuCallback callback)
    {
        this.callback = callback;
    }

    public interface MenuCallback
    {
        void onMenuClick(ClassifyBean classifyBean);
    }
}
