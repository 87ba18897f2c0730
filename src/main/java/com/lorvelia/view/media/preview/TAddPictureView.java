/*
 * Shows pictures as a grid of square image views with `column` columns and `rowMargin` gaps, plus
 * an add button while the picture count is under the maximum. addPicture inserts image views
 * before the last child, which is the button while it is shown, then calls initLayout. initLayout
 * shows or hides the button, sets the view height after the next layout pass and attaches click
 * and long-click listeners. Tapping the button works out the remaining capacity and either calls
 * the permission listener or opens the media selection dialog. A long press asks for confirmation,
 * reports the index to the action listener, then shrinks the view away and lays the grid out
 * again.
 */
package com.lorvelia.view.media.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;
import com.lorvelia.view.R;
import com.lorvelia.view.media.MediaSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * The view is its own click and long-click listener for every picture child; the add button has a
 * separate listener.
 */
public class TAddPictureView extends ViewGroup implements View.OnLongClickListener, View.OnClickListener {

    private Activity activity;
    private int column;//列数
    private int rowMargin;//间距
    private int mMaxSize;//可添加图片数量
    private int viewSize;//图片大小
    /**
     * Row count, recomputed in onLayout from the child count and read by initLayout's pre-draw
     * listener to set the height.
     */
    private int row;
    private ViewGroup.LayoutParams childLayoutParam;//所有图片的大小
    /**
     * Used to post removals so they run after the current dialog callback has returned.
     */
    private Handler handler;
    private boolean hasButton;//是否存在添加图片的按钮
    private FrameLayout buttonLayout;
    private int buttonSize;
    /**
     * The wobble started by a long press, kept so stopAnim can cancel it.
     */
    private ObjectAnimator animator;

    private OnActionListener mOnActionListener;
    private OnPermissionListener permissionListener;

    public void setOnSelectPicListener(OnSelectPicListener onSelectPicListener) {
        this.onSelectPicListener = onSelectPicListener;
    }

    private OnSelectPicListener onSelectPicListener;

