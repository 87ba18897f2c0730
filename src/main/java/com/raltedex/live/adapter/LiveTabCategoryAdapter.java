/*
 * Lists live rooms in a category tab, each row holding one room item view; a tap opens the live
 * room route through ARouter with the room's creator id, live state, room id and loading image
 * url. One click listener is shared by all rows and reads the room back from the tapped view, so
 * the model must be stored on that view at bind time.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raltedex.live.R;
import com.raltedex.live.appview.ItemLiveTabCategorySingle;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.module_live.activity.FanLiveActivity;
import com.sd.lib.adapter.SimpleListAdapter;
import com.obtenor.tmui.common.toast.InteractionToast;

public class LiveTabCategoryAdapter extends SimpleListAdapter<LiveRoomModel> {

    /**
     * Shared by every row; the clicked view must be an ItemLiveTabCategorySingle, since it is cast
     * without a check.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ItemLiveTabCategorySingle ilts = (ItemLiveTabCategorySingle) view;
            LiveRoomModel roomModel = ilts.getModel();
            // When the tapped view holds no model, a toast is shown and no navigation happens.
            if (roomModel == null) {
                InteractionToast.showMessage("");
                return;
            }

            // Each extra is put under the key constant that FanLiveActivity defines for it.
            ARouter.getInstance().build("/fan/liveRoom")
                    .withString(FanLiveActivity.CREATOR_ID_KEY, roomModel.getUser_id())
                    .withInt(FanLiveActivity.LIVE_IN_KEY, roomModel.getLive_in())
                    .withInt(FanLiveActivity.ROOM_ID_KEY, roomModel.getRoom_id())
                    .withString(FanLiveActivity.LOADING_IMG_URL_KEY, roomModel.getLive_image())
                    .navigation();
        }
    };

    public LiveTabCategoryAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_live_tab_category;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, LiveRoomModel model) {
        // The model is stored on the item view before the shared listener is attached, so a tap
        // always reads the room of the current bind.
        ItemLiveTabCategorySingle item0 = (ItemLiveTabCategorySingle) findView(R.id.item_view0, convertView);
        item0.setModel(model);
        item0.setOnClickListener(clickListener);
    }
}
