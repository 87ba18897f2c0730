/*
 * Shows a VideoCommentView in a bottom dialog and acts as that view's callback. setVideoInfo hands
 * the model to the view and keeps it, so onCommodityClick can open LiveWebViewActivity with the
 * commodity's URL. The view's send area is hidden before the dialog shows and is reset when the
 * dialog is closed or stopped.
 */
package com.raltedex.module_small_video.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;

import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.module_small_video.appview.VideoCommentView;
import com.raltedex.module_small_video.model.SMVideoCommodityModel;
import com.raltedex.module_small_video.model.SMVideoInfoModel;

public class CommodityDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger implements VideoCommentView.Callback
{

    private VideoCommentView commodityView;

    private SMVideoInfoModel videoInfo;

    public CommodityDialog(Activity activity)
    {
        super(activity);

        // The soft input mode is set on the host activity's window, so the resize behaviour
        // applies to the whole activity and not only to this dialog.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setGravity(Gravity.BOTTOM);
        setPadding(0, 0, 0, 0);
        initView();
    }

    private void initView()
    {
        // The view is created once per dialog with no attributes, and this dialog receives its
        // onClose and onCommodityClick calls.
        commodityView = new VideoCommentView(getActivity(), null);
        commodityView.setCallback(this);
        setContentView(commodityView);
    }

    public void setVideoInfo(SMVideoInfoModel videoInfo)
    {
        this.videoInfo = videoInfo;
        this.commodityView.setVideoData(videoInfo);
    }

    @Override
    public void showDialog()
    {
        // hideSendView runs before super.showDialog, so the view already lacks the send area when
        // the dialog appears.
        commodityView.hideSendView();
        super.showDialog();
    }

    @Override
    protected void onStopped()
    {
        commodityView.resetSendView();
        super.onStopped();
    }

    @Override
    public void onClose()
    {
        // The send view is reset before closeDialog, so it starts from its reset state the next
        // time the dialog opens.
        commodityView.resetSendView();
        closeDialog();
    }

    @Override
    public void onCommodityClick()
    {
        // closeDialog() runs before the checks, so it happens even when there is no commodity to open.
        // getInfo() must not be null, and the commodity URL reaches LiveWebViewActivity under
        // "url".
        closeDialog();
        if (this.videoInfo == null || this.videoInfo.getInfo().getVideo_commodity() == null)
        {
            return;
        }
        final SMVideoCommodityModel commodity = this.videoInfo.getInfo().getVideo_commodity();
        Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
        intent.putExtra("url", commodity.getCommodity_url());
        getActivity().startActivity(intent);
    }

}
