// Stand-in for the IndexBar library (com.mcxtzhang, JitPack only): a RecyclerView
// decoration that puts a title bar with the tag above the first item of each tag.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<? extends com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean> datas;
    private int titleHeight;
    private int titleBgColor = Color.LTGRAY;
    private int titleTextColor = Color.DKGRAY;
    private int headerViewCount;

    public SuspensionDecoration(Context context, List<? extends com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean> datas) {
        this.datas = datas;
        titleHeight = (int) (30 * context.getResources().getDisplayMetrics().density);
    }

    /** The data, in the list's order. */
    public SuspensionDecoration setmDatas(List<? extends com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean> datas) {
        this.datas = datas;
        return this;
    }

    /** The height of a title bar. */
    public SuspensionDecoration setmTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int titleTextSize) {
        paint.setTextSize(titleTextSize);
        return this;
    }

    /** The number of rows above the data (headers) that have no title. */
    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    private String titleAt(int adapterPosition) {
        int p = adapterPosition - headerViewCount;
        if (datas == null || p < 0 || p >= datas.size()) return null;
        String tag = datas.get(p).getSuspensionTag();
        if (tag == null) return null;
        return p == 0 || !tag.equals(datas.get(p - 1).getSuspensionTag()) ? tag : null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, titleAt(parent.getChildAdapterPosition(view)) != null ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = titleAt(parent.getChildAdapterPosition(child));
            if (title == null) continue;
            int bottom = child.getTop();
            paint.setColor(titleBgColor);
            c.drawRect(parent.getPaddingLeft(), bottom - titleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, paint);
            paint.setColor(titleTextColor);
            c.drawText(title, parent.getPaddingLeft() + titleHeight / 2f, bottom - titleHeight / 2f - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
