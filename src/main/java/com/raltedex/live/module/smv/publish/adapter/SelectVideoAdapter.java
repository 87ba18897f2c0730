/*
 * Binds video file rows, each with a thumbnail loaded from the file's path and the file's duration
 * formatted as text, and passes row clicks to the adapter's item click with the row's model.
 */
package com.raltedex.live.module.smv.publish.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.common.stream.AvatarLoader;
import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.model.SmvVideoFileInfoModel;
import com.sd.lib.adapter.FSimpleItemRecyclerAdapter;

import java.io.File;

public class SelectVideoAdapter extends FSimpleItemRecyclerAdapter<SmvVideoFileInfoModel>
{
    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.smv_item_select_up_vid;
    }


    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<SmvVideoFileInfoModel> holder, int position, final SmvVideoFileInfoModel smvFileInfo)
    {
        ImageView iv_pic = (ImageView) holder.findViewById(R.id.iv_pic);
        TextView tv_time = (TextView) holder.findViewById(R.id.tv_time);

        // The local path becomes a file Uri before loading, the same call the picture adapter uses
        // for its thumbnails.
        AvatarLoader.DEFAULT.load(getContext(), Uri.fromFile(new File(smvFileInfo.getFilePath())), iv_pic);

        // The duration is formatted as it is, with no unit conversion, unlike the music rows,
        // which multiply by 1000.
        tv_time.setText(com.sd.lib.utils.FDateUtil.formatDuring2mmss(smvFileInfo.getDuration()));

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                notifyItemClick(smvFileInfo, v);
            }
        });
    }

}
