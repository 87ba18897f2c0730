/*
 * Shows a centred menu of three SMVShareItemView entries, inflated from smv_dialog_operation. Each
 * entry is tagged with a ShareType, and a click on an entry reaches the OnOperationClickListener
 * as that type. setVideoInfo decides which entries are shown by comparing the video's owner with
 * UserCache.getUserId and by reading is_show_weibo_report.
 */
package com.raltedex.module_small_video.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_small_video.appview.SMVShareItemView;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.utils.FViewUtil;

/**
 * Menu of download, unlike and report items over a background view. Every click, on an item or on
 * the background, ends with dismiss().
 */
public class OperationDialog extends com.sd.lib.dialogview.impl.BaseDialogView
{
    private View background;
    private SMVShareItemView downloadItem;
    private SMVShareItemView unlikeItem;
    private SMVShareItemView reportItem;

    private SMVideoInfoModel videoInfo;

    public OperationDialog(Context context)
    {
        super(context);
        setContentView(R.layout.smv_dialog_operation);
        initViews();
    }

    private void initViews()
    {
        background = findViewById(R.id.smv_view_bg);

        downloadItem = (SMVShareItemView) findViewById(R.id.smv_item_download);
        downloadItem.setImage(R.drawable.smv_ic_download);
        downloadItem.setText(R.string.smv_operation_item_download);
        downloadItem.setTextColor(Color.WHITE);
        // The ShareType set on each item is the value onClick later passes to the listener, so
        // these three settings decide what the listener receives.
        downloadItem.setShareType(SMVShareItemView.ShareType.OPERATION_DOWLOAD);

        unlikeItem = (SMVShareItemView) findViewById(R.id.smv_item_unlike);
        unlikeItem.setImage(R.drawable.smv_ic_unlike);
        unlikeItem.setText(R.string.smv_operation_item_unlike);
        unlikeItem.setTextColor(Color.WHITE);
        unlikeItem.setShareType(SMVShareItemView.ShareType.OPERATION_UNLIKE);

        reportItem = (SMVShareItemView) findViewById(R.id.smv_item_report);
        reportItem.setImage(R.drawable.smv_report_video);
        reportItem.setText(R.string.smv_operation_item_report);
        reportItem.setTextColor(Color.WHITE);
        reportItem.setShareType(SMVShareItemView.ShareType.REPORT_VIDEO);

        bindClickListeners();
    }

    private void bindClickListeners()
    {
        background.setOnClickListener(this);
        downloadItem.setOnClickListener(this);
        unlikeItem.setOnClickListener(this);
        reportItem.setOnClickListener(this);
    }

    public void setVideoInfo(SMVideoInfoModel videoInfo)
    {
        this.videoInfo = videoInfo;
        updateItemVisibility();
    }

    private void updateItemVisibility()
    {
        // With a null videoInfo, the visibility of the items is left as it already was.
        if (this.videoInfo == null)
        {
            return;
        }

        // getInfo() and getUser_id() must not be null. The owner id is compared with equals, so a
        // null cached user id counts as another user's video.
        final boolean isSelfVideo = this.videoInfo.getInfo().getUser_id().equals(UserCache.getUserId());
        // Only a value of exactly 1 allows the report item. Any other value hides it.
        final boolean isReportVisible = this.videoInfo.getIs_show_weibo_report() == 1;

        // Example: for another user's video with is_show_weibo_report 1, setVisibleOrGone gets true for both
        // items; for your own video it gets false for both. downloadItem is not touched here.
        FViewUtil.setVisibleOrGone(unlikeItem, !isSelfVideo);
        FViewUtil.setVisibleOrGone(reportItem, isReportVisible && !isSelfVideo);
    }

    private OnOperationClickListener callback;

    public void setCallback(OnOperationClickListener callback)
    {
        this.callback = callback;
    }

    private OnOperationClickListener getCallback()
    {
        // A no-op listener is created lazily, so onClick never checks for null. Calling
        // setCallback(null) just leads to a new no-op listener on the next click.
        if (this.callback == null)
        {
            this.callback = new OnOperationClickListener()
            {
                @Override
                public void onOperationClick(SMVShareItemView.ShareType clickType)
                {

                }
            };
        }
        return this.callback;
    }

    @Override
    public void onClick(View view)
    {
        // Only item views carry a ShareType, so a background click reaches dismiss() without notifying
        // the callback.
        if (view instanceof SMVShareItemView)
        {
            final SMVShareItemView.ShareType clickType = ((SMVShareItemView) view).getShareType();
            getCallback().onOperationClick(clickType);
        }
        dismiss();
    }

    @Override
    protected void onCreateDialoger(FDialoger builder)
    {
        super.onCreateDialoger(builder);
        // The dialog can be cancelled by back or by an outside touch, is centred and has no
        // padding.
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setGravity(Gravity.CENTER);
        builder.setPadding(0, 0, 0, 0);
    }

    public interface OnOperationClickListener
    {
        void onOperationClick(SMVShareItemView.ShareType clickType);
    }
}
