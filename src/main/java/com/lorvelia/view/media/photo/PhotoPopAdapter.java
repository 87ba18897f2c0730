/*
 * RecyclerView adapter for the folder pop list, with one row per PhotoFolderBean. Each row shows
 * the folder name, its count followed by 张, and a thumbnail taken from the folder's first file. A
 * status marker shows on the row at the selected position. Tapping a row shows its marker, stores
 * that row's position as the selection and passes the folder to the registered OnSelectedListener.
 * The list is held by reference, not copied, so getItemCount follows whatever list the caller
 * passed in.
 */
package com.lorvelia.view.media.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;
import com.lorvelia.view.R;
import com.lorvelia.view.media.data.PhotoFolderBean;

import java.io.File;
import java.util.List;

/**
 * 图片选择器时候的pop控件
 */

public class PhotoPopAdapter extends RecyclerView.Adapter<PhotoPopAdapter.ViewHolder> {

    private List<PhotoFolderBean> mList;
    private Context mContent;
    private LayoutInflater mInflater;
    /**
     * Index of the highlighted row; starting at 0 means the first folder is marked before any tap.
     */
    private int mSelectedPos;
    /**
     * Optional; while it is null, a tap only updates the marker and the stored position.
     */
    private OnSelectedListener mOnSelectedListener;

    public PhotoPopAdapter(Context content, List<PhotoFolderBean> list) {
        mList = list;
        mContent = content;
        mSelectedPos = 0;
        mInflater = LayoutInflater.from(content);
    }

    @Override
    public PhotoPopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_folder_pop, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoPopAdapter.ViewHolder holder, final int position) {
        final PhotoFolderBean file = mList.get(position);
        holder.name.setText(file.getFolderName());
        // A count of 12 is shown as "12张".
        holder.number.setText(file.getNumber() + "张");
        // The thumbnail is the first entry of the folder's files cast to File, and it loads only
        // when the files list is non-null and that entry is non-null.
        if (file.getFiles() != null && file.getFiles().get(0) != null) {
            TSDKImageLoader.with(mContent).load((File) file.getFiles().get(0)).into(holder.imageView);
        }

        // Both branches are needed because holders are recycled: without resetting to INVISIBLE, a
        // reused row would keep the marker from an earlier binding.
        if (mSelectedPos == position) {
            holder.status.setVisibility(View.VISIBLE);
        } else {
            holder.status.setVisibility(View.INVISIBLE);
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.status.setVisibility(View.VISIBLE);
                // Position is the bind-time value captured by the final parameter, so it is the
                // index this holder had when it was last bound.
                mSelectedPos = position;
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onSelected(file);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView status;
        public RelativeLayout layout;
        public TextView name;
        public TextView number;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.img);
            status = (ImageView) view.findViewById(R.id.img_status);
            name = (TextView) view.findViewById(R.id.txt_name);
            number = (TextView) view.findViewById(R.id.txt_number);
            number = (TextView) view.findViewById(R.id.txt_number);
            layout = (RelativeLayout) view.findViewById(R.id.layout_click);

        }
    }

    /**
     * Replaces any earlier listener; passing null turns off notifications.
     */
    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        public void onSelected(PhotoFolderBean file);
    }


}
