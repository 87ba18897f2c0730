/*
 * Footer view for a RecyclerView list that shows load-more progress and offers a retry tap after a
 * failure. The status starts at Init. setLoadingStatus ignores null and repeated values and
 * updates the label. On failure it installs a click listener on the wrapper, which calls the
 * registered retry listener only while the status is still failed.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;

/**
 * 自定义上拉触底loading
 */
public class TBaseLoadMoreBottomView extends FrameLayout {

    /**
     * loading状态
     */
    public enum LoadingStatus {
        Init,           //初始状态
        LoadingMore,    //加载状态
        LoadMoreSuccess,//加载成功
        LoadMoreFailed, //加载失败
        NoMoreData, //无更多数据
    }

    TextView contentText;
    View wrapperView;

    LoadingStatus status;

    public TBaseLoadMoreBottomView(@NonNull Context context) {
        this(context, null);
    }

    public TBaseLoadMoreBottomView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.view_base_load_more, this, true);
        status = LoadingStatus.Init;
        // RecyclerView.LayoutParams with full width and wrapped height let the view be used
        // directly as a list item.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        findViews();
    }

    private void findViews() {
        contentText = findViewById(R.id.view_base_load_more_content_tv);
        wrapperView = findViewById(R.id.view_base_load_more_wrapper);
    }

    public void setLoadingStatus(LoadingStatus status) {
        // Skipping an unchanged status avoids resetting the text and reinstalling the click
        // listener on repeated calls.
        if (status == null || status == this.status) {
            return;
        }
        this.status = status;
        if (status == LoadingStatus.LoadingMore) {
            contentText.setText("");
        } else if (status == LoadingStatus.Init) {
            contentText.setText("");
        } else if (status == LoadingStatus.LoadMoreSuccess) {
            contentText.setText("");
        } else if (status == LoadingStatus.NoMoreData) {
            contentText.setText("");
        } else if (status == LoadingStatus.LoadMoreFailed) {
            contentText.setText("");
            // The listener stays attached after the status moves on; the status check inside is
            // what limits retries to the failed state.
            wrapperView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TBaseLoadMoreBottomView.this.status == LoadingStatus.LoadMoreFailed && retryListener != null) {
                        retryListener.onRetry(TBaseLoadMoreBottomView.this.status);
                    }
                }
            });
        }
    }

    OnRetryListener retryListener;

    /**
     * Stores the listener that the failure-state click calls with the current status.
     */
    public void setOnItemClickedListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    public interface OnRetryListener {
        void onRetry(LoadingStatus status);
    }
}
