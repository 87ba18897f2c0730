/*
 * Builds one zoomable page per ImageInfo for a ViewPager and keeps each page's view in a map keyed
 * by its original URL. A page shows the original straight from the cache file ImageLoader returns
 * when one exists; otherwise it loads a URL picked by the preview config's load strategy and
 * updates the progress bar and the activity's download button from the load callback. loadOrigin
 * later swaps a registered view to the cached original, using the thumbnail as a preview, and
 * closePage recycles every registered view. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged rebuilds all pages and re-reads the cache.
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
import com.lorvelia.imageviewer.glide.loader.ImageLoader;
import com.lorvelia.imageviewer.utils.ImageUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePreviewAdapter extends PagerAdapter {
    private static final String TAG = "ImagePreviewAdapter";
    private List<ImageInfo> mImages;
    private ImgerPhotoPreviewActivity mActivity;
    /**
     * Holds one view per original URL, so pages sharing a URL keep only the latest view.
     * destroyItem leaves entries in place; only closePage empties the map.
     */
    private HashMap<String, SubsamplingScaleImageView> mImageHashMap = new HashMap<>();
    /**
     * Holds the most recently instantiated page, which may be a neighbour the pager built ahead of
     * the visible page.
     */
    private GlideScaleImageView mCurrentImageView;

    public ImagePreviewAdapter(ImgerPhotoPreviewActivity activity, @NonNull List<ImageInfo> imageInfos) {
        mImages = imageInfos;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }


    /**
     * Acts only when the original's cache file exists. If no view is registered for the URL, it
     * rebuilds all pages through notifyDataSetChanged instead.
     */
    public void loadOrigin(ImageInfo imageInfo) {
        if (mImageHashMap.get(imageInfo.getOriginUrl()) != null) {
            SubsamplingScaleImageView imageView = mImageHashMap.get(imageInfo.getOriginUrl());
            File file = ImageLoader.getGlideCacheFile(mActivity, imageInfo.getOriginUrl());
            if (file != null && file.exists()) {
                String thumbnailUrl =imageInfo.getThumbnailUrl();
                ImageSource thumbnailSource = null;
                File thumbnailFile = ImageLoader.getGlideCacheFile(mActivity, thumbnailUrl);
                if (thumbnailFile!=null && thumbnailFile.exists()) {
                    String thumbnailPath = thumbnailFile.getAbsolutePath();
                    // The thumbnail bitmap is decoded rotated by the degree that ImageUtil reads
                    // from the file.
                    thumbnailSource = ImageSource.bitmap(ImageUtil.getImageBitmap(thumbnailPath,
                            ImageUtil.getBitmapDegree(thumbnailPath)));
                    // Index 0 of getWidthHeight is the width and index 1 is the height.
                    thumbnailSource.dimensions(ImageUtil.getWidthHeight(thumbnailPath)[0], ImageUtil.getWidthHeight(thumbnailPath)[1]);
                }

                String originPath = file.getAbsolutePath();
                ImageSource imageSource = ImageSource.uri(originPath);
                imageSource.dimensions(ImageUtil.getWidthHeight(originPath)[0], ImageUtil.getWidthHeight(originPath)[1]);

                // Long images get an orientation and SCALE_TYPE_START, so they open at their start
                // instead of being shrunk to fit.
                if(ImageUtil.isLongImage(originPath)) {
                    imageView.setOrientation(ImageUtil.getOrientation(originPath));
                    imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
                }

                // The thumbnail source, when present, is shown as a preview until the original is
                // decoded. A null preview shows the original only.
                imageView.setImage(imageSource, thumbnailSource);
            }
        }else {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With no activity, the container itself is returned as the page key, and isViewFromObject
        // then matches it against the container.
        if (mActivity == null) {
            return container;
        }
        View itemView = View.inflate(mActivity, R.layout.imger_item_photoview, null);
        ProgressBar progressBar = itemView.findViewById(R.id.progress_view);
        GlideScaleImageView photoView = itemView.findViewById(R.id.photo_view);
        photoView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        photoView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
        photoView.setDoubleTapZoomDuration(mActivity.getImagePreviewConfig().getZoomTransitionDuration());
        photoView.setMinScale(mActivity.getImagePreviewConfig().getMinScale());
        photoView.setMaxScale(mActivity.getImagePreviewConfig().getMaxScale());
        photoView.setDoubleTapZoomScale(mActivity.getImagePreviewConfig().getMediumScale());

        photoView.setOnClickListener(view -> mActivity.finish());
        // 获取当前图片信息，主要是需要获取原图和缩略图地址
        ImageInfo imageInfo = mImages.get(position);
        String originUrl = imageInfo.getOriginUrl();
        String thumbnailUrl = imageInfo.getThumbnailUrl();
        // Maps a null or empty thumbnail to "", so the trim below has a non-null string when the
        // thumbnail URL is chosen.
        if (TextUtils.isEmpty(thumbnailUrl)) {
            thumbnailUrl = "";
        }
        // 根据ImagePreviewConfig配置选择使用原图还是标清图大图展示，未缓存就使用标清图
        ImagePreview.LoadStrategy loadStrategy = mActivity.getImagePreviewConfig().getLoadStrategy();
        // A new page for an already registered URL replaces the older view in the map.
        if (mImageHashMap.containsKey(originUrl)) {
            //更新SubsamplingScaleImageView
            mImageHashMap.remove(originUrl);
        }
        mImageHashMap.put(originUrl, photoView);

        // A cached original is shown whatever the load strategy is.
        File file = ImageLoader.getGlideCacheFile(mActivity, originUrl);
        if (file != null && file.exists()) {
            String originPath = file.getAbsolutePath();
            if(ImageUtil.isLongImage(originPath)) {
                photoView.setOrientation(ImageUtil.getOrientation(originPath));
                photoView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
            }
            photoView.setImage(ImageSource.uri(Uri.fromFile(new File(file.getAbsolutePath()))));
            progressBar.setVisibility(View.GONE);
            mActivity.showDownLoadButton(imageInfo);
        } else {
            // Only ALWAYS_ORIGIN and NETWORK_AUTO keep the original URL; DEFAULT and any other
            // strategy load the thumbnail. For example, DEFAULT with an uncached original loads
            // thumbnailUrl, which may be "".
            if (loadStrategy == ImagePreview.LoadStrategy.DEFAULT) {
                originUrl = thumbnailUrl;
            } else if(loadStrategy != ImagePreview.LoadStrategy.ALWAYS_ORIGIN && loadStrategy != ImagePreview.LoadStrategy.NETWORK_AUTO) {
                originUrl = thumbnailUrl;
            }
            // 加载图片
            originUrl = originUrl.trim();
            progressBar.setVisibility(View.VISIBLE);
            // On success the progress bar is hidden and isSuceessFul becomes true. On failure the
            // bar stays visible unless errorCode is -100. Both paths refresh the download button.
            photoView.load(originUrl, R.drawable.imger_image_placeholder_fail, (s, errorCode) -> {
                if (s) {
                    progressBar.setVisibility(View.GONE);
                    mActivity.showDownLoadButton(imageInfo);
                    imageInfo.isSuceessFul = true;
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    if (errorCode == -100) {
                        progressBar.setVisibility(View.GONE);
                    }
                    imageInfo.isSuceessFul = false;
                    mActivity.showDownLoadButton(imageInfo);
                }
            });
        }
        mCurrentImageView = photoView;
        container.addView(itemView);

        return itemView;
    }

    public GlideScaleImageView getCurrentImageView() {
        return mCurrentImageView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // Failures while removing the view are printed and not rethrown, so the memory
            // clearing below still runs.
            container.removeView((View) object);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Clears the image memory cache each time a page is destroyed; the view's map entry is
        // left in place.
        try {
            // 清理图片内存缓存
            ImageLoader.clearMemory(mActivity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 回收所有已加载的图片
     */
    public void closePage(){
        try {
            // Recycles each non-null view and then empties the map. After this, loadOrigin finds
            // no views and falls back to notifyDataSetChanged.
            if(mImageHashMap != null && mImageHashMap.size() > 0){
                for(Map.Entry<String, SubsamplingScaleImageView> entry: mImageHashMap.entrySet()){
                    if(entry!=null && entry.getValue()!=null){
                        entry.getValue().recycle();
                    }
                }
                mImageHashMap.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public int getItemPosition(Object object) {
        // Makes every notifyDataSetChanged destroy and re-instantiate all pages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the inflated item view itself.
        return view == object;
    }
}
