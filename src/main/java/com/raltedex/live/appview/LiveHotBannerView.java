/*
 * Shows a paged banner of LiveBannerModel items with a dot indicator, and auto-plays the pages
 * through an FPagerPlayer while the view is attached. setData or showBanners hands the list to
 * LiveBannerAdapter and decides whether the pager is shown. In parallel, Glide loads the first
 * item's image so the pager height can follow that image's proportions at the pager's current
 * width. The player and the height locker are created lazily and bound to the same viewPager.
 * setupPager runs in the constructor, so the adapter exists before any data or callback setter is
 * called.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltedex.live.R;
import com.raltedex.live.adapter.LiveBannerAdapter;
import com.raltedex.live.model.Index_indexActModel;
import com.raltedex.live.model.LiveBannerModel;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.indicator.view.PagerIndicator;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.extend.FViewSizeLocker;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.viewpager.FViewPager;
import com.sd.lib.viewpager.helper.FPagerPlayer;

import java.util.List;

public class LiveHotBannerView extends LegacyView
{
    private FViewPager viewPager;
    private PagerIndicator indicator;

    private LiveBannerAdapter bannerAdapter;
    /**
     * Created on first use by getPlayer, so it is always bound to viewPager; use the getter rather
     * than the field.
     */
    private FPagerPlayer player;
    /**
     * Created on first use by getHeightLocker and bound to viewPager; only updated once a banner
     * image has loaded.
     */
    private FViewSizeLocker heightLocker;

    public LiveHotBannerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    // 初始化视图
    private void initView()
    {
        // The layout must contain vpg_content as an FViewPager and view_pager_indicator as a
        // PagerIndicator, or the casts below fail.
        setContentView(R.layout.view_live_tab_hot_header);

        viewPager = (FViewPager) findViewById(R.id.vpg_content);
        indicator = (PagerIndicator) findViewById(R.id.view_pager_indicator);

        setupPager();
    }

    private FPagerPlayer getPlayer()
    {
        // Lazy creation needs viewPager to be assigned already, which initView does in the
        // constructor before any attach or data call can reach here.
        if (player == null)
        {
            player = new FPagerPlayer();
            player.setViewPager(viewPager);
        }
        return player;
    }

    private FViewSizeLocker getHeightLocker()
    {
        if (heightLocker == null)
        {
            // The locker is built with the Height boundary, so it is used only to control the
            // pager's height, not its width.
            heightLocker = new FViewSizeLocker(FViewSizeLocker.Boundary.Height);
            heightLocker.a(viewPager);
        }
        return heightLocker;
    }

    private void setupPager()
    {
        indicator.setAdapter(new com.sd.lib.indicator.a.FIndicatorAdapter()
        {
            private com.sd.lib.indicator.b.a.FDotIndicatorItem.Config config;

            // One Config is built and shared by every dot: normal items are 5x5dp, the selected
            // one is a 20x5dp bar, and dots are spaced 10dp apart.
            public com.sd.lib.indicator.b.a.FDotIndicatorItem.Config getConfig()
            {
                if (config == null)
                {
                    config = new com.sd.lib.indicator.b.a.FDotIndicatorItem.Config(LiveHotBannerView.this.getContext());
                    config.normalResId = R.drawable.ic_pager_indicator_white_circle;
                    config.selectedResId = R.drawable.ic_pager_indicator_main_color_rect;
                    config.normalWidth = FResUtil.dp2px(5.0F);
                    config.selectedWidth = FResUtil.dp2px(20.0F);
                    config.normalHeight = FResUtil.dp2px(5.0F);
                    config.selectedHeight = FResUtil.dp2px(5.0F);
                    config.spacing = FResUtil.dp2px(10.0F);
                }
                return config;
            }

            @Override
            protected com.sd.lib.indicator.b.FIndicatorItem onCreateIndicatorItem(int position, ViewGroup parent)
            {
                final com.sd.lib.indicator.b.a.FDotIndicatorItem view = new com.sd.lib.indicator.b.a.FDotIndicatorItem(LiveHotBannerView.this.getContext());
                view.setIndicatorConfig(getConfig());
                view.b(false);
                return view;
            }
        });
        // The indicator is bound to the pager before the pager gets its adapter.
        indicator.setViewPager(viewPager);

        bannerAdapter = new LiveBannerAdapter(getActivity());
        viewPager.setAdapter(bannerAdapter);
    }

    /**
     * 设置banner点击回调
     */
    public void setBannerItemClickCallback(com.sd.lib.adapter.callback.ItemClickCallback<LiveBannerModel> callback)
    {
        bannerAdapter.setItemClickCallback(callback);
    }

    /**
     * 设置数据
     */
    public void setData(Index_indexActModel actModel)
    {
        // A null model is ignored, which leaves the banners already shown unchanged.
        if (actModel == null)
        {
            return;
        }

        showBanners(actModel.getBanner());
    }

    /**
     * 显示banner
     */
    public void showBanners(List<LiveBannerModel> list)
    {
        // The image load is asynchronous, so the height change arrives after the list has already
        // been applied below.
        updateHeightFromImage(list);

        bannerAdapter.d().a(list);
        // The count after the list is applied decides visibility: 0 is View.VISIBLE and 8 is
        // View.GONE. An empty list hides the pager but does not stop the player.
        if (bannerAdapter.getCount() > 0)
        {
            FViewUtil.setVisibility(viewPager, 0);
            getPlayer().startPlay();
        } else
        {
            FViewUtil.setVisibility(viewPager, 8);
        }
    }

    private void updateHeightFromImage(List<LiveBannerModel> list)
    {
        final LiveBannerModel firstItem = FCollectionUtil.get(list, 0);
        // If there is no first item, the current height is left as it is.
        if (firstItem == null)
        {
            return;
        }

        Glide.with(com.sd.lib.context.FContext.get())
                .asBitmap()
                .load(firstItem.getImage())
                .into(new SimpleTarget<Bitmap>()
                {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation)
                    {
                        final int width = resource.getWidth();
                        final int height = resource.getHeight();
                        // Uses the bitmap's own size and the pager's width at the time the image
                        // arrives. If the pager has not been laid out yet, its width is still 0.
                        final int newHeight = FViewUtil.getScaleHeight(width, height, viewPager.getWidth());

                        // Zero or negative heights are skipped, and so is a height equal to the
                        // value the locker already reports, which avoids redundant relayouts.
                        if (newHeight > 0 && newHeight != getHeightLocker().d())
                        {
                            getHeightLocker().a(newHeight);
                        }
                    }
                });
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Play resumes on every reattach, whether or not the adapter currently has items.
        getPlayer().startPlay();
    }

    /**
     * Pairs with the startPlay() call in onAttachedToWindow. If the view is detached before any
     * player exists, this creates one just to call stopPlay().
     */
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        getPlayer().stopPlay();
    }
}
