/*
 * Dialog with two tool entries, each a RoomPluginToolView, shown or hidden by LiveModuleHelper
 * flags when the dialog is built. The constructor sets the content, padding and cancel rules, then
 * bindViews labels the entries and sets their icon backgrounds and click handling. Taps are passed
 * to the PluginToolListener set through setListener.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.view.RoomPluginToolView;
import com.sd.lib.dialoger.b.FLifecycleDialoger;

public class PluginToolDialog extends FLifecycleDialoger implements View.OnClickListener {
    private RoomPluginToolView starStoreView; // 店铺
    private RoomPluginToolView shopStoreView; // 小店

    private PluginToolListener listener;

    public void setListener(PluginToolListener listener) {
        this.listener = listener;
    }

    public PluginToolDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_live_viewer_plugin);
        // 10 dp converted to pixels and applied on all four sides.
        int padding10 = com.sd.lib.utils.context.FResUtil.dp2px(10.0F);
        setPadding(padding10, padding10, padding10, padding10);
        // A back press or a touch outside the dialog closes it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        bindViews();
    }

    private void bindViews() {
        LinearLayout llLayout = (LinearLayout) findView(R.id.ll_layout);
        // mutate() gives this view its own copy of the background's state, so the alpha of 220 out
        // of 255 does not change other users of the same drawable.
        llLayout.getBackground().mutate().setAlpha(220);

        starStoreView = (RoomPluginToolView) findView(R.id.view_star_store);
        shopStoreView = (RoomPluginToolView) findView(R.id.view_shop_store);

        starStoreView.setTextName("店铺");
        // The selection listener sets the selector drawable through the oldState it receives, and
        // the chain ends with select(false).
        com.sd.lib.selection.selector.FSelector.of(starStoreView.icon).setup(new com.sd.lib.selection.selector.SelectionListener<com.sd.lib.selection.c.FImageState>() {
            @Override
            public void onSelectionChanged(com.sd.lib.selection.c.FImageState oldState, com.sd.lib.selection.c.FImageState newState) {
                oldState.setBackgroundResource(Integer.valueOf(R.drawable.selector_plugin_tool_star_store));
            }
        }).select(false);

        shopStoreView.setTextName("小店");
        com.sd.lib.selection.selector.FSelector.of(shopStoreView.icon).setup(new com.sd.lib.selection.selector.SelectionListener<com.sd.lib.selection.c.FImageState>() {
            @Override
            public void onSelectionChanged(com.sd.lib.selection.c.FImageState oldState, com.sd.lib.selection.c.FImageState newState) {
                oldState.setBackgroundResource(Integer.valueOf(R.drawable.selector_plugin_tool_shop_store));
            }
        }).select(false);

        starStoreView.setOnClickListener(this);
        shopStoreView.setOnClickListener(this);

        // Each entry is visible only when its flag is exactly 1; otherwise it is GONE and takes no
        // layout space.
        if (LiveModuleHelper.getShoppingGoods() == 1) {
            com.sd.lib.utils.FViewUtil.setVisibility(starStoreView, View.VISIBLE);
        } else {
            com.sd.lib.utils.FViewUtil.setVisibility(starStoreView, View.GONE);
        }

        if (LiveModuleHelper.getOpenPodcastGoods() == 1) {
            com.sd.lib.utils.FViewUtil.setVisibility(shopStoreView, View.VISIBLE);
        } else {
            com.sd.lib.utils.FViewUtil.setVisibility(shopStoreView, View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing until a listener is set, and only the shop entry passes its view to the
        // callback.
        if (listener != null) {
            if (v == starStoreView) {
                listener.onStarStoreClick();
            } else if (v == shopStoreView) {
                listener.onShopStoreClick(shopStoreView);
            }
        }
    }

    public interface PluginToolListener {
        void onStarStoreClick(); // 店铺

        void onShopStoreClick(RoomPluginToolView shopStoreView); // 小店
    }
}
