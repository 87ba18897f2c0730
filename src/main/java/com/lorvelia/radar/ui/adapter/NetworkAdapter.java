/*
 * Shows a list of captured HTTP requests in a RecyclerView and narrows it by a text query. The
 * adapter keeps two lists: allItems holds everything last given to setItems, and shownItems holds
 * the rows on screen. The Filter reads allItems and hands its matches to showItems or
 * clearShownItems, so filtering only changes shownItems. Each row shows the URL, a colored status,
 * the request method, a timing line and, for images, a thumbnail and its size. Tapping a row opens
 * the detail screen.
 */
package com.lorvelia.radar.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovo.tmui.widget.round.RoundDrawable;
import com.mirovo.tmui.widget.round.TMUIRoundButton;
import com.lorvelia.radar.R;
import com.lorvelia.radar.module.okhttp.OKHttpData;
import com.lorvelia.radar.ui.RadarNetWorkDetailActivity;
import com.lorvelia.radar.utils.BitmapUtils;
import com.lorvelia.radar.utils.FileUtils2;
import com.lorvelia.radar.utils.ImageLoaderHolder;
import com.lorvelia.radar.utils.SpannableBuilder;

import java.util.ArrayList;
import java.util.List;

public class NetworkAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows currently displayed, read by getItemCount and bindItem; only the filter and the
     * show/clear methods replace it.
     */
    private List<OKHttpData> shownItems = new ArrayList<>();
    /**
     * Full data set. Writes and the filter's scan lock on this list, since Filter.performFiltering
     * runs on a worker thread while setItems runs on the caller's thread.
     */
    private List<OKHttpData> allItems = new ArrayList<>();
    private Context context;

    public NetworkAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces both lists with the same content, so any active filter is dropped until the query
     * is applied again.
     */
    public void setItems(List<OKHttpData> list) {
        shownItems.clear();
        shownItems.addAll(list);

        synchronized (allItems) {
            allItems.clear();
            allItems.addAll(list);
        }

        notifyDataSetChanged();
    }

    /**
     * Changes only the visible rows. allItems is kept, so a later empty query brings the full list
     * back.
     */
    public void showItems(List<OKHttpData> list){
        shownItems.clear();
        shownItems.addAll(list);
        notifyDataSetChanged();
    }

    public void clearShownItems(){
        shownItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live allItems list itself, the same object getAllItems returns, not the filtered
     * rows.
     */
    public List<OKHttpData> getItems() {
        return allItems;
    }
    public List<OKHttpData> getAllItems() {
        return allItems;
    }
    @Override
    public Filter getFilter() {
        return filter;
    }

    private Filter filter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The constraint must not be null, because toString is called on it with no check.
            String query = constraint.toString();
            List<OKHttpData> items = new ArrayList<>();
            if (query.isEmpty()) {
                // An empty query matches everything. The live allItems reference is handed over,
                // and showItems then copies it into shownItems.
                items = allItems;
            } else {
                synchronized (allItems) {
                    // Matching is left to OKHttpData.filter. For example, with three items of
                    // which one matches, results.values holds a one-element list.
                    for (OKHttpData data : allItems) {
                        if (data.filter(query)) {
                            items.add(data);
                        }
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = items;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<OKHttpData> items = (List<OKHttpData>) results.values;
            // A null or empty result empties the list instead of passing an empty list to
            // showItems; either way no rows are shown.
            if(items == null || items.size() == 0){
                clearShownItems();
            }else {
                showItems(items);
            }
            notifyDataSetChanged();
        }
    };

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((NetworkViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Sets up every view in the row on each bind, because recycled holders still carry the
     * previous row's text, visibility and listener.
     */
    public void bindItem(NetworkViewHolder holder, int position) {
        OKHttpData data = shownItems.get(position);

        holder.urlText.setText(data.url);

        if(!data.isSuccessful()){
            // A failed request with a negative error code shows "Fail" and does not show
            // data.status. Any other failure shows the status number, and both cases use the
            // warning color.
            if(data.getErrorCode() < 0){
                holder.statusButton.setText("Fail");

            }else {
                holder.statusButton.setText(data.status + "");
            }
            // The status button's background must be a RoundDrawable, or this cast throws.
            RoundDrawable builder = (RoundDrawable) holder.statusButton.getBackground();
            builder.setBackgroundColors(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tmui_theme_warning_color)));
        }else {
            holder.statusButton.setText(data.status + "");
            RoundDrawable builder = (RoundDrawable) holder.statusButton.getBackground();
            builder.setBackgroundColors(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.rd_main_color_6)));
        }

        if (data.isImage()) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageSizeText.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.imageSizeText.setVisibility(View.GONE);
        }

        // The load is asynchronous. When the bitmap arrives, the callback records its size in
        // data.bitmapSize and rebuilds the timing line, which is also built right away below so
        // the row is never blank.
        ImageLoaderHolder.loadImage(data.url, holder.imageView,
                new ImageLoaderHolder.ImageCallback() {

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        holder.imageSizeText.setText(bitmap.getWidth() + "x" + bitmap.getHeight());
                        holder.imageView.setImageBitmap(bitmap);
                        data.bitmapSize = BitmapUtils.getBitmapSize(bitmap);
                        bindCostText(holder, data);
                    }

                });
        bindCostText(holder, data);

        holder.methodText.setText(data.requestMethod);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RadarNetWorkDetailActivity.class);
                // The detail screen receives only the request id and an "image" or "api" type, and
                // looks up the record from these.
                intent.putExtra("http_data_key", data.requestId);
                intent.putExtra("http_data_type", data.isImage() ? "image" : "api");
                context.startActivity(intent);
            }
        });

    }

    private void bindCostText(NetworkViewHolder holder, final OKHttpData data) {
        // Builds "time - size - Nms". For example, a costTime of 650 yields text ending in
        // "650ms", and that substring is the one passed to highlight.
        String text = String.format("%s - %s - %sms", BitmapUtils.formatTime(data.requestTime),
                FileUtils2.formatSize(data.responseSize),
                data.costTime);
        // requests slower than 500 ms get their duration highlighted
        if (data.costTime > 500) {
            CharSequence charSequence = SpannableBuilder.highlight(text, data.costTime + "ms", Color.parseColor("#FE6969"));
            holder.costText.setText(charSequence);
        } else {
            holder.costText.setText(text);
        }
    }

    @NonNull
    public NetworkViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but attachToRoot false, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radar_network_list_item, parent, false);
        return new NetworkViewHolder(view);
    }

    /**
     * Looks up the row's views once, so that binding does not repeat findViewById for every row.
     */
    public class NetworkViewHolder extends RecyclerView.ViewHolder {
        public TextView urlText;
        public TextView costText;
        public TextView methodText;
        public TMUIRoundButton statusButton;
        public ImageView imageView;
        public TextView imageSizeText;

        public NetworkViewHolder(View itemView) {
            super(itemView);
            urlText = itemView.findViewById(R.id.item_net_tv_url);
            costText = itemView.findViewById(R.id.item_net_tv_cost);
            statusButton = itemView.findViewById(R.id.tv_status);
            methodText = itemView.findViewById(R.id.tv_method);
            imageSizeText = itemView.findViewById(R.id.tv_img_size);
            imageView = itemView.findViewById(R.id.img_net);
        }
    }
}
