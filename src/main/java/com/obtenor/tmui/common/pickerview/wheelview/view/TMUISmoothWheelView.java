package com.obtenor.tmui.common.pickerview.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.obtenor.tmui.common.pickerview.wheelview.adapter.WheelAdapter;
import com.obtenor.tmui.common.pickerview.wheelview.listener.OnWheelSelectListener;

/**
 * A wheel of items that the user drags or flings; it settles on the item nearest its centre line
 * and then tells its listener. The centre item is drawn in the centre colour between two divider
 * lines, the others in the outer colour. A cyclic wheel wraps around.
 */
public class TMUISmoothWheelView extends View {

    public enum DividerType {
        FILL, WRAP, CENTER
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private WheelAdapter adapter;
    private OnWheelSelectListener listener;
    private String label;
    private boolean isOptions;
    private boolean cyclic;
    private boolean centerLabel = true;
    private boolean alphaGradient;
    private int textColorCenter = 0xFF333333;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private int itemHeight;
    private int visibleCount = 7;
    private int currentItem;
    /** Scroll position in px: item i is on the centre line at i * itemHeight. */
    private float offset;
    private float lastY;

    public TMUISmoothWheelView(Context context) {
        this(context, null);
    }

    public TMUISmoothWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setTextSize(18);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public void setAdapterAndCyclic(WheelAdapter adapter, boolean cyclic) {
        this.cyclic = cyclic;
        setAdapter(adapter);
    }


    public void setOnItemSelectedListener(OnWheelSelectListener listener) {
        this.listener = listener;
    }

    /** Moves to the item at once, without telling the listener; out-of-range values are clamped. */
    public void setCurrentItem(int item) {
        scroller.forceFinished(true);
        int count = itemCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(item, count - 1));
        offset = currentItem * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Options wheels show no label beside their items. */
    public void setIsOptions(boolean isOptions) {
        this.isOptions = isOptions;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** The text size in sp; 0 keeps the current one. */
    public void setTextSize(int size) {
        if (size > 0) {
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        }
    }

    /** The height of one item in px; 0 keeps the current one. */
    public void setItemHeight(int height) {
        if (height > 0) {
            itemHeight = height;
            setCurrentItem(currentItem);
            requestLayout();
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTypeface(Typeface typeface) {
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType != null ? dividerType : DividerType.FILL;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
    }

    /** With centerLabel the label is drawn beside the centre item only. */
    public void setCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    /** The number of items in view, made odd so that one sits on the centre line. */
    public void setItemsVisibleCount(int count) {
        if (count > 0) {
            visibleCount = count % 2 == 0 ? count + 1 : count;
            requestLayout();
        }
    }

    private int itemCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    private String itemText(int index, boolean center) {
        String text = String.valueOf(adapter.getItem(index));
        if (label != null && !isOptions && (center || !centerLabel)) {
            text += label;
        }
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        for (int i = 0; i < itemCount(); i++) {
            width = Math.max(width, (int) paint.measureText(itemText(i, true)));
        }
        width += getPaddingLeft() + getPaddingRight() + itemHeight / 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight * visibleCount, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        if (count > 0) {
            int first = (int) Math.floor(offset / itemHeight) - visibleCount / 2 - 1;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            for (int i = first; i <= first + visibleCount + 2; i++) {
                if (!cyclic && (i < 0 || i >= count)) {
                    continue;
                }
                float y = centerY + i * itemHeight - offset;
                boolean center = y > top && y < bottom;
                paint.setColor(center ? textColorCenter : textColorOut);
                if (alphaGradient) {
                    float distance = Math.abs(y - centerY) / (getHeight() / 2f);
                    paint.setAlpha((int) (255 * Math.max(0f, 1f - distance)));
                }
                canvas.drawText(itemText(Math.floorMod(i, count), center), centerX,
                        y - (metrics.ascent + metrics.descent) / 2, paint);
            }
        }
        paint.setColor(dividerColor);
        float left = 0;
        float right = getWidth();
        if (dividerType != DividerType.FILL && count > 0) {
            float half = paint.measureText(itemText(Math.floorMod(currentItem, count), true)) / 2 + itemHeight / 4f;
            left = centerX - half;
            right = centerX + half;
        }
        canvas.drawLine(left, top, right, top, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset = clamp(offset + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > 300) {
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (itemCount() - 1) * itemHeight;
                    scroller.fling(0, (int) offset, 0, velocity, 0, 0, min, max);
                    invalidate();
                } else {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    private float clamp(float value) {
        return cyclic ? value : Math.max(0, Math.min(value, (itemCount() - 1) * itemHeight));
    }

    /** Glides to the nearest item; once there, it becomes the current item. */
    private void settle() {
        int nearest = Math.round(offset / itemHeight);
        int target = nearest * itemHeight;
        if (Math.abs(target - offset) >= 1) {
            scroller.startScroll(0, (int) offset, 0, (int) (target - offset), 200);
            invalidate();
            return;
        }
        offset = target;
        currentItem = Math.floorMod(nearest, itemCount());
        offset = currentItem * itemHeight;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(currentItem);
        }
    }
}