    private boolean editable = true;
    /**
     * Drawable for the add button; initButton falls back to the default when this is zero.
     */
    private @DrawableRes
    int addPic;

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setPermissionListener(OnPermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    public interface OnActionListener {
        /**
         * 当要删除图片时回调
         */
        void onDeletePicture(int position);

        void onShowPicture(String path);
    }

    public interface OnPermissionListener {
        boolean hasPermission();
    }

    public interface OnSelectPicListener {
        void beforeSelectPic();
    }

    public TAddPictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TAddPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        activity = (Activity) context;
        // Default limit of 12 pictures; setMaxSize changes it.
        mMaxSize = 12;
        handler = new Handler();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TAddPictureView, defStyleAttr, 0);
        column = a.getInt(R.styleable.TAddPictureView_column, 3);
        // Falls back to 12dp when the attribute is not set.
        rowMargin = (int) a.getDimension(R.styleable.TAddPictureView_row_margin, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        buttonSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47, getResources().getDisplayMetrics());
        a.recycle();
        childLayoutParam = new ViewGroup.LayoutParams(viewSize, viewSize);
        initButton();
    }

    private void initButton() {
        //如果没有配置按钮，需要设置默认的
        if (addPic == 0) {
            addPic = R.drawable.base_button_add_pic;}
        // The hasButton guard means repeated calls from initLayout add the button only once until
        // removeButton clears the flag.
        if (!hasButton) {
            hasButton = true;
            // The button layout is built once and reused when it is added again, so its click
            // listener is attached once.
            if (buttonLayout == null) {
                ImageView imageView = new ImageView(getContext());
                imageView.setBackgroundResource(addPic);
                buttonLayout = new FrameLayout(getContext());
                buttonLayout.setLayoutParams(childLayoutParam);
                buttonLayout.setBackgroundColor(Color.WHITE);
                buttonLayout.addView(imageView);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                // 100dp converted to pixels, rounded by adding 0.5 before truncating.
                layoutParams.height = layoutParams.width = (int) (100 * getResources().getDisplayMetrics().density + 0.5);
                buttonLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is one of the children, so with a maximum of 12 and 5
                        // pictures (6 children) this gives 12 - 5 = 7.
                        curMaxSize = mMaxSize - (getChildCount() - 1);
                        clickAddPicture(curMaxSize);
                    }
                });
            }
            TAddPictureView.this.addView(buttonLayout);
        }
    }

    private int curMaxSize;

    /**
     * 点击添加图片区域，跳转到选择图片功能
     */
    private void clickAddPicture(final int curMaxSize) {
        if (onSelectPicListener != null) {
            onSelectPicListener.beforeSelectPic();
        }
        // On API 23 and above this method does not call selPic; it only calls the permission
        // listener, and getCurMaxSize holds the count for a later selPic call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionListener == null) {
                Log.e("lpc", "Android 运行时权限必须动态申请");
            } else {
                permissionListener.hasPermission();
            }
        } else {
            selPic(curMaxSize);
        }
    }

    /**
     * Holds the value from the most recent button tap.
     */
    public int getCurMaxSize() {
        return curMaxSize;
    }

    /**
     * Passes size to the media selection dialog together with the activity.
     */
    public void selPic(int size) {
        MediaSelect.getMediaFacade().showCameraOrSelectDialog(activity, size, false);
    }

    private void removeButton() {
        if (buttonLayout != null && hasButton) {
            hasButton = false;
            TAddPictureView.this.removeView(buttonLayout);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Sets this view's own measured size from the specs before the cell size is worked out.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 计算子View应有的大小（子View为正方形）
        viewSize = (measureWidth - ((column + 1) * rowMargin)) / column;
        for (int i = 0; i < getChildCount(); i++) {
            //指定子view的大小
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //确定行数，然后从左->右从上->下   放置子View。
        int childCount = getChildCount();
        // Rounds up: 7 children in 3 columns give 2 + 1 = 3 rows.
        row = childCount / column + (childCount % column == 0 ? 0 : 1);
        //循环对子View摆放
        for (int i = 0, childIndex = 0; i < row; i++) {
            for (int j = 0; j < column; j++, childIndex++) {
                // Each column is offset by j+1 margins plus j cells; with cell 312 and margin 36,
                // column 2 starts at 3*36 + 624 = 732.
                int childLeft = (j + 1) * rowMargin + viewSize * j;
                int childTop = (i + 1) * rowMargin + viewSize * i;
                int childRight = childLeft + viewSize;
                int childBottom = childTop + viewSize;

                // The last row may be only partly filled, so slots past the last child are
                // skipped.
                if (childIndex < getChildCount()) {
                    getChildAt(childIndex).layout(childLeft, childTop, childRight, childBottom);
                }

            }
        }
    }

    public void initLayout() {
        // The button is left out of the count, so with a maximum of 12 the button goes away once 12
        // pictures are present, and comes back when a removal brings the count down.
        if ((hasButton ? getChildCount() - 1 : getChildCount()) >= mMaxSize) {
            removeButton();
        } else {
            initButton();
        }
        final ViewGroup group = this;
        // A one-shot listener that sets the height to row*viewSize + (row+1)*rowMargin after
        // layout; 3 rows of 312 with margin 36 give 1080.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // 通过这个方法来删除监听
                group.getViewTreeObserver().removeOnPreDrawListener(this);
                //布局完成后调整大小
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        row * viewSize + (row + 1) * rowMargin);
                // The new params are LinearLayout params with width MATCH_PARENT.
                group.setLayoutParams(params);
                // Returning false cancels this frame's draw, so the next frame is drawn at the new
                // height.
                return false;
            }
        });

        //设置长按和点击监听
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // The button is skipped because it has its own click listener and cannot be deleted.
            if (childAt != buttonLayout) {
                // Ids are reassigned on every pass so they follow the current child order.
                childAt.setId(i);
                childAt.setOnLongClickListener(this);
                childAt.setOnClickListener(this);
            }
        }
    }

    public List<String> getPictureList() {
        List<String> strings = new ArrayList<>();
        int count = getChildCount();
        // The button is the last child when present, so shortening the count leaves it out; tags
        // come back in display order.
        if (hasButton) {
            count--;
        }
        for (int i = 0; i < count; i++) {
            strings.add((String) getChildAt(i).getTag());
        }
        return strings;
    }

    public void addPicture(List<String> urlHttp) {
        // Inserting at count-1 puts pictures before the button. With 2 pictures and the button,
        // new pictures go to index 2, 3 and so on, and the button moves to the end.
        int index = getChildCount() - 1;
        for (int i = 0; i < urlHttp.size(); i++) {
            addPictureView(urlHttp.get(i), index + i);
        }
        initLayout();
    }

    public void addPicture(String path) {
        int index = getChildCount() - 1;
        addPictureView(path, index);
        initLayout();
    }

    /**
     * The tag keeps the original string for getPictureList and onShowPicture.
     */
    private void addPictureView(String imgUrlOrPath, int index) {
        ImageView child = new ImageView(getContext());
        child.setLayoutParams(childLayoutParam);
        child.setScaleType(ImageView.ScaleType.CENTER_CROP);
        TSDKImageLoader.with(activity).load(imgUrlOrPath).into(child);
        child.setTag(imgUrlOrPath);
        addView(child, index);
    }


    /**
     * 注册图片的操作监听器
     */
    public void setOnActionListener(OnActionListener mOnActionListener) {
        this.mOnActionListener = mOnActionListener;
    }


    @Override
    public boolean onLongClick(final View v) {
        if (editable){
            // The picture wobbles while the dialog is open; both dialog buttons lead to stopAnim.
            startAnim(v);
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage("确定要删除这张图片吗？");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    stopAnim(v);
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // The index is found by identity before removal, so it counts from the first
                    // child.
                    for (int j = 0; j < getChildCount(); j++) {
                        if (v == getChildAt(j)) {
                            if (mOnActionListener != null) {
                                mOnActionListener.onDeletePicture(j);
                            }
                        }
                    }
                    // Posted so that the view is removed after the dialog callback returns.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            removeChildView(v);
                        }
                    });
                }
            });
            // Not cancelable, so the dialog closes only through one of its two buttons and the
            // wobble is always stopped.
            builder.setCancelable(false);
            builder.show();
            return true;
        }
        // When not editable, the long press is reported as not consumed.
        return false;
    }


    public void removePicture(int index) {
        // Indexes outside the children, including negative ones, are ignored without notice.
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        final int position = index;
        // The removal is posted, while the listener below is called at once, so the view is still
        // in place when onDeletePicture runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Removed at once, without the shrink animation used after a long press.
                removeView(getChildAt(position));
                initLayout();
            }
        });
        if (mOnActionListener != null) {
            mOnActionListener.onDeletePicture(index);
        }
    }

    @Override
    public void onClick(View v) {
        // The picture's path or URL is taken from its tag.
        int position = v.getId();
        String tag = (String) v.getTag();
        if (mOnActionListener != null) {
            mOnActionListener.onShowPicture(tag);
        }
    }

    /**
     * Takes effect at the next initLayout call.
     */
    public void setMaxSize(int maxSize) {
        this.mMaxSize = maxSize;
    }

    private void startAnim(View view) {
        // Rotates through 0, 1, 0 and -1 degrees in a 250 ms cycle that repeats until stopAnim is
        // called.
        animator = ObjectAnimator.ofFloat(view, "rotation", 0, 1,
                0, -1);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(250);
        animator.start();
    }

    private void stopAnim(View view) {
        // Cancelling leaves the rotation wherever it stopped, so a 10 ms animation brings it back
        // to 0.
        animator.cancel();
        animator = ObjectAnimator.ofFloat(view, "rotation", 0);
        animator.setDuration(10);
        animator.setRepeatCount(1);
        animator.start();
    }

    //将该View的宽高和透明度缩小为零，动画结束后移除并重新布局
    private void removeChildView(View view) {
        // The wobble is stopped first so it does not fight the shrink on the same view.
        stopAnim(view);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator oaScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f);
        ObjectAnimator oaScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f);
        ObjectAnimator oaAlpha = ObjectAnimator.ofFloat(view, "alpha", 0f);
        set.playTogether(oaScaleX, oaScaleY, oaAlpha);
        set.setDuration(250);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After removal, initLayout puts the button back if the count has dropped below
                // the maximum.
                removeView(view);
                initLayout();
            }
        });
        set.start();
    }

    /**
     * Replaces the activity used for the selection dialog and for image loading.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
