/*
 * A FrameLayout that paints a soft shadow around its children and a filled rounded rectangle
 * behind them. readAttributes sets the corner radius, the shadow extent (mShadowLimit), the offset
 * (mDx, mDy), the colors and which sides reserve room. updatePadding keeps the children clear of
 * the shadow. updateBackground renders the shadow into a bitmap the size of the view and installs
 * it as the background, and onDraw fills the padded area with mShadowBackColor. Each setter
 * changes one field and re-runs whichever of these steps reads it; the bitmap is built only once
 * the view has a nonzero size.
 */
package com.mirovo.tmui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mirovo.tmui.R;
import com.mirovo.tmui.util.DisplayHelper;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private float mCornerRadius;
    private float mShadowLimit;
    private float mDx;
    private float mDy;
    private int mShadowColor;
    private boolean leftShow;
    private boolean rightShow;
    private boolean topShow;
    private boolean bottomShow;
    private int mShadowBackColor;

    /**
     * Clamps the offset to the range from -mShadowLimit to mShadowLimit, so with a limit of 10 an
     * input of 15 becomes 10 and -15 becomes -10.
     */
    public void setMDx(float mDx) {
        if (Math.abs(mDx) > mShadowLimit) {
            if (mDx > 0) this.mDx = mShadowLimit;
            else this.mDx = -mShadowLimit;
        } else
            this.mDx = mDx;
        // The padding and the background bitmap are both refreshed here.
        updatePadding();
        updateBackground(getWidth(), getHeight());
    }

    public void setMDy(float mDy) {
        if (Math.abs(mDy) > mShadowLimit) {
            if (mDy > 0) this.mDy = mShadowLimit;
            else this.mDy = -mShadowLimit;
        } else
            this.mDy = mDy;
        updatePadding();
        updateBackground(getWidth(), getHeight());
    }

    public float getmCornerRadius() {
        return mCornerRadius;
    }

    /**
     * Only the bitmap depends on the radius, so padding is left untouched.
     */
    public void setmCornerRadius(int mCornerRadius) {
        this.mCornerRadius = mCornerRadius;
        updateBackground(getWidth(), getHeight());
    }

    public float getmShadowLimit() {
        return mShadowLimit;
    }

    /**
     * The clamp in setMDx and setMDy uses the limit in force when they run; offsets set earlier
     * keep their values.
     */
    public void setmShadowLimit(int mShadowLimit) {
        this.mShadowLimit = mShadowLimit;
        updatePadding();
        updateBackground(getWidth(), getHeight());
    }

    public void setmShadowColor(int mShadowColor) {
        this.mShadowColor = mShadowColor;
        updateBackground(getWidth(), getHeight());
    }

    /**
     * The side flags only affect padding; createShadowBitmap ignores them, so a hidden side still
     * gets shadow drawn but the children are allowed to overlap it.
     */
    public void setLeftShow(boolean leftShow) {
        this.leftShow = leftShow;
        updatePadding();
    }

    public void setRightShow(boolean rightShow) {
        this.rightShow = rightShow;
        updatePadding();
    }

    public void setTopShow(boolean topShow) {
        this.topShow = topShow;
        updatePadding();
    }

    public void setBottomShow(boolean bottomShow) {
        this.bottomShow = bottomShow;
        updatePadding();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects non-positive dimensions, so a collapsed view keeps its old
        // background.
        if (w <= 0 || h <= 0) return;
        updateBackground(w, h);
    }

    /**
     * readAttributes must run first because backPaint takes its color from mShadowBackColor; no
     * background is built here since the view has no size yet.
     */
    private void init(Context context, AttributeSet attrs) {
        readAttributes(attrs);
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);
        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(mShadowBackColor);
        updatePadding();
    }

    /**
     * Example: limit 10, dx -4, dy 6 gives 14 px on each enabled left or right side and 16 px on
     * each enabled top or bottom side, and 0 on disabled sides. The cast truncates, so 10.7
     * becomes 10.
     */
    public void updatePadding() {
        int rPadding = (int) (mShadowLimit + Math.abs(mDx));
        int bPadding = (int) (mShadowLimit + Math.abs(mDy));
        if (leftShow) paddingLeft = rPadding;
        else paddingLeft = 0;
        if (topShow) paddingTop = bPadding;
        else paddingTop = 0;
        if (rightShow) paddingRight = rPadding;
        else paddingRight = 0;
        if (bottomShow) paddingBottom = bPadding;
        else paddingBottom = 0;
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    private void updateBackground(int width, int height) {
        // not laid out yet; onSizeChanged will build the background later
        if (width <= 0 || height <= 0) return;
        // The rectangle is filled transparent, so only its shadow layer shows in the bitmap; the
        // opaque fill is painted later by onDraw.
        Bitmap bitmap = createShadowBitmap(width, height, mCornerRadius, mShadowLimit, mDx, mDy, mShadowColor, Color.TRANSPARENT);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // setBackground exists only from API 16 on.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection deprecation
            setBackgroundDrawable(drawable);
        } else {
            setBackground(drawable);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TMUIShadowLayout);
        if (a == null) return;
        try {
            leftShow = a.getBoolean(R.styleable.TMUIShadowLayout_tmui_leftShow, true);
            rightShow = a.getBoolean(R.styleable.TMUIShadowLayout_tmui_rightShow, true);
            bottomShow = a.getBoolean(R.styleable.TMUIShadowLayout_tmui_bottomShow, true);
            topShow = a.getBoolean(R.styleable.TMUIShadowLayout_tmui_topShow, true);

            mCornerRadius = a.getDimension(R.styleable.TMUIShadowLayout_tmui_cornerRadius, 0);
            // getDimension returns pixels, so the 5 dp default is converted the same way.
            mShadowLimit = a.getDimension(R.styleable.TMUIShadowLayout_tmui_shadowLimit, DisplayHelper.dpToPx(5));

            mDx = a.getDimension(R.styleable.TMUIShadowLayout_tmui_dx, 0);
            mDy = a.getDimension(R.styleable.TMUIShadowLayout_tmui_dy, 0);

            mShadowColor = a.getColor(R.styleable.TMUIShadowLayout_tmui_shadowColor, Color.parseColor("#2a000000"));
            mShadowBackColor = a.getColor(R.styleable.TMUIShadowLayout_tmui_shadowBackColor, Color.parseColor("#ffffff"));
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            a.recycle();
        }
    }

    private Bitmap createShadowBitmap(int shadowWidth, int shadowHeight, float cornerRadius, float shadowRadius, float dx, float dy, int shadowColor, int fillColor) {
        Bitmap ret = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ret);
        // Insetting by the blur radius keeps the blur inside the bitmap: 200x100 with radius 10
        // gives (10, 10, 190, 90).
        RectF shadowRect = new RectF(
                shadowRadius,
                shadowRadius,
                shadowWidth - shadowRadius,
                shadowHeight - shadowRadius
        );
        // Both edges shrink by |dy| whatever its sign, and setShadowLayer then shifts the shadow
        // by dy. With dy 4 and radius 10 on a 100 px tall bitmap, the bottom edge is 86, and the
        // shifted blur reaches 86 + 4 + 10 = 100, the bitmap edge.
        if (dy > 0) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if (dy < 0) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }
        if (dx > 0) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if (dx < 0) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }
        // shadowPaint is shared between calls, so its color and shadow layer are set again each
        // time.
        shadowPaint.setColor(fillColor);
        // The layout editor preview skips the shadow layer and so shows an empty bitmap.
        if(!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
        return ret;
    }

    private Paint shadowPaint;
    private Paint backPaint;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    /**
     * Reused by every onDraw to avoid allocating while drawing.
     */
    private RectF contentRect = new RectF();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With every side shown, these edges match the shadow rectangle's inset of mShadowLimit
        // plus the offset, up to truncation, so the fill sits exactly over the shadowed shape.
        contentRect.left = paddingLeft;
        contentRect.top = paddingTop;
        contentRect.right = getWidth() - paddingRight;
        contentRect.bottom = getHeight() - paddingBottom;
        int h = (int) (contentRect.bottom - contentRect.top);
        // The radius is capped at half the content height so the ends stay semicircles. A radius
        // of 30 with a 40 px height draws with 20, and integer division turns a 45 px height into
        // 22.
        if (mCornerRadius > h / 2) {
            canvas.drawRoundRect(contentRect, h / 2, h / 2, backPaint);
        } else {
            canvas.drawRoundRect(contentRect, mCornerRadius, mCornerRadius, backPaint);
        }
    }

}
