/*
 * Hosts three tabs over one shared content container: info, live and video. Each FTabUnderline tab
 * has a text part and an underline part, and each part gets its selection styling through
 * FSelector. The three tabs are handed to a SimpleSelectManager. When a tab becomes selected, its
 * listener creates the matching page on first use and calls attach(true) on it, with
 * fl_tab_content as the page's container. bindModel forwards the home model to the info and live
 * pages, which also creates both pages. The video page is never bound and instead reads the user
 * id from this view.
 */
package com.raltedex.live.appview.userhome;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.model.App_user_homeActModel;
import com.raltedex.module_small_video.appview.UserWorkListView;
import com.sd.lib.selection.selector.SelectionListener;
import com.sd.lib.selection.c.FTextState;
import com.sd.lib.selection.c.FViewState;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.selectmanager.SelectManager;

public class LiveUserHomeTabsView extends UserHomeBaseView
{
    public LiveUserHomeTabsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    private FTabUnderline infoTab;
    private FTabUnderline liveTab;
    private FTabUnderline videoTab;

    private UserHomeInfoView infoView;
    private UserHomeLiveView liveView;
    private UserWorkListView videoView;

    private void initViews()
    {
        setContentView(R.layout.view_live_user_home_tabs);

        infoTab = (FTabUnderline) findViewById(R.id.tab_info);
        liveTab = (FTabUnderline) findViewById(R.id.tab_live);
        videoTab = (FTabUnderline) findViewById(R.id.tab_video);

        initSelection();
    }

    /**
     * Its listener, registered in initSelection, is the only place that attaches tab pages.
     */
    private com.sd.lib.selectmanager.SimpleSelectManager<FTabUnderline> selectManager = new com.sd.lib.selectmanager.SimpleSelectManager<>();

    private void initSelection()
    {
        // One text listener and one underline listener are shared by all three tabs; each call
        // receives the old and new state objects of one part, and both states get the same 8dp
        // bottom padding, so the text sits at the same height whether selected or not.
        SelectionListener textListener = new SelectionListener<FTextState>()
        {
            @Override
            public void onSelectionChanged(FTextState oldSelection, FTextState newSelection)
            {
                oldSelection.a(getResources().getColor(R.color.res_text_gray_m));
                newSelection.a(getResources().getColor(R.color.res_main_color));

                oldSelection.setPaddingBottom(com.sd.lib.utils.context.FResUtil.dp2px(8.0F));
                newSelection.setPaddingBottom(com.sd.lib.utils.context.FResUtil.dp2px(8.0F));
            }
        };

        SelectionListener underlineListener = new SelectionListener<FViewState>()
        {
            @Override
            public void onSelectionChanged(FViewState oldSelection, FViewState newSelection)
            {
                // The unselected underline state is given a 13dp width and a(0); only the new
                // state receives the main colour.
                oldSelection.setWidth(com.sd.lib.utils.context.FResUtil.dp2px(13.0F));
                oldSelection.a(0);
                newSelection.a(getResources().getColor(R.color.res_main_color));
            }
        };

        infoTab.a.setText("主页");
        com.sd.lib.selection.selector.FSelector.of(infoTab.a).setup(textListener).select(false);
        com.sd.lib.selection.selector.FSelector.of(infoTab.b).setup(underlineListener).select(false);

        liveTab.a.setText("直播");
        com.sd.lib.selection.selector.FSelector.of(liveTab.a).setup(textListener).select(false);
        com.sd.lib.selection.selector.FSelector.of(liveTab.b).setup(underlineListener).select(false);

        videoTab.a.setText("小视频");
        com.sd.lib.selection.selector.FSelector.of(videoTab.a).setup(textListener).select(false);
        com.sd.lib.selection.selector.FSelector.of(videoTab.b).setup(underlineListener).select(false);

        selectManager.a(new SelectManager.a<FTabUnderline>()
        {
            @Override
            public void a(boolean selected, FTabUnderline item)
            {
                // Deselection events are ignored; no page is detached here, so switching tabs
                // relies only on attach(true) of the newly selected page.
                if (selected)
                {
                    if (item == infoTab)
                    {
                        getTabInfoView().attach(true);
                    } else if (item == liveTab)
                    {
                        getTabLiveView().attach(true);
                    } else if (item == videoTab)
                    {
                        getTabVideoView().attach(true);
                    }
                }
            }
        });
        selectManager.a(new FTabUnderline[]{
                infoTab,
                liveTab,
                videoTab
        });

        selectManager.b(infoTab);
    }

    @Override
    public void bindModel(App_user_homeActModel model)
    {
        // super.bindModel is empty in UserHomeBaseView; the video page is not bound because its
        // override only supplies the user id.
        super.bindModel(model);
        getTabInfoView().bindModel(model);
        getTabLiveView().bindModel(model);
    }

    /**
     * Built lazily with a null AttributeSet and given the shared fl_tab_content container; the
     * same instance is reused for later tab selections and binds.
     */
    private UserHomeInfoView getTabInfoView()
    {
        if (infoView == null)
        {
            infoView = new UserHomeInfoView(getContext(), null);
            infoView.setContainer(findViewById(R.id.fl_tab_content));
        }
        return infoView;
    }

    private UserHomeLiveView getTabLiveView()
    {
        if (liveView == null)
        {
            liveView = new UserHomeLiveView(getContext(), null);
            liveView.setContainer(findViewById(R.id.fl_tab_content));
        }
        return liveView;
    }

    private UserWorkListView getTabVideoView()
    {
        if (videoView == null)
        {
            // Anonymous subclass so the video list takes its user id from this view, which
            // UserHomeBaseView resolves from the hosting activity's intent.
            videoView = new UserWorkListView(getContext(), null)
            {
                @Override
                public String getUserId()
                {
                    return LiveUserHomeTabsView.this.getUserId();
                }
            };
            videoView.setContainer(findViewById(R.id.fl_tab_content));
        }
        return videoView;
    }
}
