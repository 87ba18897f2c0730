/*
 * RecyclerView adapter that lists captured OKHttpData requests and supports a text filter. It
 * keeps two lists: originNetDatas holds the full set passed to setDatas, and netDatas holds the
 * rows currently shown. The shown rows are either that full set or a subset that the filter's
 * publishResults writes in. performFiltering runs on the Filter's worker thread over a snapshot of
 * the full list. Each bound row shows the URL, a status badge, the method, a timing line and, for
 * images, a thumbnail. Tapping a row opens RadarNetWorkDetailActivity.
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

import com.mirovo.tmui.widget.round.TMUIRoundButton;
import com.mirovo.tmui.widget.round.TMUIRoundButtonDrawable;
import com.lorvelia.radar.R;
import com.lorvelia.radar.module.okhttp.OKHttpData;
import com.lorvelia.radar.ui.RadarNetWorkDetailActivity;
import com.lorvelia.radar.utils.FileUtils2;
import com.lorvelia.radar.utils.ImageLoaderHolder;
import com.lorvelia.radar.utils.RichTextUtils;
import com.lorvelia.radar.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class RadarNetWorkAdapter extends RecyclerView.Adapter<RadarNetWorkAdapter.ViewHolder> implements Filterable {

    /**
     * Rows currently displayed; getItemCount and onBindViewHolder read only this list.
     */
    private List<OKHttpData> netDatas = new ArrayList<>();

    private Context context;


    /**
     * Full unfiltered list. Its own monitor guards it when setDatas replaces it and when
     * performFiltering copies it. getData and getNetDatas both return it.
     */
    private List<OKHttpData> originNetDatas = new ArrayList<>();

    public RadarNetWorkAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces both lists with the given data. Elements are copied into the adapter's own lists,
     * so later adds or removes on the argument do not reach the adapter.
     */
    public void setDatas(List<OKHttpData> netDatas) {
        // 自定义的添加Data方法
        // 清楚原有Data数据，重新添加新的Data 。(获得NetWork所有数据)
        this.netDatas.clear();
        this.netDatas.addAll(netDatas);
        synchronized (this.originNetDatas) {
            this.originNetDatas.clear();
            this.originNetDatas.addAll(netDatas);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces only the displayed rows and leaves originNetDatas intact, so a later empty query
     * can restore every entry.
     */
    public void setFilterDatas(List<OKHttpData> pFilterData) {
        // 自定义的添加Data方法
        // 清楚原有Data数据，重新添加新的Data 。(获得NetWork筛选数据)
        this.netDatas.clear();
        this.netDatas.addAll(pFilterData);
        notifyDataSetChanged();
    }

    /**
     * Empties only the displayed rows; getData still returns the full set.
     */
    public void clear() {
        this.netDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live full list, even while a filter is active; getNetDatas returns the very same
     * list.
     */
    public List<OKHttpData> getData() {
        return this.originNetDatas;
    }

    public List<OKHttpData> getNetDatas() {
        return this.originNetDatas;
    }

    private Filter mFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence pCharSequence) {
            String string = pCharSequence.toString();
            List<OKHttpData> filteredList = new ArrayList<OKHttpData>();

            // An empty query yields originNetDatas itself. publishResults then copies it into
            // netDatas, which restores every row.
            if (string.isEmpty()) {
                filteredList = originNetDatas;
            } else {

                List<OKHttpData> source;
                // The snapshot is taken under the lock, so a setDatas call on the UI thread cannot
                // change the list while the loop below iterates.
                synchronized (originNetDatas) {
                    source = new ArrayList<OKHttpData>(originNetDatas);
                }
                for (OKHttpData data : source) {
                    if (data.filter(string)) {
                        filteredList.add(data);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence pCharSequence, FilterResults pFilterResults) {

            List<OKHttpData> filteredList = (List<OKHttpData>) pFilterResults.values;
            // No matches empties the view; otherwise the subset replaces netDatas. Both paths
            // already notify, so the call below notifies a second time.
            if (filteredList == null || filteredList.size() == 0) {
                clear();
            } else {
                setFilterDatas(filteredList);
            }
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return mFilter;
    }


    @Override
    public int getItemCount() {
        return netDatas.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final OKHttpData netInfo = netDatas.get(position);

        holder.tv_url.setText(netInfo.url);


        if (!netInfo.isSuccessful()) {
            // A failed request with a negative error code shows Fail instead of a number. Any
            // other failure shows its status, and both cases use the warning color.
            if (netInfo.getErrorCode() < 0)
                holder.tv_status.setText("Fail");
            else
                holder.tv_status.setText(netInfo.status + "");
            ((TMUIRoundButtonDrawable) holder.tv_status.getBackground()).setBgData(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tmui_theme_warning_color)));
        } else {
            holder.tv_status.setText(netInfo.status + "");
            ((TMUIRoundButtonDrawable) holder.tv_status.getBackground()).setBgData(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.rd_main_color_6)));
        }

        // Image rows show the thumbnail and its size label, and other rows hide both. loadImage
        // below is still called for every row.
        if (netInfo.isImage()) {
            holder.img_net.setVisibility(View.VISIBLE);
            holder.tv_img_size.setVisibility(View.VISIBLE);
        } else {
            holder.img_net.setVisibility(View.GONE);
            holder.tv_img_size.setVisibility(View.GONE);
        }

        // When the bitmap arrives, its pixel size fills the label, for example 640x480. Its byte
        // size is then stored on netInfo before the timing line is redrawn.
        ImageLoaderHolder.loadImage(netInfo.url, holder.img_net,
                new ImageLoaderHolder.ImageCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        holder.tv_img_size.setText(bitmap.getWidth()+"x"+bitmap.getHeight());
                        holder.img_net.setImageBitmap(bitmap);

                        netInfo.bitmapSize = BitmapUtils.getBitmapSize(bitmap);
                        initItemBitmapSize(holder, netInfo);
                    }
                });


        // Fills the timing line at once from the current data, before any bitmap callback can
        // fire.
        initItemBitmapSize(holder, netInfo);


        holder.tv_method.setText(netInfo.requestMethod);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RadarNetWorkDetailActivity.class);
                // The detail screen gets the request id under http_data_key and either image or
                // api under http_data_type.
                intent.putExtra("http_data_key", netInfo.requestId);
                intent.putExtra("http_data_type", netInfo.isImage() ? "image" : "api");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Builds "time - size - costms". Above 500 ms only the cost part is colored #FE6969; for
     * example, costTime 720 highlights "720ms", while 500 stays plain.
     */
    private void initItemBitmapSize(ViewHolder holder, OKHttpData netInfo) {
        String succTxt = BitmapUtils.formatTime(netInfo.requestTime) + " - " + FileUtils2.formatSize(netInfo.responseSize) + " - " + netInfo.costTime + "ms";
        if (netInfo.costTime > 500) {
            CharSequence succTxtColor = RichTextUtils.getColorString(succTxt, netInfo.costTime + "ms", Color.parseColor("#FE6969"));
            holder.tv_cost.setText(succTxtColor);
        } else {
            holder.tv_cost.setText(succTxt);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the item itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radar_network_list_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_url;
        public TextView tv_cost;
        public TextView tv_method;
        /**
         * Status badge; onBindViewHolder casts its background to TMUIRoundButtonDrawable to
         * recolor it.
         */
        public TMUIRoundButton tv_status;
        public ImageView img_net;
        public TextView tv_img_size;

        public ViewHolder(View view) {
            super(view);
            tv_url = view.findViewById(R.id.item_net_tv_url);
            tv_cost = view.findViewById(R.id.item_net_tv_cost);
            tv_status = view.findViewById(R.id.tv_status);
            tv_method = view.findViewById(R.id.tv_method);
            tv_img_size = view.findViewById(R.id.tv_img_size);
            img_net = view.findViewById(R.id.img_net);
        }
    }

}
