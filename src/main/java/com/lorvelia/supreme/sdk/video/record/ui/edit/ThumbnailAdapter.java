/*
 * Supplies square thumbnail cells to a list-style view, each sized so that RecordConfig's maxCount
 * cells fill the screen width less 40dp. Bitmaps are held through soft references, so the garbage
 * collector may reclaim them and leave a cell empty. Thumbnails are appended one at a time, and
 * each addition triggers a refresh.
 */
package com.lorvelia.supreme.sdk.video.record.ui.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.videorecord.R;
import com.lorvelia.supreme.sdk.video.record.config.RecordConfig;
import com.lorvelia.sdk.base.ui.DensityUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class ThumbnailAdapter extends BaseAdapter {

    private Context context;
    /**
     * This is the caller's list itself, not a copy, so the caller and the adapter share its
     * entries. It may start null, in which case the first add creates it.
     */
    private ArrayList<SoftReference<Bitmap>> thumbnails;
    private int thumbSize;

    public ThumbnailAdapter(Context context, ArrayList<SoftReference<Bitmap>> thumbnails) {
        this.context = context;
        this.thumbnails = thumbnails;

        WindowManager wm = (WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);

        assert wm != null;
        // Screen width minus 40dp, later divided among the cells. For example, a 1080px screen at
        // density 3 gives 1080 - 120 = 960px.
        thumbSize = wm.getDefaultDisplay().getWidth() - DensityUtils.dp2px(this.context, 40.0F);
    }

    public void addThumbnail(SoftReference<Bitmap> thumbnail) {
        if (thumbnails == null) {
            thumbnails = new ArrayList<>();
        }
        thumbnails.add(thumbnail);
        notifyDataSetChanged();
    }

    public void clearThumbnails() {
        if (thumbnails != null) {
            thumbnails.clear();
        }
    }

    private int countThumbnails() {
        return (thumbnails == null) ? 0 : thumbnails.size();
    }

    @Override
    public int getCount() {
        return countThumbnails();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the bitmap, so thumbnails are looked up by
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        // Only new rows inflate the layout and cache their ImageView. Recycled rows take the
        // holder back from the view's tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sdk_item_video_thumbnail, parent, false);
            viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.sdk_item_crop_iv_thumb);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ViewGroup.LayoutParams layoutParams = viewHolder.thumbnail.getLayoutParams();
        // Each cell is square. With thumbSize 960 and maxCount 10, each side is 96px, and integer
        // division drops any remainder.
        layoutParams.width = thumbSize / RecordConfig.getInstance().maxCount;
        layoutParams.height = thumbSize / RecordConfig.getInstance().maxCount;
        viewHolder.thumbnail.setLayoutParams(layoutParams);


        // The bitmap may already be collected. In that case the cell is left empty.
        SoftReference<Bitmap> sb = thumbnails.get(position);
        Bitmap bitmap = sb.get();
        if (bitmap != null){
            viewHolder.thumbnail.setImageBitmap(bitmap);
        } else {
            viewHolder.thumbnail.setImageDrawable(null);
        }

        return convertView;
    }

    class ViewHolder{
        private ImageView thumbnail;
    }
}
