package com.lorvelia.im.ui.all.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.R;
import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The report's picked pictures, then a cell that adds more while fewer than the maximum are
 * picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private OnItemClickListener itemClickListener;
    private List<File> list = new ArrayList<>();
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<File> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private boolean isAddCell(int position) {
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.im_item_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isAddCell(position)) {
            holder.picture.setImageResource(R.drawable.im_add_picture);
            holder.itemView.setOnClickListener(v -> addPicClickListener.onAddPicClick());
        } else {
            TSDKImageLoader.with(context).load(list.get(position).getPath()).into(holder.picture);
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView picture;

        ViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.iv_report);
        }
    }
}
