/*
 * Lays out up to maxSize image cells of equal size in rows and columns, and sizes a lone image
 * from its aspect ratio. setAdapter trims the adapter's items to maxSize, works out the row and
 * column counts, adds, removes or rebinds child views, stores the trimmed list and requests
 * layout. onMeasure and onLayout then read imageInfos, columnCount and rowCount, together with the
 * itemWidth and itemHeight that onMeasure computes. Child views are cached by position in
 * viewCache and reused when a later adapter is set. Attributes supply the spacing, single-image
 * size and ratio, maximum count, mode and column count.
 */
package com.lorvelia.imageviewer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvelia.imageviewer.R;
import com.lorvelia.imageviewer.bean.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格控件
 *
 */
public class NineGridView extends ViewGroup {

    /**
     * MODE_FIT changes the layout only for exactly four items, which are shown 2x2 in cells sized
     * from a third of the width; every other count lays out as in MODE_FILL.
     */
    public  static final int MODE_FILL = 0;
    public  static final int MODE_FIT  = 1;


    /**
     * Cell size in pixels, computed in onMeasure and used both for the children's exact measure
     * specs and for their positions in onLayout.
     */
    private int itemWidth;
    private int itemHeight;

    private int columnCount;
    /**
     * Column count read from the attributes. setAdapter restores columnCount from it each time,
     * because the four-item MODE_FIT case overwrites columnCount with 2.
     */
    private int styledColumnCount;
    private int rowCount;

    /**
     * These defaults are in dp and are converted to pixels in the constructor, whereas attribute
     * values are already dimensions in pixels.
     */
    private int singleImageSize = 250;
    private float singleImageRatio = 1.0f;//单张图片的宽高比f(1.0:正方形)

    private int maxSize = 9;
    private int gridSpacing = 3;
    private int     mode        = MODE_FILL;

