/*
 * Shows a centered popup of per-video actions, each a share item view tagged with a share type,
 * and passes the tapped item's type to a caller-supplied callback. The constructor inflates the
 * layout, sets up the download, unlike and report items and wires their clicks. setVideoInfo then
 * hides items depending on whether the video belongs to the current user and on a report flag. Any
 * click, whether on an item or on the background view, closes the dialog.
 */
package com.raltedex.module_small_video.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_small_video.appview.SMVShareItemView;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.dialogview.impl.BaseDialogView;
import com.sd.lib.utils.FViewUtil;

public class SMVOperationDialog extends BaseDialogView
{
    private View mViewBg;
    private SMVShareItemView mSmvItemDownload;
    private SMVShareItemView mSmvItemReport;
    private SMVShareItemView mSmvItemUnlike;
    private SMVideoInfoModel mVideoInfo;
    private OperationCallback mCallback;

    /**
     * Receives the share type of the tapped item, and is called before the dialog is dismissed.
     */
    public interface OperationCallback
    {
        void onOperationClick(SMVShareItemView.ShareType shareType);
    }

    public SMVOperationDialog(Context context)
    {
        super(context);
        setContentView(R.layout.smv_dialog_operation);
        initView();
    }

    private void initView()
    {
        mViewBg = findViewById(R.id.smv_view_bg);
        mSmvItemDownload = (SMVShareItemView) findViewById(R.id.smv_item_download);
        mSmvItemDownload.setImage(R.drawable.smv_ic_download);
        mSmvItemDownload.setText(R.string.smv_operation_item_download);
        mSmvItemDownload.setTextColor(Color.WHITE);
        mSmvItemDownload.setShareType(SMVShareItemView.ShareType.OPERATION_DOWLOAD);

        mSmvItemUnlike = (SMVShareItemView) findViewById(R.id.smv_item_unlike);
        mSmvItemUnlike.setImage(R.drawable.smv_ic_unlike);
        mSmvItemUnlike.setText(R.string.smv_operation_item_unlike);
        mSmvItemUnlike.setTextColor(Color.WHITE);
        mSmvItemUnlike.setShareType(SMVShareItemView.ShareType.OPERATION_UNLIKE);

        mSmvItemReport = (SMVShareItemView) findViewById(R.id.smv_item_report);
        mSmvItemReport.setImage(R.drawable.smv_report_video);
        mSmvItemReport.setText(R.string.smv_operation_item_report);
        mSmvItemReport.setTextColor(Color.WHITE);
        mSmvItemReport.setShareType(SMVShareItemView.ShareType.REPORT_VIDEO);

        initListener();
    }

    private void initListener()
    {
        // The background view also goes through onClick, where it is not a share item, so it only
        // dismisses the dialog.
        mViewBg.setOnClickListener(this);

        mSmvItemDownload.setOnClickListener(this);
        mSmvItemUnlike.setOnClickListener(this);
        mSmvItemReport.setOnClickListener(this);
    }

    public void setVideoInfo(SMVideoInfoModel videoInfo)
    {
        mVideoInfo = videoInfo;
        // Visibility is recomputed each time a model is set. Before the first call, the items keep
        // whatever visibility the layout gives them.
        initShowItem();
    }

    private void initShowItem()
    {
        SMVideoInfoModel model = mVideoInfo;
        if (model == null)
        {
            return;
        }

        // The video counts as mine when its owner id equals the logged-in user's id. For example,
        // owner 42 and current user 42 hide both unlike and report, leaving only download.
        boolean is_mine = model.getInfo().getUser_id().equals(UserModelDao.getUserId());
        boolean is_show_report = mVideoInfo.getIs_show_weibo_report() == 1; //是否显示举报视频功能

        FViewUtil.setVisibleOrGone(mSmvItemUnlike, !is_mine);
        // Report needs the flag to equal 1 and the video to belong to someone else. Any other flag
        // value hides it.
        FViewUtil.setVisibleOrGone(mSmvItemReport, is_show_report && !is_mine);
    }

    public void setCallback(OperationCallback callback)
    {
        mCallback = callback;
    }

    /**
     * Falls back to a no-op callback stored in the field, so clicks made before setCallback are
     * ignored instead of failing.
     */
    private OperationCallback getCallback()
    {
        if(mCallback==null)
        {
            mCallback = new OperationCallback()
            {
                @Override
                public void onOperationClick(SMVShareItemView.ShareType shareType)
                {

                }
            };
        }
        return mCallback;
    }

    @Override
    public void onClick(View v)
    {
        if (v instanceof SMVShareItemView)
        {
            SMVShareItemView shareItemView = (SMVShareItemView) v;
            getCallback().onOperationClick(shareItemView.getShareType());
        }

        // Dismissal runs after the callback, on every click, including clicks on the background.
        dismiss();
    }

    @Override
    protected void onCreateDialoger(FDialoger dialoger)
    {
        super.onCreateDialoger(dialoger);
        dialoger.setCancelable(true);
        dialoger.setCanceledOnTouchOutside(true);
        dialoger.setGravity(Gravity.CENTER);
        dialoger.setPadding(0, 0, 0, 0);
    }
}
