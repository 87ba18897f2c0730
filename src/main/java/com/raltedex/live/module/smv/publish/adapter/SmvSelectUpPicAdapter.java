/*
 * A grid of local media files where the user can select up to nine items, each selected item
 * showing its order number. A select-manager callback mirrors each selection change into list, in
 * the order the changes happen. After every accepted tap, a SmvESelectUpPic event carrying that
 * list is posted on the event bus. Order numbers live on the models as showPostion. A new pick
 * gets the current count plus one. A removed pick gets -1, and every higher number shifts down by
 * one.
 */
package com.raltedex.live.module.smv.publish.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.common.stream.ComStreamImageLoader;
import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.event.SmvESelectUpPic;
import com.raltedex.live.module.smv.publish.model.SmvVideoFileInfoModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.selectmanager.SelectManager;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.io.File;
import java.util.ArrayList;

public class SmvSelectUpPicAdapter extends FSimpleRecyclerAdapter<SmvVideoFileInfoModel> {
    private FAdapterSelectManager<SmvVideoFileInfoModel> mSelectManager = new FAdapterSelectManager<>(this);
    /**
     * The same list object is returned by getList and sent in every event, so later changes show
     * up through earlier references.
     */
    private ArrayList<SmvVideoFileInfoModel> list = new ArrayList<>();

    public SmvSelectUpPicAdapter() {
        mSelectManager.setMode(SelectManager.Mode.MULTI);
        mSelectManager.addCallback(new SelectManager.Callback<SmvVideoFileInfoModel>() {
            @Override
            public void onSelectedChanged(boolean isSelected, SmvVideoFileInfoModel item) {
                // Adds append to the end and removals take the item out, so list keeps the order
                // of selection.
                if (isSelected){
                    list.add(item);
                }else{
                    list.remove(item);
                }
            }
        });
    }

    public ArrayList<SmvVideoFileInfoModel> getList() {
        return list;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.smv_item_select_up_pic;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<SmvVideoFileInfoModel> holder, final int position, final SmvVideoFileInfoModel model) {
        ImageView iv_pic = holder.findViewById(R.id.iv_pic);
        TextView tv_sel_number = holder.findViewById(R.id.tv_sel_number);
        FrameLayout fl_sel_number = holder.findViewById(R.id.fl_sel_number);
        ImageView iv_sel_pic = holder.findViewById(R.id.iv_sel_pic);
        ComStreamImageLoader.DEFAULT.comLoadImageHead(getContext(),Uri.fromFile(new File(model.getFilePath())),iv_pic);

        // The number is always written but is visible only when the item is selected.
        tv_sel_number.setText(String.valueOf(model.getShowPostion()));

        if (getSelectManager().isSelected(model)){
            tv_sel_number.setVisibility(View.VISIBLE);
            iv_sel_pic.setImageResource(R.drawable.smv_ic_pic_selected);
        }else {
            tv_sel_number.setVisibility(View.GONE);
            iv_sel_pic.setImageResource(R.drawable.smv_ic_pic_normal);
        }

        fl_sel_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // size counts the selections before this tap.
                int size = getSelectManager().getSelectedItems().size();
                // The cap of nine only blocks new picks, so an item can still be deselected when
                // nine are selected; the toast puts size between its two strings.
                if (size >= 9 && !getSelectManager().isSelected(model)){
                    InteractionToast.show(getContext().getString(R.string.sm_select_up_content_text_7)+size+getContext().getString(R.string.sm_select_up_content_text_8));
                    return;
                }
                // Deselecting, for example, the item numbered 2 out of 1, 2 and 3 turns 3 into 2
                // and marks the removed item -1. Other rows change as well, so the whole list is
                // refreshed.
                if (getSelectManager().isSelected(model)){
                    decPostionIndex(model.getShowPostion());
                    model.setShowPostion(-1);
                    notifyDataSetChanged();
                }else {
                    // With 3 items already selected, the new pick becomes number 4.
                    model.setShowPostion(size+1);
                }
                // The number is set first, then performClick changes the selection at this
                // position, and the callback updates list before the event is posted.
                getSelectManager().performClick(position);
                SmvESelectUpPic smvESelectUpPic = new SmvESelectUpPic();
                smvESelectUpPic.list = list;
                FEventBus.getDefault().post(smvESelectUpPic);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClickCallback(model,v);
            }
        });
    }

    public FAdapterSelectManager<SmvVideoFileInfoModel> getSelectManager() {
        return mSelectManager;
    }

    //索引变量查找减1
    private void decPostionIndex(int index){
        // Every item in the data is checked, but unselected items hold -1 and so are never above a
        // real index.
        for (SmvVideoFileInfoModel model: getDataHolder().getData()) {
            if (model.getShowPostion()>index){
                model.setShowPostion(model.getShowPostion()-1);
            }
        }
    }

}
