/*
 * Binds rows of a media Cursor into a RecyclerView grid of MediaGrid cells and turns taps into
 * preview requests or selection changes. swapCursor installs a cursor and triggers a full rebind.
 * getItemCount and binding both treat a null or closed cursor as empty. Each bind moves the cursor
 * to the row, builds a MediaData from it, wires the cell's click callbacks to AdapterListener, and
 * lets the capture config update the cell's state. Selection is kept in the GalleryConfig2
 * singleton's selector, not in the adapter, so every toggle refreshes all cells.
 */
package com.lorvelia.gallery;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.data.ToastMessage;
import com.lorvelia.gallery.widget.MediaGrid;

public class GalleryAdapter extends RecyclerView.Adapter {
    private AdapterListener listener;
    private Cursor cursor;
    private LayoutInflater inflater;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever produces MediaViewHolder.
        bindViewHolder((MediaViewHolder) holder,position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createMediaViewHolder(parent,viewType);
    }

    GalleryAdapter(Activity context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    public MediaViewHolder createMediaViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemCell = inflater.inflate(R.layout.gallery_grid_item, null, false);
        // MediaViewHolder casts the root view to MediaGrid, so gallery_grid_item must have a
        // MediaGrid as its root.
        return new MediaViewHolder(itemCell);
    }
    public void bindViewHolder(@NonNull MediaViewHolder holder, int position) {
        // A null or closed cursor, or a position outside the cursor's rows, leaves the cell as it
        // was.
        if (!isCursorValid(cursor)) {
            return;
        }
        if (!cursor.moveToPosition(position)) {
            return;
        }
        Log.e("GalleryAdapter", "onBindViewHolder() ben>>  with: holder = [" + holder + "], position = [" + position + "]");
        // Reads from the cursor's current row, so it must come after the successful
        // moveToPosition.
        final MediaData mediaData = MediaData.valueOf(cursor);
        holder.mediaGrid.bind(mediaData, holder);
        // A new listener replaces the one from the cell's previous binding. It captures this
        // bind's position, which becomes the preview index.
        holder.mediaGrid.setOnMediaGridClickListener(new MediaGrid.OnMediaGridClickListener() {
            @Override
            public void onThumbnailClick(MediaData currentData, MediaViewHolder holder, boolean isVideo) {
                listener.onPhotoPreview(position);
            }
            @Override
            public void onCheckClick(MediaData mediaData, MediaViewHolder holder) {
                toggleSelection(mediaData, holder);
                listener.onSelectionChanged();
            }
        });
        // The capture config is set by the GalleryBuilder mode setters. Without one, the text
        // callback is cleared instead.
        if(GalleryConfig2.getInstance().getCaptureConfig() != null){
            GalleryConfig2.getInstance().getCaptureConfig().updateState(mediaData,holder.mediaGrid,GalleryConfig2.getInstance().getSelector());
        }else if(GalleryConfig2.getInstance().getTextCallback() != null){
            GalleryConfig2.getInstance().getTextCallback().onClear();
        }

    }



    /**
     * If the item is already selected, it is removed. Otherwise it is added only if the selector's
     * filter lets it through. A rejected item leaves the selection and the grid unchanged.
     */
    private void toggleSelection(MediaData mediaData, RecyclerView.ViewHolder holder) {
        if (GalleryConfig2.getInstance().getSelector().contains(mediaData)) {
            GalleryConfig2.getInstance().getSelector().remove(mediaData);
            notifyDataSetChanged();
        } else {
            if (addMediaIfAllowed(holder.itemView.getContext(), mediaData)) {
                GalleryConfig2.getInstance().getSelector().add(mediaData);
                notifyDataSetChanged();
            }
        }
    }

    private boolean addMediaIfAllowed(Context context, MediaData mediaData) {
        // The filter result is passed to show2 before the check. A null result means the item may
        // be added.
        ToastMessage message = GalleryConfig2.getInstance().getSelector().getFilterResult(mediaData);
        ToastMessage.show2(context, message);
        return message == null;
    }


    @Override
    public int getItemCount() {
        // Matches bindViewHolder's guard, so a closed cursor reports zero rows instead of being
        // read.
        if (isCursorValid(cursor)) {
            return cursor.getCount();
        }
        return 0;
    }


    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * The same cursor is a no-op. Null drops the reference and notifies, without closing the old
     * cursor.
     */
    public void swapCursor(Cursor mediaCursor) {
        //支持更换
        if (mediaCursor == cursor) {
            return;
        }
        if (mediaCursor != null) {
            this.cursor = mediaCursor;
            notifyDataSetChanged();
        } else {
            cursor = null;
            notifyDataSetChanged();
        }
    }

    private boolean isCursorValid(Cursor cursor) {
        return cursor != null && !cursor.isClosed();
    }


    /**
     * GalleryFragment implements this to open the preview, refresh its confirm button and show
     * messages.
     */
    public interface AdapterListener {
        void onPhotoPreview(int index);

        void onPageChanged(int lastPosition, int currentPosition);

        void onSelectionChanged();

        void onDismissed();

        void showMessage(String text);
    }

    public static final class MediaViewHolder extends RecyclerView.ViewHolder {
        public MediaGrid mediaGrid;

        MediaViewHolder(View itemView) {
            super(itemView);
            this.mediaGrid = (MediaGrid) itemView;
        }
    }
}
