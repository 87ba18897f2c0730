/*
 * Shows one row of photo thumbnails followed by an operation view that holds add and remove
 * buttons, with the row sized to the screen width. setPhotos rebuilds every child. It re-adds the
 * operation view, then inflates as many thumbnail views as fit in the width left after padding and
 * the operation view, hands each one to the PhotoUpdater and wires its clicks. onLayout places the
 * thumbnails left to right from childViews and currentShowCount, then puts the operation view at
 * childrenWidth. The item listener and the updater are only read while setPhotos builds children,
 * so they must be set before it is called.
 */
package com.lorvelia.photoselector;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lorvelia.im.R;

import io.rong.imkit.widget.AsyncImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout to hold selected photos.
 */
public class SinglePhotoGroupSelectedLayout extends ViewGroup {

    /**
     * Holds the thumbnail views in display order. onLayout indexes it up to currentShowCount, so
     * it is cleared whenever the children are removed.
     */
    private final List<View> childViews = new ArrayList<>();
    private PhotoUpdater photoUpdater;

    List photos;
    /**
     * Sum of the shown thumbnails' widths, used as the operation view's x offset. It stays 0 with
     * no photos, so the operation view then sits at the left padding.
     */
    int childrenWidth = 0;
    View operationView;
    View addButton, removeButton;

    private ItemClickListener itemClickListener;
    private AddClickListener addClickListener;
    private RemoveClickListener removeClickListener;
    /**
     * Read from the default display's metrics, not from the parent. onMeasure always reports this
     * as the view's width.
     */
    final int screenWidth;
    /**
     * Computed in setPhotos from the first thumbnail's measured width. It stays 0 when the list is
     * null or empty.
     */
    int capacityCount;//最大容量数量
    int currentShowCount = 0;//当前应该显示的数量
    public List getPhotos() {
        return photos;
    }

    public SinglePhotoGroupSelectedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        // Inflated once without a parent and measured unspecified, so its width is known before
        // setPhotos computes capacity. It is re-added after every removeAllViews.
        operationView = LayoutInflater.from(context).inflate(R.layout.im_layout_photo_operation, null);
        operationView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        addView(operationView);
        addButton = operationView.findViewById(R.id.iv_photo_selector_add);
        removeButton = operationView.findViewById(R.id.iv_photo_selector_remove);
        operationView.findViewById(R.id.iv_photo_selector_add).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (addClickListener != null)
                    addClickListener.click(SinglePhotoGroupSelectedLayout.this);
            }
        });
        operationView.findViewById(R.id.iv_photo_selector_remove).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (removeClickListener != null)
                    removeClickListener.click(SinglePhotoGroupSelectedLayout.this);
            }
        });
    }

    /**
     * 设置数据
     *
     * @param photos
     */
    public void setPhotos(List photos) {
        this.photos = photos;
        // Resetting all counters first means a null or empty list leaves only the operation view
        // to lay out.
        capacityCount = 0;
        this.childrenWidth = 0;
        this.currentShowCount = 0;
        this.childViews.clear();
        //重置
        this.removeAllViews();
        addView(operationView);
        Log.e("to8to_im", "photos size:" + (photos == null ? 0 : photos.size()));
        if (photos == null || photos.isEmpty()) {
        } else {
            int operationWidth = operationView.getMeasuredWidth();
            //计算容量数量
            int canUseWidth = screenWidth - getPaddingLeft() - getPaddingRight() - operationWidth;
            // The first thumbnail is built before the loop because its measured width is what the
            // capacity is computed from.
            final View childView = LayoutInflater.from(getContext()).inflate(R.layout.im_layout_photo_child, null);
            childView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            addView(childView);//添加子view
            childViews.add(childView);
            final AsyncImageView iv = (AsyncImageView) childView.findViewById(R.id.iv_photo_selector_image);
            if (itemClickListener != null) {
                iv.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(SinglePhotoGroupSelectedLayout.this, iv, 0);
                    }
                });
            }
            if (photoUpdater != null) {
                photoUpdater.update(iv, photos.get(0));
            }
            int childWidth = childView.getMeasuredWidth();
            // Integer division rounds down: 840 / 150 gives room for 5 thumbnails.
            capacityCount = canUseWidth / childWidth;//容量
            int photosCount = photos.size();
            // With 3 photos and a capacity of 5, it shows 3 and childrenWidth becomes 450.
            currentShowCount = Math.min(capacityCount, photosCount);
            childrenWidth =  childWidth * currentShowCount;
            if (currentShowCount >= 2) {//只有两个以上图片时候,才进行显示
                // Index 0 was already built above, so the loop starts at 1.
                for (int i = 1; i < currentShowCount; i++) {
                    Log.e("to8to_im", "i:" + i);
                    final View childView2 = LayoutInflater.from(getContext()).inflate(R.layout.im_layout_photo_child, null);
                    addView(childView2);
                    childView2.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    childViews.add(childView2);
                    final AsyncImageView subIV = (AsyncImageView) childView2.findViewById(R.id.iv_photo_selector_image);
                    if(itemClickListener!=null) {
                        // Copied into a final local so each click reports its own index.
                        final int position = i;
                        subIV.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                itemClickListener.onItemClick(SinglePhotoGroupSelectedLayout.this, subIV, position);
                            }
                        });
                    }
                    PhotoUpdater photoUpdater = this.photoUpdater;
                    if (photoUpdater != null) {
                        photoUpdater.update(subIV, photos.get(i));
                    }
                }
            }
        }
        // New children only get positions on the next layout pass.
        requestLayout();
    }

    public void hideOperationView() {
        // onMeasure still takes its height from the operation view's measured height, so hiding it
        // does not shrink the row.
        operationView.setVisibility(GONE);
        requestLayout();
    }

    public void showOperationView() {
        operationView.setVisibility(VISIBLE);
        requestLayout();
    }

    /**
     * 显示/隐藏 添加按钮
     *
     * @param visibility
     */
    public void setAddButtonVisibility(int visibility) {
        addButton.setVisibility(visibility);
        requestLayout();
    }

    /**
     * 显示/隐藏 删除按钮
     *
     * @param visibility
     */
    public void setRemoveButtonVisibility(int visibility) {
        removeButton.setVisibility(visibility);
        requestLayout();
    }


    public int getCapacityCount() {
        return capacityCount;
    }

    public int getCurrentShowCount() {
        return currentShowCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int tempHeight = operationView.getMeasuredHeight();
        setMeasuredDimension(screenWidth, tempHeight + getPaddingBottom() + getPaddingTop());//设置一个固定高度值
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Photo children side by side, then the operation view right after them
        if (photos != null && !photos.isEmpty()) {
            for (int i = 0; i < currentShowCount; i++) {
                View view = childViews.get(i);
                // Each thumbnail's left edge is the left padding plus i times its own width. All
                // thumbnails inflate the same layout, which keeps this in step with childrenWidth.
                view.layout(getPaddingLeft() + i * view.getMeasuredWidth(), getPaddingTop(),
                        getPaddingLeft() + (i + 1) * view.getMeasuredWidth(),
                        getPaddingTop() + view.getMeasuredHeight());
            }
        }
        operationView.layout(getPaddingLeft() + childrenWidth, getPaddingTop(), getPaddingLeft() + childrenWidth + operationView.getMeasuredWidth(), getPaddingTop() + operationView.getMeasuredHeight());
    }

    public static interface ItemClickListener {
        /**
         * position is the photo's index in the list, from 0 to currentShowCount - 1.
         */
        public void onItemClick(SinglePhotoGroupSelectedLayout selectedView, ImageView img, int position);
    }

    /**
     * setPhotos calls this through a raw type, so T is not checked against the list elements.
     */
    public static interface PhotoUpdater<T> {
        public void update(AsyncImageView img, T photo);
    }

    public static interface AddClickListener {
        public void click(SinglePhotoGroupSelectedLayout selectedView);
    }

    public static interface RemoveClickListener {
        public void click(SinglePhotoGroupSelectedLayout selectedView);
    }

    /**
     * Set item click listener.
     *
     * @param itemClickListener
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setPhotoUpdateProvider(PhotoUpdater photoUpdater) {
        this.photoUpdater = photoUpdater;
    }

    public void setOnAddClickedListener(AddClickListener addListener) {
        this.addClickListener = addListener;
    }

    public void setOnRemoveClickedListener(RemoveClickListener removeListener) {
        this.removeClickListener = removeListener;
    }

}
