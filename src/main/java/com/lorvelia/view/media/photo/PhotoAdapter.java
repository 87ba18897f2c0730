/*
 * Fills the picture grid of the selector, where each cell shows the image, a GIF tag and a
 * selected state. Taps on the surface area report the bound position through
 * PhotoListener.onItemClick. Taps on the check area toggle the TPicFile's selected flag, first
 * checking maxCount against PicFileManager's getAllPics size and then the listener's veto. The
 * selected state lives on the TPicFile objects, so rebinding a cell restores it.
 */
package com.lorvelia.view.media.photo;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.view.R;
import com.lorvelia.view.media.data.PicFileManager;
import com.lorvelia.view.media.data.TPicFile;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    private LayoutInflater inflater;
    private List<TPicFile> pictures;
    private Context context;
    private PhotoListener listener;
    private RelativeLayout.LayoutParams itemLayoutParams;
    /**
     * Limit compared with PicFileManager.getInstance().getAllPics().size() before an unselected
     * picture may be selected.
     */
    private int maxCount;

    public PhotoAdapter(Context context, List<TPicFile> pictures, int max) {
        this.maxCount = max;
        this.pictures = pictures;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
        // Square-ish cells: three per screen width
        int height = mDisplayMetrics.widthPixels / 3;
        itemLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The view is inflated without a parent, so its root layout params from XML are dropped;
        // the shared params set next give the size.
        View view = inflater.inflate(R.layout.item_select_pic, null, false);
        view.setLayoutParams(itemLayoutParams);
        PhotoViewHolder holder = new PhotoViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        bindPhoto(holder, position);
    }

    public void bindPhoto(PhotoViewHolder holder, int position) {
        TPicFile file = pictures.get(position);
        ImageLoader.with(context).load(file).setPlaceholderId(R.drawable.photo_bg).into(holder.image);
        if (file.isGif()) {
            holder.gifTag.setVisibility(View.VISIBLE);
        } else {
            holder.gifTag.setVisibility(View.GONE);
        }

        // Both the icon and the surface carry the selected state, so their state-dependent
        // drawables change together.
        if (file.isSelected()) {
            holder.statusIcon.setSelected(true);
            holder.surfaceLayout.setSelected(true);
        } else {
            holder.statusIcon.setSelected(false);
            holder.surfaceLayout.setSelected(false);
        }
        holder.surfaceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Reports the position captured at bind time.
               if (listener != null) listener.onItemClick(position);
            }
        });

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit blocks only adding. For example, with maxCount 9 and nine entries in
                // getAllPics, tapping an unselected picture calls onLimitReached and nothing
                // changes, while tapping a selected one goes on and deselects it.
                if (!file.isSelected() && PicFileManager.getInstance().getAllPics().size() >= maxCount) {
                    if(listener!=null){
                        listener.onLimitReached();
                    }
                    return;
                }

                // The listener is asked with the new state before anything changes. If it returns
                // false, the file and views stay as they are; with no listener set, the toggle
                // always goes ahead.
                if(listener != null && !listener.onSelectChange(file, !file.isSelected())){
                    return;
                }
                if (file.isSelected()) {
                    file.setSelected(false);
                    holder.statusIcon.setSelected(false);
                    holder.surfaceLayout.setSelected(false);
                } else {
                    file.setSelected(true);
                    holder.statusIcon.setSelected(true);
                    holder.surfaceLayout.setSelected(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    public void setListener(PhotoListener listener) {
        this.listener = listener;
    }

    /**
     * Gives the TPicFile at a position, such as the one passed to onItemClick.
     */
    public TPicFile getPicture(int position) {
        return pictures.get(position);
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ImageView statusIcon;
        public RelativeLayout clickLayout;
        public RelativeLayout surfaceLayout;
        public TextView gifTag;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            statusIcon = itemView.findViewById(R.id.img_status);
            clickLayout = itemView.findViewById(R.id.layout_click);
            surfaceLayout = itemView.findViewById(R.id.layout_surface);
            gifTag = itemView.findViewById(R.id.tv_gif_tag);
        }
    }

    /**
     * Callbacks from the grid to its owner.
     */
    public interface PhotoListener{
        void onItemClick(int position);
        void onLimitReached();

        // Returns false to veto the selection change
        boolean onSelectChange(TPicFile picFile, boolean select);
    }
}
