/*
 * Binds picture folders to rows of a folder-picker list. Each row shows the folder name, the file
 * count, a cover loaded from the folder's first file, and a status icon on the selected row.
 * selectedIndex starts at 0, and a tap on a row changes it and reports the folder to the
 * FolderListener given through setListener.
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

import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.view.R;
import com.lorvelia.view.media.data.PicFolder;

import java.io.File;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {

    private LayoutInflater inflater;
    private List<PicFolder> folders;
    private Context context;
    private FolderListener listener;
    /**
     * Position of the row whose status icon is visible. It is 0 at the start, so the first folder
     * is marked before any tap.
     */
    private int selectedIndex;

    public FolderAdapter(Context context, List<PicFolder> folders) {
        this.folders = folders;
        this.context = context;
        this.selectedIndex = 0;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createHolder(parent, position);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        bindFolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public void setListener(FolderListener listener) {
        this.listener = listener;
    }

    public FolderViewHolder createHolder(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_folder_pop, parent,false);
        FolderViewHolder holder = new FolderViewHolder(view);
        return holder;
    }

    public void bindFolder(FolderViewHolder holder, int position) {
        final PicFolder folder = folders.get(position);
        holder.nameText.setText(folder.getName());
        // The count text is the file count followed by a suffix character.
        holder.countText.setText(folder.getFileCount() + "张");
        // The first file of the folder serves as its cover
        if (folder.getFiles() != null && folder.getFiles().get(0) != null) {
            ImageLoader.with(context).load((File) folder.getFiles().get(0)).into(holder.cover);
        }
        // The icon is set from selectedIndex on every bind, so a recycled row never keeps a stale
        // visible marker from another folder.
        if (selectedIndex == position) {
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else {
            holder.statusIcon.setVisibility(View.INVISIBLE);
        }

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row shows its icon right away. No notify call is made, so other rows
                // update only when they are bound again.
                holder.statusIcon.setVisibility(View.VISIBLE);
                // position is the value captured when the row was bound.
                selectedIndex = position;
                if (listener != null) {
                    listener.onFolderSelected(folder);
                }
            }
        });
    }

    public static final class FolderViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public ImageView statusIcon;
        public TextView nameText;
        public TextView countText;
        public RelativeLayout clickLayout;

        public FolderViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.img);
            statusIcon = itemView.findViewById(R.id.img_status);
            nameText = itemView.findViewById(R.id.txt_name);
            countText = itemView.findViewById(R.id.txt_number);
            countText = itemView.findViewById(R.id.txt_number);
            clickLayout = itemView.findViewById(R.id.layout_click);
        }
    }


    /**
     * Callback for a tap on a folder row.
     */
    public interface FolderListener {
        void onFolderSelected(PicFolder folder);
    }
}
