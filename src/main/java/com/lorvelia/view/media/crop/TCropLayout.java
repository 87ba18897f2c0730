/*
 * Stacks a ZoomImageView under a CropMaskView, both filling the layout, so the mask is drawn over
 * the image. The constructor turns the dp defaults into pixels, lets the XML attributes override
 * them, and pushes the same horizontal padding into both children so the mask's square and the
 * zoom view share one inset; the cropped result comes from the zoom view.
 */
package com.lorvelia.view.media.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorvelia.view.R;

/**<p>Description  : 裁剪View布局，包括裁剪View和边界.</p>
 */
public class TCropLayout extends RelativeLayout {
    /**
     * 裁切图片view
     */
    private ZoomImageView zoomView;
    /**
     * 边框Border view
     */
    private CropMaskView borderView;
    /**
     * 与容器的水平padding
     */
    private int horizontalPadding = 20;
    /**
     * border边框宽度
     */
    private int borderWidth = 1;
    /**
     * border边框颜色
     *
     * @see CropMaskView
     */
    private int borderColor = 0xFFFFFFFF;
    /**
     * border背景色
     */
    private int borderBackground = 0xAA000000;
    /**
     * xml 相关
     */
    public static final String XMLNS_ANDROID = "http://schemas.android.com/apk/res/android";
    public static final String XMLNS_CUSTOM = "http://schemas.widgets.example/android";


    public TCropLayout(Context context) {
        this(context, null);
    }

    public TCropLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCropLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        zoomView = new ZoomImageView(context);
        borderView = new CropMaskView(context);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(zoomView, layoutParams);
        addView(borderView, layoutParams);
        // Defaults are converted before the attributes are read, so they serve as pixel fallbacks:
        // at density 3, 20dp becomes 60px and 1dp becomes 3px.
        horizontalPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, getResources().getDisplayMetrics());
        borderWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, getResources().getDisplayMetrics());
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TCropLayout);
        horizontalPadding = typedArray.getDimensionPixelSize(R.styleable.TCropLayout_mhorizontalPadding, horizontalPadding);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.TCropLayout_mborderWidth, borderWidth);
        borderColor = typedArray.getColor(R.styleable.TCropLayout_mborderColor, borderColor);
        borderBackground = typedArray.getColor(R.styleable.TCropLayout_mborderBackground, borderBackground);
        // The TypedArray is recycled once every attribute is read and must not be used afterwards.
        typedArray.recycle();
        zoomView.setHorizontalPadding(horizontalPadding);
        borderView.setHorizontalPadding(horizontalPadding);
        borderView.setBorderColor(borderColor);
        borderView.setBorderBackground(borderBackground);
        borderView.setBorderWidth(borderWidth);
    }

    public ZoomImageView getZoomImageView() {
        return zoomView;
    }


    /**
     * Only stores the value; the children keep the padding set in the constructor.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    /**
     * Delegates to the zoom view, which was given the same padding as the mask.
     */
    public Bitmap getCroppedBitmap() {
        return zoomView.getCroppedBitmap();
    }
}
