/*
 * Shows a grid of picture thumbnails followed by a tile that starts picking more, and lets the
 * user open or delete each picture. Pictures are ImageViews whose tag holds the source string;
 * they are inserted before the add tile, which addAddButton appends as the last child and refresh
 * detaches once maxSize pictures exist. onMeasure derives one square cell size from the width,
 * onLayout places children row by row with rowMargin gaps, and refresh then sets this view's own
 * height from the row count. Clicks and long clicks on pictures report to OnActionListener; a
 * deletion goes through a confirm dialog and a shrink animation before the child is removed and
 * refresh runs again.
 */
package com.lorvelia.view.media.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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

import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.view.R;
import com.lorvelia.view.media.PictureSelector;

import java.util.ArrayList;
import java.util.List;

public class AddPictureView extends ViewGroup implements View.OnClickListener, View.OnLongClickListener {

    private int itemSize;   //每个图片选项的宽度（高度）
    private int column, rowCount;       //列数和行数
    private int maxSize;        //最大供选择的数量
    /**
     * Built on the first addAddButton call and reused afterwards, so detaching and re-adding keeps
     * the same view and its click handler.
     */
    private FrameLayout addButtonLayout;
    private OnActionListener onActionListener;
    private Handler handler;
    /**
     * True while addButtonLayout is a child; refresh and getPictureList use it to leave the tile
     * out of picture counts.
     */
    private boolean addButtonAdded;
    private OnSelectPicListener onSelectPicListener;
    private boolean editable = true;
    private Activity activity;
    private int placeholderSize;

    //行与行之间的间隔
    private int rowMargin;
    /**
     * Shared by startShake and stopShake; stopShake calls cancel on it directly, so startShake
     * must have run first.
     */
    private ObjectAnimator rotateAnimator;
    /**
     * One LayoutParams object shared by the add tile and every picture; it is built before any
     * measure pass, so it holds itemSize's initial 0, and the real cell bounds come from onLayout.
     */
    private android.view.ViewGroup.LayoutParams itemLayoutParams;
    /**
     * Free slots computed on the last add-tile click; getCurMaxSize returns it.
     */
    private int remainingCount;
    private PermissionListener permissionListener;