    private   ImageGridAdapter adapter;
    /**
     * Indexed by position and only ever appended to, so a view created for position i is reused
     * for position i by later adapters.
     */
    private List<View>       viewCache;
    private List<ImageInfo>  imageInfos;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Defaults are converted to pixels before they serve as fallbacks for the attributes; for
        // example, 3dp becomes 9px at density 3.
        gridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gridSpacing, metrics);
        singleImageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, singleImageSize, metrics);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NineGridView);
        // getDimension returns float pixels, which the int cast truncates.
        gridSpacing = (int) ta.getDimension(R.styleable.NineGridView_imger_gridSpacing, gridSpacing);
        singleImageSize = ta.getDimensionPixelSize(R.styleable.NineGridView_imger_singleImageSize, singleImageSize);
        singleImageRatio = ta.getFloat(R.styleable.NineGridView_imger_singleImageRatio, singleImageRatio);
        maxSize = ta.getInt(R.styleable.NineGridView_imger_maxSize, maxSize);
        mode = ta.getInt(R.styleable.NineGridView_imger_mode, mode);
        // Three columns apply when the attribute is absent.
        columnCount = ta.getInt(R.styleable.NineGridView_imger_column, 3);
        styledColumnCount = columnCount;
        ta.recycle();

        viewCache = new ArrayList<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // desiredWidth starts as the content width inside the horizontal padding, and
        // tempGridSpacing is the total of the columnCount-1 gaps between cells.
        int desiredWidth = width - getPaddingLeft() - getPaddingRight();
        int desiredHeight = 0;
        int tempGridSpacing = (columnCount - 1) * gridSpacing;
        // With no items the width stays the spec size and the height 0, and children are still
        // measured with whatever cell size was computed last.
        if (imageInfos != null && imageInfos.size() > 0) {
            // 单独处理一张图片的情况
            if (imageInfos.size() == 1) {
                int h;
                int w;
                desiredWidth = desiredWidth - tempGridSpacing;
                int desiredW = desiredWidth / columnCount;
                desiredHeight = desiredWidth / columnCount;
                // An item ratio that is not positive falls back to singleImageRatio.
                float ratio = imageInfos.get(0).getImageRatio() > 0 ? imageInfos.get(0).getImageRatio() : singleImageRatio;
                w = singleImageSize;
                // The base width is singleImageSize capped at two cells. Example: content 900px, 3
                // columns, 9px gaps gives desiredW = (900-18)/3 = 294, so a 750px size is capped
                // to 588.
                if (singleImageSize > desiredW * 2)
                    w = desiredW * 2;
                itemWidth = w;
                h = (int) (w / ratio);
                itemHeight = h;
                // Too tall: the height is fixed at two cells and the width is scaled to keep the
                // ratio, clamped to one to two cells. Ratio 0.5: h = 1176, so the width is
                // 588*588/1176 = 294 and the height 588.
                if (h > desiredW * 2) {
                    itemWidth = (int) (w * (desiredW * 2 / (float) h));
                    if (itemWidth < desiredW)
                        itemWidth = desiredW;

                    if (itemWidth > desiredW * 2)
                        itemWidth = desiredW * 2;

                    itemHeight = desiredW * 2;
                } else if (h < desiredW) {
                    itemWidth = (int) (w * (desiredW * 1.0f / h));
                    if (itemWidth < desiredW)
                        itemWidth = desiredW;
                    if (itemWidth > desiredW * 2)
                        itemWidth = desiredW * 2;
                    itemHeight = desiredHeight;
                }

            } else if (imageInfos.size() == 4 && mode == MODE_FIT && columnCount == 2) {
                itemWidth = itemHeight = ((desiredWidth - tempGridSpacing) / 3);
            } else {
                //当子控件不为单张图片时，使用列宽度作为行高
                itemWidth = itemHeight = (desiredWidth - tempGridSpacing) / columnCount;
            }

            // 设置自身宽高
            width = columnCount * itemWidth + tempGridSpacing + getPaddingLeft() + getPaddingRight();
            // Height stacks rowCount rows with rowCount-1 gaps plus the vertical padding. rowCount
            // comes from setAdapter, so 5 items in 3 columns give 2 rows and one gap.
            height = rowCount * itemHeight + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        }

        // 设置子控件宽高
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // Every child gets exactly the same cell size, including a lone image whose cell may
            // be up to two columns wide.
            int widthSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
            childView.measure(widthSpec, heightSpec);
        }

        // 设置自身宽高
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Nothing is positioned until a non-empty setAdapter call has stored imageInfos.
        if (imageInfos == null) {
            return;
        }
        // Uses the stored trimmed list, which matches the child count setAdapter maintains.
        int childrenCount = imageInfos.size();
        for (int i = 0; i < childrenCount; i++) {
            View childrenView = getChildAt(i);
            // Cells fill row by row. Example: i = 4 with 3 columns gives row 1 and column 1, so
            // left = itemWidth + gridSpacing + paddingLeft.
            int row = i / columnCount;
            int column = i % columnCount;
            int leftMargin = column * (itemWidth + gridSpacing) + getPaddingLeft();
            int topMargin = row * (itemHeight + gridSpacing) + getPaddingTop();
            childrenView.layout(leftMargin, topMargin, leftMargin + itemWidth, topMargin + itemHeight);
        }
    }

    /**
     * A null or empty list hides the view and leaves current children and imageInfos untouched.
     * Children already present are kept and bound to the new items; positions beyond the old
     * count are obtained and bound.
     */
    public void setAdapter(@NonNull ImageGridAdapter adapter) {
        this.adapter = adapter;
        List<ImageInfo> infos = this.adapter.getItems();
        int size;
        if (infos == null || infos.isEmpty()) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
            size = infos.size();
            // A maxSize of zero or less means no cap. The subList is a view backed by the
            // adapter's own list.
            if (maxSize > 0 && size > maxSize) {
                infos = infos.subList(0, maxSize);
                size = infos.size();
            }
        }

        columnCount = styledColumnCount;
        // Rounds up, so 7 items in 3 columns give 2 + 1 = 3 rows.
        rowCount = size / columnCount
                + (size % columnCount == 0 ? 0 : 1);
        // columnCount stays 2 until the next setAdapter call.
        if (mode == MODE_FIT && columnCount == 3 && size == 4) {
            rowCount = 2;
            columnCount = 2;
        }

        // On the first call a child is added for each position. If obtainChildView yields null,
        // the method returns before imageInfos is stored, so onLayout keeps doing nothing.
        if (imageInfos == null) {
            for (int i = 0; i < size; i++) {
                View view = obtainChildView(i);
                if (view == null)
                    return;
                addView(view, generateDefaultLayoutParams());
            }
        } else {
            // On later calls surplus trailing children are removed, or missing ones appended.
            // Appended views are already bound by obtainChildView.
            int oldViewCount = imageInfos.size();
            int newViewCount = size;
            if (oldViewCount > newViewCount) {
                removeViews(newViewCount, oldViewCount - newViewCount);
            } else if (oldViewCount < newViewCount) {
                for (int i = oldViewCount; i < newViewCount; i++) {
                    View view = obtainChildView(i);
                    if (view == null)
                        return;
                    addView(view, generateDefaultLayoutParams());
                }
            }
            // Positions present both before and after are rebound in place, through the cached
            // views and the new adapter.
            for (int i = 0; i < Math.min(oldViewCount, newViewCount); i++) {
                obtainChildView(i);
            }
        }

        // Storing the trimmed list keeps onLayout in step with the children that were added.
        this.imageInfos = infos;
        requestLayout();
    }

    @Nullable
    private View obtainChildView(int i) {
        View childView;
        // A cached view is reused by position, and only its click handlers are replaced.
        if (i < viewCache.size()) {
            childView = viewCache.get(i);
            // A cached view may come from an earlier adapter; its clicks go to the current one.
            childView.setOnClickListener(v -> adapter.onItemClick(v, i, v));
            childView.setOnLongClickListener(v -> adapter.onItemLongClick(v, i, v));
        } else {
            // On a cache miss the adapter creates the view and attaches its own click handlers,
            // and the view is appended to the cache.
            int type = adapter.getItemViewType(i);
            childView = adapter.createView(this, type, i);
            viewCache.add(childView);
        }
        if (adapter != null) {
            // Binds with the adapter's full list by index; i always stays below the trimmed size,
            // which is never larger than the full list.
            adapter.bindView(childView, i, adapter.getItem(i));
        }
        return childView;
    }

    public void setGridSpacing(int gridSpacing) {
        this.gridSpacing = gridSpacing;
    }

    public void setSingleImageSize(int singleImageSize) {
        this.singleImageSize = singleImageSize;
    }

    public void setSingleImageRatio(float singleImageRatio) {
        this.singleImageRatio = singleImageRatio;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    /**
     * Subclasses give a layout id per view type and bind each item to its view. NineGridView calls
     * getItems, getItemViewType, createView, bindView and getItem.
     */
    public abstract static class ImageGridAdapter<T extends ImageInfo> {

        private final Context                   context;
        private final List<T>                   items;
        private       LayoutInflater            inflater;
        private       OnItemClickListener       clickListener;
        private       OnItemLongClickListener   longClickListener;


        protected ImageGridAdapter(Context context, List<T> data) {
            this.context = context;
            this.items = data;
            this.inflater = LayoutInflater.from(context);
        }

        public abstract int getLayoutId(int viewType);

        public abstract void bindView(View view, int position, T item);


        public int getItemViewType(int position) {
            return 0;
        }

        public View createView(ViewGroup parent, int itemType, int position) {
            // With a null root, the layout's own root layout params are not applied; NineGridView
            // attaches default params when it adds the view.
            View view = inflater.inflate(getLayoutId(itemType), null);
            // The handlers capture the position at creation time.
            view.setOnClickListener(v -> onItemClick(view, position, v));
            view.setOnLongClickListener(v -> onItemLongClick(view, position, v));
            return view;
        }

        private void onItemClick(View parent, int position, View v) {
            if (clickListener != null)
                clickListener.onItemClick(parent, position);
        }

        /**
         * The listener's boolean result is ignored and false is always returned, so the long press
         * counts as not consumed and Android may still deliver a click when the touch lifts.
         */
        private boolean onItemLongClick(View parent, int position, View v) {
            if (longClickListener != null)
                longClickListener.onItemLongClick(parent, position);
            return false;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.clickListener = listener;
        }


        public void setOnItemLongClickListener(OnItemLongClickListener listener) {
            this.longClickListener = listener;
        }

        /**
         * An out-of-range position throws, as List.get does.
         */
        public T getItem(int position) {
            return items.get(position);
        }

        public List<T> getItems() {
            return items;
        }

        public int getCount() {
            return items.size();
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View parent, int position);
    }


    public interface OnItemLongClickListener {
        boolean onItemLongClick(View parent, int position);
    }

}
