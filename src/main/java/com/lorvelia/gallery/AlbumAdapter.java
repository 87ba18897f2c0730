/*
 * Binds a cursor of albums to list rows. Each row is read into an Album via Album.fromCursor. The
 * row shows the album's name and item count with a cover thumbnail. A click reports that Album to
 * the registered OnSelectedListener.
 */
package com.lorvelia.gallery;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.gallery.adapter.CursorRecyclerAdapter;
import com.lorvelia.gallery.data.Album;

public class AlbumAdapter extends CursorRecyclerAdapter<AlbumAdapter.ViewHolder> {

    private OnSelectedListener mOnSelectedListener;

    @Override
    protected void bindCursor(ViewHolder holder, final Cursor cursor, int position) {
        // Reading the row into an Album before returning matters because the click listener
        // captures this object, not the cursor.
        Album album = Album.fromCursor(cursor);
        // E.g. display name "Camera" with count 12 gives "Camera(12)".
        String name = album.getDisplayName() + "(" + album.getCount() + ")";
        holder.name.setText(name);
        // The thumbnail is only requested when an image engine is set; otherwise the ImageView is
        // left as it was.
        if (MediaDataHelper.getInstance().imageEngine != null) {
            MediaDataHelper.getInstance().imageEngine.loadThumbnail(
                holder.imageView.getContext(),
                110,
                null,
                holder.imageView,
                album.getCoverUri());
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onSelected(album);
                }

            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the layout's params apply without
        // adding the view twice.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item_album, parent, false));
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.mOnSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(Album album);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView name;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
            name = view.findViewById(R.id.txt_name);
        }
    }

}
