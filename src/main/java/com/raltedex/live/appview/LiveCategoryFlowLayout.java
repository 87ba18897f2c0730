/*
 * Lays out category tags in wrapping rows, capped at maxLine rows. Each tag is colored by its
 * position in a seven-color cycle, and a trailing "更多" item is drawn plain. setData builds or
 * refreshes a TagAdapter over the caller's list, and the adapter's getView inflates each tag that
 * the inherited layout wraps in a TagView child. onMeasure first hides wrappers whose inner view
 * is gone, then measures the rest row by row. It removes any child that would open a row past
 * maxLine, so the child count can shrink during measurement.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.HomeTabTitleModel;
import com.sd.lib.utils.ListUtils;
import com.sd.lib.utils.extend.CornerDrawable;
import com.sd.lib.utils.res.DensityUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.List;

public class LiveCategoryFlowLayout extends TagFlowLayout
{
    public LiveCategoryFlowLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public LiveCategoryFlowLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LiveCategoryFlowLayout(Context context)
    {
        super(context);
    }

    /**
     * This is 0 until setMaxLine is called, which acts like 1: the first row is never checked
     * against the limit, so every child that wraps to a second row is removed.
     */
    private int maxLine;
    /**
     * currentLine is only a working counter for onMeasure and is reset to 1 at the start of each
     * measuring pass.
     */
    private int currentLine;

    /**
     * The caller's list is held by reference; setData relies on reference identity to decide
     * between rebuilding and notifying.
     */
    private List<HomeTabTitleModel> dataList;
    private CategoryAdapter adapter;

    public void setMaxLine(int maxLine)
    {
        this.maxLine = maxLine;
    }

    /**
     * The first call, or a call with a different list, builds the adapter around this list. Later
     * calls with the same list only notify that adapter.
     */
    public void setData(List<HomeTabTitleModel> data)
    {
        List<HomeTabTitleModel> oldList = dataList;
        dataList = data;

        // The check uses reference identity, so a new list with equal contents still rebuilds the
        // adapter. Edits made in place to the current list appear only after calling setData with
        // it again or calling notifyDataChanged.
        if (adapter == null || oldList != data)
        {
            adapter = new CategoryAdapter(dataList);
            setAdapter(adapter);
        } else
        {
            adapter.notifyDataChanged();
        }
    }

    public HomeTabTitleModel getItem(int position)
    {
        return ListUtils.get(dataList, position);
    }

    public void notifyDataChanged()
    {
        // Before the first setData there is no adapter, and the call does nothing.
        if (adapter != null)
        {
            adapter.notifyDataChanged();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // In the first pass, a TagView wrapper whose inner tag view is GONE is itself set GONE so
        // the sizing loop below skips it. The cast assumes every child is an adapter-made TagView.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            TagView child = (TagView) getChildAt(i);
            if (child.getVisibility() != GONE)
            {
                if (child.getTagView().getVisibility() == GONE)
                {
                    child.setVisibility(GONE);
                }
            }
        }

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;

        currentLine = 1;
        for (int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);
            // Gone children take no space. If the last child is gone, though, the open row still
            // has to be added to the totals here, because the end-of-loop step below is skipped.
            if (child.getVisibility() == GONE)
            {
                if (i == childCount - 1)
                {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;

            // Available width is the spec size minus horizontal padding. For example, with size
            // 720 and padding 20 on each side the width is 680; a row at 600 plus a 100-wide child
            // is 700 > 680, so that child wraps.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight())
            {
                currentLine++;
                // children beyond the line limit are dropped
                if (currentLine > maxLine)
                {
                    // Undoing the increment keeps currentLine at maxLine. Then removeViewAt with
                    // i-- and childCount-- makes the loop examine whichever child slid into index
                    // i, measured against the same last row, so a narrower later child can still
                    // fit. With maxLine 2, a child that would start row 3 is removed, and the next
                    // one is tried on row 2.
                    currentLine--;
                    removeViewAt(i);
                    i--;
                    childCount--;
                    // If the removed child was the last one, the open row is closed here, since
                    // continue skips the closing step at the loop's end.
                    if (i == childCount - 1)
                    {
                        width = Math.max(lineWidth, width);
                        height += lineHeight;
                    }
                    continue;
                }

                // Wrapping folds the finished row into the totals, and the new row starts with
                // this child's own size.
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else
            {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // After the last visible child, the open row's width and height are added, because no
            // later wrap will do it.
            if (i == childCount - 1)
            {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        // EXACTLY uses the spec size. Otherwise the content size plus padding is used as computed,
        // without clamping to the spec size.
        setMeasuredDimension(
                (modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height + getPaddingTop() + getPaddingBottom()
        );
    }

    private static class CategoryAdapter extends TagAdapter<HomeTabTitleModel>
    {
        private CategoryAdapter(List<HomeTabTitleModel> datas)
        {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, HomeTabTitleModel itemData)
        {
            // Inflating against parent with attachToRoot false gives the item the right layout
            // params without adding it; the tag keeps the model on the view.
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_category, parent, false);
            item.setTag(itemData);

            TextView tv_category = (TextView) item.findViewById(R.id.tv_category);

            final Resources res = parent.getContext().getResources();
            final int textColor;
            final int bgColor;

            // Colors cycle every seven positions; for example, position 9 gives type 2.
            int type = position % 7;
            // Only the last position, and only when it is the "more" item, gets type -1. That
            // falls to the default case: transparent background and black text.
            if (position == getCount() - 1 && isMoreItem(itemData))
            {
                type = -1;
            }

            switch (type)
            {
                case 0:
                    bgColor = res.getColor(R.color.live_category_bg_0);
                    textColor = res.getColor(R.color.live_category_text_0);
                    break;
                case 1:
                    bgColor = res.getColor(R.color.live_category_bg_1);
                    textColor = res.getColor(R.color.live_category_text_1);
                    break;
                case 2:
                    bgColor = res.getColor(R.color.live_category_bg_2);
                    textColor = res.getColor(R.color.live_category_text_2);
                    break;
                case 3:
                    bgColor = res.getColor(R.color.live_category_bg_3);
                    textColor = res.getColor(R.color.live_category_text_3);
                    break;
                case 4:
                    bgColor = res.getColor(R.color.live_category_bg_4);
                    textColor = res.getColor(R.color.live_category_text_4);
                    break;
                case 5:
                    bgColor = res.getColor(R.color.live_category_bg_5);
                    textColor = res.getColor(R.color.live_category_text_5);
                    break;
                case 6:
                    bgColor = res.getColor(R.color.live_category_bg_6);
                    textColor = res.getColor(R.color.live_category_text_6);
                    break;
                default:
                    bgColor = res.getColor(R.color.transparent);
                    textColor = res.getColor(R.color.black);
                    break;
            }

            tv_category.setText(itemData.getTitle());
            tv_category.setTextColor(textColor);
            // The background is a fill of bgColor with all corners rounded to 20dp.
            item.setBackgroundDrawable(new CornerDrawable().color(bgColor).cornerAll((float) DensityUtils.dp2px(20.0F)));

            return item;
        }

        private boolean isMoreItem(HomeTabTitleModel model)
        {
            // Both the id of -1 and the exact title must match. Calling equals on the constant
            // means a null title just yields false.
            return model.getClassified_id() == -1 && "更多".equals(model.getTitle());
        }
    }
}
