/*
 * Hosts the comment view as a bottom-anchored dialog with no padding and reacts to the view's
 * close and commodity clicks. setData hands the video model to the view and keeps it for the
 * commodity link. Each show clears the current comment target first, and both stopping and closing
 * hide the soft keyboard.
 */
package com.raltedex.module_small_video.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;

import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.module_small_video.appview.SMVideoCommentView;
import com.raltedex.module_small_video.model.SMVideoCommodityModel;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.sd.lib.dialoger.impl.FDialoger;

public class SMVideoCommentDialog extends FDialoger implements SMVideoCommentView.OnClickCallback
{
    private SMVideoCommentView mContentView;
    private SMVideoInfoModel mVideoInfo;

    public SMVideoCommentDialog(Activity context)
    {
        super(context);
        // Resize mode is set on the owning activity's window, not on the dialog's, when the dialog
        // is created.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setGravity(Gravity.BOTTOM);
        setPadding(0, 0, 0, 0);
        init();
    }

    private void init()
    {
        mContentView = new SMVideoCommentView(getContext(), null);
        mContentView.setCallback(this);
        setContentView(mContentView);
    }

    public void setData(SMVideoInfoModel videoInfo)
    {
        mVideoInfo = videoInfo;
        mContentView.setVideoData(videoInfo);
    }

    @Override
    public void show()
    {
        mContentView.clearCommentTarget();
        super.show();
    }

    @Override
    protected void onStop()
    {
        mContentView.hideInputMethod();
        super.onStop();
    }

    @Override
    public void onCloseClick()
    {
        mContentView.hideInputMethod();
        dismiss();
    }

    @Override
    public void onCommodityClick()
    {
        // The dialog is dismissed first, so it closes even when no video or commodity is set and
        // nothing gets opened.
        dismiss();
        SMVideoInfoModel model = mVideoInfo;
        if (model == null)
        {
            return;
        }
        SMVideoCommodityModel commodity = model.getInfo().getVideo_commodity();
        if (commodity == null)
        {
            return;
        }

        Intent intent = new Intent(getContext(), LiveWebViewActivity.class);
        // The commodity link is passed under the "url" key.
        intent.putExtra("url", commodity.getCommodity_url());
        getContext().startActivity(intent);
    }
}
