/*
 * Inflates a row of five share targets, each a clickable layout wrapping an icon, and ties the
 * icons together through one select manager set to SINGLE mode. A click on a row passes that row's
 * icon to the manager, and each icon's selector swaps its background between a highlighted and a
 * normal drawable when its state changes. Callers read the chosen icon back through
 * getSelectedIcon. init fixes the order: the layout is set before views are looked up, and the
 * views are bound before the manager and the selectors are configured with them.
 */
package com.raltedex.live.module.smv.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltedex.live.module.smv.R;
import com.sd.lib.selection.selector.SelectionListener;
import com.sd.lib.selectmanager.SelectManager;

public class SmvShareView extends com.sd.libcore.view.FViewGroup
{

    //朋友圈
    private LinearLayout circleLayout;

    private LinearLayout wxLayout;
    private LinearLayout qzoneLayout;
    private LinearLayout sinaLayout;
    private LinearLayout qqLayout;

    private ImageView circleIcon;
    private ImageView wxIcon;
    private ImageView qzoneIcon;
    private ImageView sinaIcon;
    private ImageView qqIcon;

    /**
     * Shared by the click listeners and getSelectedIcon; as a field initializer it exists before
     * init configures it.
     */
    private com.sd.lib.selectmanager.SimpleSelectManager<ImageView> selectManager = new com.sd.lib.selectmanager.SimpleSelectManager<>();

    public SmvShareView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        // Must come first, since every findViewById in bindViews searches the inflated layout.
        setContentView(R.layout.smv_view_share);
        bindViews();
        initReserved();
        initIcons();
    }

    private void bindViews()
    {

        circleLayout = (LinearLayout) findViewById(R.id.ll_circle);
        wxLayout = (LinearLayout) findViewById(R.id.ll_wx);
        qzoneLayout = (LinearLayout) findViewById(R.id.ll_qzone);
        sinaLayout = (LinearLayout) findViewById(R.id.ll_sina);
        qqLayout = (LinearLayout) findViewById(R.id.ll_qq);
        circleIcon = (ImageView) findViewById(R.id.iv_circle);
        wxIcon = (ImageView) findViewById(R.id.iv_wx);
        qzoneIcon = (ImageView) findViewById(R.id.iv_qzone);
        sinaIcon = (ImageView) findViewById(R.id.iv_sina);
        qqIcon = (ImageView) findViewById(R.id.iv_qq);

        // Clicks are taken on the whole row rather than the icon alone, and each listener keeps
        // its own row's icon.
        circleLayout.setOnClickListener(new ShareClickListener(circleIcon));
        wxLayout.setOnClickListener(new ShareClickListener(wxIcon));
        qzoneLayout.setOnClickListener(new ShareClickListener(qzoneIcon));
        sinaLayout.setOnClickListener(new ShareClickListener(sinaIcon));
        qqLayout.setOnClickListener(new ShareClickListener(qqIcon));
    }

    private void initIcons()
    {
        // Each pair gives the highlighted resource first and the normal one second, matching
        // bindIconState's select and unSelect parameters.
        bindIconState(qzoneIcon, R.drawable.smv_ic_qzone_hl, R.drawable.smv_ic_qzone_nor);
        bindIconState(qqIcon, R.drawable.smv_ic_qq_hl, R.drawable.smv_ic_qq_nor);
        bindIconState(circleIcon, R.drawable.smv_ic_wxcircle_hl, R.drawable.smv_ic_wxcircle_nor);
        bindIconState(wxIcon, R.drawable.smv_ic_wx_hl, R.drawable.smv_ic_wx_nor);
        bindIconState(sinaIcon, R.drawable.smv_ic_sina_hl, R.drawable.smv_ic_sina_nor);

        selectManager.a(SelectManager.Mode.SINGLE);
        selectManager.a(new ImageView[]{circleIcon, wxIcon, qzoneIcon, sinaIcon, qqIcon});
        // The registered listener has an empty body, so this view adds no extra reaction to
        // selection changes here.
        selectManager.a(new SelectManager.a<ImageView>()
        {
            @Override
            public void a(boolean isSelected, ImageView model)
            {
            }
        });
    }

    private void bindIconState(final ImageView view, final int select, final int unSelect)
    {
        com.sd.lib.selection.selector.FSelector.of(view).setup(new SelectionListener<com.sd.lib.selection.c.FImageState>()
        {
            @Override
            public void onSelectionChanged(com.sd.lib.selection.c.FImageState oldState, com.sd.lib.selection.c.FImageState newState)
            {
                // The old state gets the normal drawable and the new state the highlighted one;
                // the same two resources serve every later change of this icon.
                oldState.setBackgroundResource(unSelect);
                newState.setBackgroundResource(select);
            }
        });
    }

    public ImageView getSelectedIcon()
    {
        // Returns whatever the manager reports; the view keeps no selection of its own.
        return selectManager.d();
    }

    /**
     * Empty; init calls it between binding the views and setting up the icons.
     */
    private void initReserved()
    {

    }


    private class ShareClickListener implements View.OnClickListener
    {
        private ImageView icon;

        public ShareClickListener(ImageView icon)
        {
            this.icon = icon;
        }


        @Override
        public void onClick(View view)
        {
            // Every row click hands its own icon to the shared manager with true, whichever icon
            // was chosen before.
            selectManager.a(icon, true);
        }
    }

}
