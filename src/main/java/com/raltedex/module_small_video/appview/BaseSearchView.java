package com.raltedex.module_small_video.appview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页：每次搜索请求第一页，新的搜索取消上一次的请求，空关键字清空结果
 */
abstract class BaseSearchView<T> extends FrameLayout
{
    protected final RecyclerView recyclerView;
    private String keyword;

    BaseSearchView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected final Activity getActivity()
    {
        return (Activity) getContext();
    }

    public final String getKeyword()
    {
        return keyword;
    }

    public void search(String keyword)
    {
        this.keyword = keyword;
        if (TextUtils.isEmpty(keyword))
        {
            showResult(new ArrayList<T>());
            return;
        }
        request(keyword);
    }

    /**
     * 请求第一页的搜索结果，结果交给showResult
     */
    protected abstract void request(String keyword);

    protected abstract void showResult(List<T> list);
}
