/*
 * Supplies ViewPager pages that each show one ImageInfo in a zoomable GlideScaleImageView. A page
 * prefers a file that GlideCacheUtils finds cached, and otherwise loads through Glide while a
 * progress bar is shown. viewMap keys each live page's image view by origin URL, so that
 * updateItem can swap in a cached file later and recycleViews can release the images; destroyItem
 * drops the entry and clears the memory cache. Load results set the item's success flag and
 * refresh the activity's download button, and returning POSITION_NONE makes notifyDataSetChanged
 * rebuild every page.
 */
package com.lorvelia.imageviewer.view;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorvelia.imageviewer.ImgerPhotoPreviewActivity;
import com.lorvelia.imageviewer.R;
import com.lorvelia.imageviewer.bean.ImageInfo;
import com.lorvelia.imageviewer.download.GlideCacheUtils;
import com.lorvelia.imageviewer.util.ImageDecodeUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoPagerAdapter extends PagerAdapter {
    private static final String TAG = "a";
    private List<ImageInfo> items;
    private ImgerPhotoPreviewActivity activity;
    /**
     * Holds the view from the most recent instantiateItem call. Because ViewPager also builds
     * neighbouring pages, this need not be the visible page.
     */
    private GlideScaleImageView currentView;

    /**
     * 存放当前页面的视图
     */
    private HashMap<String, SubsamplingScaleImageView> viewMap = new HashMap<>();

    public PhotoPagerAdapter(ImgerPhotoPreviewActivity activity, @NonNull List<ImageInfo> items) {
        this.items = items;
        this.activity = activity;
    }


    /**
     * 释放当前缓存的图片
     */
    public void recycleViews() {
        // Any exception while recycling is printed and swallowed. The map is cleared only after
        // every view has been recycled.
        try {
            if (viewMap != null && viewMap.size() > 0) {
                for (Map.Entry<String, SubsamplingScaleImageView> entry : viewMap.entrySet()) {
                    if (entry != null && entry.getValue() != null) {
                        entry.getValue().recycle();
                    }
                }
                viewMap.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getCount() {
        return items.size();
    }

    public void updateItem(ImageInfo item) {
        // If no live page shows this URL, the whole pager is rebuilt instead.
        if (viewMap.get(item.getOriginUrl()) != null) {
            SubsamplingScaleImageView view = viewMap.get(item.getOriginUrl());
            // Nothing changes unless a cached file exists for the origin URL.
            File file = GlideCacheUtils.getCachedFile(activity, item.getOriginUrl());
            if (file != null && file.exists()) {
                String thumbnail = item.getThumbnailUrl();
                // For a plain ImageInfo the thumbnail URL equals the origin, so this finds the
                // same file and decodes it as a sampled preview bitmap.
                File thumbnailFile = GlideCacheUtils.getCachedFile(activity, thumbnail);
                ImageSource thumbnailSource = null;
                if (thumbnailFile != null && thumbnailFile.exists()) {
                    String path = thumbnailFile.getAbsolutePath();
                    int maxSize = ImageDecodeUtil.calculateSampleSize(path);
                    thumbnailSource = ImageSource.bitmap(ImageDecodeUtil.decodeBitmap(path, maxSize));
                    // Both the preview and the full source declare the file's dimensions as read
                    // by getImageDimensions.
                    thumbnailSource.dimensions(ImageDecodeUtil.getImageDimensions(path)[0], ImageDecodeUtil.getImageDimensions(path)[1]);
                }
                String path = file.getAbsolutePath();
                ImageSource imageSource = ImageSource.uri(path);
                imageSource.dimensions(ImageDecodeUtil.getImageDimensions(path)[0], ImageDecodeUtil.getImageDimensions(path)[1]);
                if (ImageDecodeUtil.needsRotation(path)) {
                    view.setOrientation(ImageDecodeUtil.getOrientation(path));
                    view.setMinimumScaleType(4);
                }
                // The preview source may be null when no thumbnail file was found.
                view.setImage(imageSource, thumbnailSource);
            }
        } else {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Without an activity no page view is added, and the container itself is returned as the
        // page object.
        if (activity == null) return container;

        View view = View.inflate(activity, R.layout.imger_item_photoview, null);
        final ProgressBar progressView = (ProgressBar) view.findViewById(R.id.progress_view);
        final GlideScaleImageView imageView = (GlideScaleImageView) view.findViewById(R.id.photo_view);

        // Setup the image view for the slider.
        imageView.setMinimumScaleType(1);
        imageView.setDoubleTapZoomStyle(2);
        // Zoom duration and the scale limits come from the activity's preview config.
        imageView.setDoubleTapZoomDuration(activity.getPreviewConfig().getZoomTransitionDuration());
        imageView.setMinScale(activity.getPreviewConfig().getMinScale());
        imageView.setMaxScale(activity.getPreviewConfig().getMaxScale());
        imageView.setDoubleTapZoomScale(activity.getPreviewConfig().getMediumScale());

        // A tap on the image closes the activity.
        imageView.setOnClickListener(this::onPhotoClick);

        final ImageInfo photoItem = items.get(position);
        String url = photoItem.getOriginUrl();
        String thumbUrl = photoItem.getThumbnailUrl();
        // A null or empty thumbnail URL becomes the empty string.
        String safeThumbUrl = TextUtils.isEmpty(thumbUrl) ? "" : thumbUrl;

        /* 最终使用的是哪种策略 */
        ImagePreview.LoadStrategy finallyLoadStrategy = activity.getPreviewConfig().getLoadStrategy();

        // Any earlier page with the same URL loses its map entry, so updateItem and recycleViews
        // reach only this newest view.
        if (viewMap.containsKey(url)) {
            viewMap.remove(url);
        }
        viewMap.put(url, imageView);

        // A cached file is shown directly from disk, with no progress bar and no Glide request.
        File file = GlideCacheUtils.getCachedFile(activity, url);
        if (file != null && file.exists()) {
            // 检查图片方向
            String path = file.getAbsolutePath();

            if (ImageDecodeUtil.needsRotation(path)) {
                imageView.setOrientation(ImageDecodeUtil.getOrientation(path));
                imageView.setMinimumScaleType(4);
            }

            imageView.setImage(ImageSource.uri(Uri.fromFile(new File(file.getAbsolutePath()))));
            progressView.setVisibility(View.GONE);
            activity.updateDownloadButton(photoItem);
        } else {
            // Only ALWAYS_ORIGIN and NETWORK_AUTO keep the origin URL; every other strategy,
            // DEFAULT included, loads the thumbnail URL.
            if (finallyLoadStrategy == ImagePreview.LoadStrategy.DEFAULT) {
                url = safeThumbUrl;
            } else if (finallyLoadStrategy != ImagePreview.LoadStrategy.ALWAYS_ORIGIN
                    && finallyLoadStrategy != ImagePreview.LoadStrategy.NETWORK_AUTO) {
                url = safeThumbUrl;
            }
            url = url.trim();
            progressView.setVisibility(View.VISIBLE);
            // The listener receives (true, 100) once the bitmap is ready or (false, -100) on
            // failure.
            imageView.loadImage(url, R.drawable.imger_image_placeholder_fail, (isLoadSuccess, progress) -> {
                onLoadResult(progressView, photoItem, isLoadSuccess, progress);
            });
        }
        currentView = imageView;
        container.addView(view);
        return view;
    }

    private void onPhotoClick(View v) {
        activity.finish();
    }

    private void onLoadResult(ProgressBar progressView, ImageInfo photoItem, boolean isLoadSuccess, int progress) {
        if (isLoadSuccess) {
            progressView.setVisibility(View.GONE);
            activity.updateDownloadButton(photoItem);
            photoItem.isSuceessFul = true;
        } else {
            // GlideScaleImageView reports failure only with -100, so the bar is shown and then
            // hidden at once, ending hidden.
            progressView.setVisibility(View.VISIBLE);
            if (progress == -100) {
                progressView.setVisibility(View.GONE);
            }
            // The flag is set before the button update, so the activity sees the failure.
            photoItem.isSuceessFul = false;
            activity.updateDownloadButton(photoItem);
        }
    }

    public GlideScaleImageView getCurrentView() {
        return currentView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Each cleanup step has its own try block, so a failure in one step never skips the ones
        // after it.
        try {
            container.removeView((View) object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Removes the first map entry whose value is this page's image view, whatever URL it
            // is keyed by.
            viewMap.values().remove(((View) object).findViewById(R.id.photo_view));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The memory cache is cleared every time any page is destroyed.
            GlideCacheUtils.clearMemoryCache(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //Causes all pages to be recreated when
        //notifyDataSetChanged is called
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated page view itself, so identity is the match.
        return view == object;
    }
}
