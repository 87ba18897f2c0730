/*
 * Builds banner pages for a pager. Each page is a freshly inflated image layout loaded with its
 * banner's image. Tapping a page reports that banner through the adapter's item-click callback.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.model.LiveBannerModel;
import com.raltedex.live.module.common.image.ImageOptions;
import com.sd.lib.adapter.SimplePagerAdapter;
import com.sd.lib.context.ContextHolder;

public class LiveBannerAdapter extends SimplePagerAdapter<LiveBannerModel> {

    public LiveBannerAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getPageView(ViewGroup container, final int position) {
        // A new view is inflated for every page request, with no parent, so nothing is reused
        // between pages.
        View view = View.inflate(getContext(), R.layout.item_live_tab_hot_banner_pager, null);
        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
        final LiveBannerModel banner = getDataHolder().get(position);
        // placeholder(0) sets no placeholder drawable, so the image view stays empty while the
        // image loads.
        Glide.with(ContextHolder.get()).load(banner.getImage()).apply(new ImageOptions().placeholder(0)).into(ivImage);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveBannerAdapter.this.notifyItemClick(banner, v);
            }
        });
        return view;
    }
}