    @DrawableRes
    private int addIconRes;
    /**
     * When false, onLongClick does nothing and returns false, so pictures can't be deleted by long
     * press.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

  //自定义选择的回调
    public void setOnSelectPicListener(OnSelectPicListener onSelectPicListener) {
        this.onSelectPicListener = onSelectPicListener;
    }

    //设置权限申请的回调
    public void setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    /**
     * The context is cast to Activity for the gallery and image loading, so any other context
     * throws ClassCastException. Reads column (default 3) and row_margin (default 12dp) from the
     * TAddPictureView attributes and adds the add tile at once, so a new view starts with exactly
     * one child.
     */
    public AddPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
        maxSize = 12;
        handler = new Handler();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TAddPictureView, defStyleAttr, 0);
        column = typedArray.getInt(R.styleable.TAddPictureView_column, 3);   /*默认三列*/
        rowMargin = (int) typedArray.getDimension(R.styleable.TAddPictureView_row_margin, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        placeholderSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47, getResources().getDisplayMetrics());
        typedArray.recycle();

        itemLayoutParams = new LayoutParams(itemSize, itemSize);
        addAddButton();
    }

    public AddPictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Does nothing while the tile is attached, so refresh can call it every time. The icon falls
     * back to base_button_add_pic when none was set and is sized to (80 + 20)dp, e.g. 3 * 100 +
     * 0.5 = 300 px at density 3.
     */
    private void addAddButton() {
        if (addIconRes == 0) {
            addIconRes = R.drawable.base_button_add_pic;
        }
        if (!addButtonAdded) {
            addButtonAdded = true;
            if (addButtonLayout == null) {
                ImageView imageView = new ImageView(getContext());
                imageView.setBackgroundResource(addIconRes);
                addButtonLayout = new FrameLayout(getContext());
                addButtonLayout.setLayoutParams(itemLayoutParams);
                addButtonLayout.setBackgroundColor(Color.WHITE);
                addButtonLayout.addView(imageView);

                //添加按钮图标居中
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.height = layoutParams.width = (int) (getResources().getDisplayMetrics().density * (80 + 20) + 0.5f);

                addButtonLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tile itself counts as one child: with maxSize 12 and 4 pictures (5
                        // children) it asks for 12 - 4 = 8 more.
                        remainingCount = maxSize - (getChildCount() - 1);
                        startPick(remainingCount);
                    }
                });
            }
            addView(addButtonLayout);
        }
    }

    /**
     * onPickStart fires first on both paths. On API 23 and above the gallery is not opened here;
     * the host requests permission through permissionListener and then calls openPicker, e.g. with
     * getCurMaxSize(). Below API 23 the gallery opens at once.
     */
    private void startPick(int remainingCount) {
        if (null != onSelectPicListener) {
            onSelectPicListener.onPickStart();
        }
        if (Build.VERSION.SDK_INT >= 23) {
            //运行时权限交给外部申请
            if (null != permissionListener) {
                permissionListener.requestPermission();
            } else {
                Log.e("lpc", "Android 运行时权限必须动态申请");
            }
        } else {
            openPicker(remainingCount);
        }
    }

    /**
     * Returns the slot count from the last add-tile click, or 0 before any click.
     */
    public int getCurMaxSize() {
        return remainingCount;
    }

    /**
     * Opens the gallery through PictureSelector with activity as host, allowing up to
     * remainingCount picks.
     */
    public void openPicker(int remainingCount) {
        PictureSelector.getInstance().openGallery(activity, remainingCount, false);
    }

    /**
     * Only detaches; addButtonLayout is kept for the next addAddButton.
     */
    private void removeAddButton() {
        if (addButtonLayout != null && addButtonAdded) {
            addButtonAdded = false;
            removeView(addButtonLayout);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //注意顺序 1.获取宽度
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // super.onMeasure records this view's measured size from the specs. The cell width below
        // leaves column + 1 gaps, one at each outer edge and one between each pair of cells: width
        // 1080, rowMargin 36 and 3 columns give (1080 - 144) / 3 = 312.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //每个view的宽度
        itemSize = (width - rowMargin * (column + 1)) / column;


        // Children are measured with the parent's specs, but onLayout forces each into an itemSize
        // square anyway.
        for (int i = 0; i < getChildCount(); i++) {
            //测量 view
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Ceiling of childCount / column, counting the add tile: 7 children in 3 columns give 2 +
        // 1 = 3 rows. refresh reads rowCount later to set the height.
        int childCount = getChildCount();
        rowCount = (childCount % column == 0 ? 0 : 1) + childCount / column;


        int index = 0;
        //遍历 行、列
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < column; j++) {
                // Each cell sits after j + 1 margins and j cells: with rowMargin 36 and itemSize
                // 312, column 1 starts at 72 + 312 = 384. Rows follow the same rule downward.
                int left = rowMargin * (j + 1) + j * itemSize;
                int top = rowMargin * (i + 1) + i * itemSize;
                int right = left + itemSize;
                int bottom = top + itemSize;


                // The last row may be partly empty, so slots past the last child are skipped.
                if (index < getChildCount()) {
                    getChildAt(index).layout(left, top, right, bottom);
                }
                index++;
            }
        }
    }

    /**
     * 刷新图片
     */
    public void refresh() {

        // The add button is left out of the count, so the button goes away once maxSize pictures
        // are present, and stays away on a later refresh.
        if ((addButtonAdded ? getChildCount() - 1 : getChildCount()) >= maxSize) {
            removeAddButton();
        } else {
            addAddButton();
        }
        final AddPictureView self = this;
        //设置 高度
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself, so it runs once per refresh, after a layout pass
                // has set rowCount and itemSize: 3 rows of 312 with margin 36 give 936 + 144 =
                // 1080. Returning false drops this frame so the next draw uses the new full-width
                // height.
                getViewTreeObserver().removeOnPreDrawListener(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowCount * itemSize + (rowCount + 1) * rowMargin);
                self.setLayoutParams(lp);
                return false;
            }
        });

        // Each picture's id becomes its current child index and it gets this view's click
        // handlers; the add tile keeps its own listener. Ids are reassigned on every refresh, so
        // they follow removals.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != addButtonLayout) {
                child.setId(i);
                child.setOnLongClickListener(this);
                child.setOnClickListener(this);
            }
        }
    }

    /**
     * 获取选中的图片
     *
     * @return
     */
    public List<String> getPictureList() {
        List<String> pictureList = new ArrayList<>();
        // The add tile is the last child while attached, so dropping one from the count leaves
        // only pictures, whose tags are the strings given to addPictureAt.
        int childCount = getChildCount();
        if (addButtonAdded) {
            childCount--;
        }
        for (int i = 0; i < childCount; i++) {
            pictureList.add((String) getChildAt(i).getTag());
        }
        return pictureList;
    }

    /**
     * 添加图片
     *
     * @param data
     */
    public void addPictures(List<String> data) {
        // Inserts start at the add tile's index and push the tile along: with 2 pictures plus the
        // tile, new items go to indexes 2, 3, and so on. One refresh runs after the whole batch.
        int childCount = getChildCount() - 1;
        for (int i = 0; i < data.size(); i++) {
            addPictureAt(data.get(i), childCount + i);
        }
        refresh();
    }

    public void addPicture(String picture) {
        // Inserts just before the last child, which is the add tile while it is attached.
        addPictureAt(picture, this.getChildCount() - 1);
        refresh();
    }

    //展示图片
    private void addPictureAt(String data, int index) {
        // The source string is loaded into a centre-cropped view through ImageLoader and kept as
        // the tag that getPictureList and onClick read back.
        ImageView imageView = new ImageView(getContext());

        imageView.setLayoutParams(itemLayoutParams);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageLoader.with(activity).load(data).into(imageView);

        //tag 记录图片地址
        imageView.setTag(data);
        addView(imageView, index);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    @Override
    public boolean onLongClick(final View v) {
        // Returning true consumes the long press.
        if (editable) {
            // The picture wobbles while the dialog is open; the dialog cannot be cancelled by back
            // or outside touches, so one of its two buttons ends the shake.
            startShake(v);

            //弹出dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage("确定要删除这张图片吗？");

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    stopShake(v);
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The index is reported while the view is still a child, since removal is
                    // posted and then animated.
                    for (int i = 0; i < getChildCount(); i++) {
                        if (v == getChildAt(i)) {
                            if (onActionListener != null) {
                                onActionListener.onPictureRemoved(i);
                            }
                        }
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            removeWithAnimation(v);
                        }
                    });
                }
            });
            builder.setCancelable(false);
            builder.show();
            return true;
        }
        return false;
    }


    /**
     * Posts the removal and refresh, then calls onPictureRemoved at once, so the listener runs
     * before the child is actually gone. An index outside 0..childCount-1 is ignored.
     */
    public void removePicture(final int index) {
        if (index < getChildCount() && index >= 0) {
            //移除当前的View
            handler.post(new Runnable() {
                @Override
                public void run() {
                    removeView(getChildAt(index));
                    refresh();
                }
            });

            if (null != onActionListener) {
                onActionListener.onPictureRemoved(index);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The tag is the picture's source string; the add tile never reaches this handler because
        // refresh skips it.
        String url = (String) v.getTag();

        if (null != onActionListener) {
            onActionListener.onPictureClicked(url);
        }

    }

    /**
     * Takes effect on the next refresh and the next add-tile click; pictures already past the new
     * limit are kept.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Rocks the view between +1 and -1 degrees, one cycle per 250 ms, repeating until stopShake.
     * ofFloat is static, so calling it through rotateAnimator works even while that field is null.
     */
    private void startShake(View view) {
        //ofFloat => 翻转角度
        rotateAnimator = rotateAnimator.ofFloat(view, "rotation", 0f, 1f, 0f, -1f);
        // 不断的重复
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // 时间间隔
        rotateAnimator.setDuration(250);
        rotateAnimator.start();
    }

    /**
     * Cancels the loop and returns rotation to 0 within 10 ms.
     */
    private void stopShake(View view) {
        rotateAnimator.cancel();
        rotateAnimator = rotateAnimator.ofFloat(view, "rotation", 0f);
        rotateAnimator.setDuration(10);
        rotateAnimator.setRepeatCount(1);
        rotateAnimator.start();
    }

    //删除时播放消失动画，结束后移除
    private void removeWithAnimation(final View view) {
        //恢复旋转的状态
        stopShake(view);

        //消失
        AnimatorSet set = new AnimatorSet();
        // Both scale axes and alpha go to 0 together over 250 ms; only when that finishes is the
        // view removed and refresh run, which re-adds the tile if needed and refits the height.
        ObjectAnimator oa_alpha = ObjectAnimator.ofFloat(view, "scaleX", 0f);
        ObjectAnimator oa_scaleX = ObjectAnimator.ofFloat(view, "scaleY", 0f);
        ObjectAnimator oa_translationX = ObjectAnimator.ofFloat(view, "alpha", 0f);
        set.playTogether(oa_alpha, oa_scaleX, oa_translationX);
        set.setDuration(250);

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(view);
                refresh();
            }
        });

        set.start();
    }

    //运行时权限
    public interface PermissionListener {
        /**
         * Invoked by startPick on API 23 and above instead of opening the gallery.
         */
        boolean requestPermission();
    }

    /**
     * onPictureRemoved gets the child index before removal; onPictureClicked gets the picture's
     * tag string.
     */
    public interface OnActionListener {
        void onPictureRemoved(int position);

        void onPictureClicked(String url);
    }

    /**
     * Replaces the Activity used to open the gallery and load images.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * onPickStart fires on each add-tile click before any permission request or gallery launch.
     */
    public interface OnSelectPicListener {
        void onPickStart();
    }

}
