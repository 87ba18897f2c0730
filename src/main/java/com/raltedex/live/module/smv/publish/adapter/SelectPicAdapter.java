/*
 * Shows picture files for multi-selection, with a numbered badge giving each chosen picture's
 * order. A listener on the select manager keeps selectedList in step, adding when it is called
 * with selected and removing otherwise. Each badge click renumbers items, calls the manager, then
 * posts a PublishSelectEvent carrying that list. The order numbers live on the models themselves,
 * so renumbering walks the adapter's whole data list.
 */
package com.raltedex.live.module.smv.publish.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.common.stream.AvatarLoader;
import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.event.PublishSelectEvent;
import com.raltedex.live.module.smv.publish.model.SmvVideoFileInfoModel;
import com.sd.lib.adapter.FSimpleItemRecyclerAdapter;
import com.sd.lib.selectmanager.SelectManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectPicAdapter extends FSimpleItemRecyclerAdapter<SmvVideoFileInfoModel>
{
    private com.sd.lib.adapter.d.FAdapterDataSelectManager<SmvVideoFileInfoModel> selectManager;

    /**
     * This list is filled only by the select manager's listener. The same object is handed out by
     * getSelectedList and in each posted event, so changes a receiver makes show up here.
     */
    private ArrayList<SmvVideoFileInfoModel> selectedList = new ArrayList<>();

    public SelectPicAdapter()
    {
        selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);
        selectManager.a(SelectManager.Mode.MULTI);
        selectManager.a(new SelectManager.a<SmvVideoFileInfoModel>()
        {
            @Override
            public void a(boolean selected, SmvVideoFileInfoModel smvFileInfo)
            {
                if (selected)
                {
                    selectedList.add(smvFileInfo);
                } else
                {
                    selectedList.remove(smvFileInfo);
                }
            }
        });

    }

    public ArrayList<SmvVideoFileInfoModel> getSelectedList()
    {
        return selectedList;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.smv_item_select_up_pic;
    }


    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<SmvVideoFileInfoModel> holder, final int position, final SmvVideoFileInfoModel smvFileInfo)
    {

        final ImageView iv_pic = (ImageView) holder.findViewById(R.id.iv_pic);
        final TextView tv_sel_number = (TextView) holder.findViewById(R.id.tv_sel_number);
        FrameLayout fl_sel_number = (FrameLayout) holder.findViewById(R.id.fl_sel_number);
        final ImageView iv_sel_pic = (ImageView) holder.findViewById(R.id.iv_sel_pic);

        AvatarLoader.DEFAULT.load(getContext(), Uri.fromFile(new File(smvFileInfo.getFilePath())), iv_pic);

        // The order number is written on every row but is visible only in the selected branch, so
        // the -1 of deselected items stays hidden.
        tv_sel_number.setText(String.valueOf(smvFileInfo.getShowPostion()));

        if (getSelectManager().a(smvFileInfo))
        {
            tv_sel_number.setVisibility(View.VISIBLE);
            iv_sel_pic.setImageResource(R.drawable.smv_ic_pic_selected);
        } else
        {
            tv_sel_number.setVisibility(View.GONE);
            iv_sel_pic.setImageResource(R.drawable.smv_ic_pic_normal);
        }

        fl_sel_number.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With 9 or more already counted, a further unselected picture is refused with a
                // toast that includes the current count; already selected pictures can still be
                // clicked to undo.
                int size = getSelectManager().e().size();
                if (size >= 9 && !getSelectManager().a(smvFileInfo)) //最多只能上传9张图片
                {
                    com.obtenor.tmui.common.toast.InteractionToast.showMessage(getContext().getString(R.string.sm_select_up_content_text_7) + size + getContext().getString(R.string.sm_select_up_content_text_8));
                    return;
                }
                if (getSelectManager().a(smvFileInfo)) //已经选择
                {
                    // Deselecting closes the gap: a picture numbered 2 out of 4 makes 3 and 4
                    // become 2 and 3, then takes -1 itself, and all rows are redrawn to show the
                    // new numbers.
                    updatePositions(smvFileInfo.getShowPostion());
                    smvFileInfo.setShowPostion(-1);
                    notifyDataSetChanged();
                } else //没有被选择
                {
                    // A newly chosen picture is numbered after the existing ones, so with 2
                    // already counted it gets 3.
                    smvFileInfo.setShowPostion(size + 1);
                }

                // The number is set before this call, so the listener that updates selectedList
                // already sees the item's new order.
                getSelectManager().a(position);

                PublishSelectEvent event = new PublishSelectEvent();
                event.files = selectedList;
                com.sd.lib.eventbus.FEventBus.getDefault().post(event);

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                notifyItemClick(smvFileInfo, v);
            }
        });

    }

    public com.sd.lib.adapter.d.FAdapterDataSelectManager<SmvVideoFileInfoModel> getSelectManager()
    {
        return selectManager;
    }

    /**
     * 更新一下位置，是那些已经显示出来的
     */
    private void updatePositions(int position)
    {

        // Every item is scanned, selected or not; deselected ones hold -1 and so are never above a
        // valid position.
        final List<SmvVideoFileInfoModel> dataList = getDataHolder().b();
        for (SmvVideoFileInfoModel fileInfo : dataList)
        {
            if (fileInfo.getShowPostion() > position)
            {
                fileInfo.setShowPostion(fileInfo.getShowPostion() - 1);
            }
        }

    }
}
