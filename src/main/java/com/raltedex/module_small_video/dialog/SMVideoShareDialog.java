/*
 * Presents a cancelable sheet of share targets plus report, delete and per-video operation items,
 * each built from a share item view tagged with a share type. The constructor stores the video
 * model, inflates the layout, sets up every item and attaches click handling to each child of the
 * share row and the report row. Visibility is decided on every show: share targets are always
 * shown, while report, delete and unlike depend on the model's flags and on whether the video
 * belongs to the current user. The divider follows the report row. Clicks pass the item's type to
 * the callback without dismissing the dialog.
 */
package com.raltedex.module_small_video.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_small_video.appview.SMVShareItemView;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.utils.FViewUtil;

public class SMVideoShareDialog extends FDialoger implements View.OnClickListener
{

    private SMVShareItemView mSmvShareWechatFriend;
    private SMVShareItemView mSmvShareWechat;
    private SMVShareItemView mSmvShareMicroBlog;
    private SMVShareItemView mSmvShareQZone;
    private SMVShareItemView mSmvShareQq;
    private View mSmvDividerLine;

    private SMVShareItemView mSmvReportUser;
    private SMVShareItemView mSmvReportVideo;
    private SMVShareItemView mSmvReportDelete;

    private SMVideoInfoModel mVideoInfo;
    private OnShareClickCallback mCallback;

    private SMVShareItemView mSmvItemDownload;
    private SMVShareItemView mSmvItemUnlike;
    private SMVShareItemView mSmvItemFollow;
    private SMVShareItemView mSmvItemCopyUrl;
    private LinearLayout mSmvLlShare;
    private LinearLayout mSmvLlReport;

    /**
     * Receives the share type of the tapped item. This dialog does not dismiss itself in response.
     */
    public interface OnShareClickCallback
    {
        void onShareItemClick(SMVShareItemView.ShareType shareType);
    }

    public SMVideoShareDialog(Activity context, SMVideoInfoModel videoInfo)
    {
        super(context);
        // The model is only set here, so each show recomputes visibility from this same instance.
        this.mVideoInfo = videoInfo;
        setContentView(R.layout.smv_dialog_share);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
        initListener();
    }

    public void setCallback(OnShareClickCallback callback)
    {
        mCallback = callback;
    }

    /**
     * Lazily stores a no-op callback when none is set, so clicks made before setCallback are
     * ignored instead of failing. Because this method is public, callers also get that same
     * fallback instance.
     */
    public OnShareClickCallback getCallback()
    {
        if (mCallback == null)
        {
            mCallback = new OnShareClickCallback()
            {
                @Override
                public void onShareItemClick(SMVShareItemView.ShareType shareType)
                {

                }
            };
        }
        return mCallback;
    }

    private void initView()
    {
        mSmvLlShare = (LinearLayout) findViewById(R.id.ll_smv_share);
        mSmvShareWechatFriend = (SMVShareItemView) findViewById(R.id.smv_share_wechat_friend);
        mSmvShareWechatFriend.setImage(R.drawable.smv_share_wechat_friend);
        mSmvShareWechatFriend.setText(R.string.smv_share_wechat_friends);
        mSmvShareWechatFriend.setShareType(SMVShareItemView.ShareType.WECHAT_FRIENDS);

        mSmvShareWechat = (SMVShareItemView) findViewById(R.id.smv_share_wechat);
        mSmvShareWechat.setImage(R.drawable.smv_share_wechat);
        mSmvShareWechat.setText(R.string.smv_share_wechat);
        mSmvShareWechat.setShareType(SMVShareItemView.ShareType.WECHAT);

        mSmvShareMicroBlog = (SMVShareItemView) findViewById(R.id.smv_share_micro_blog);
        mSmvShareMicroBlog.setImage(R.drawable.smv_share_micro_blog);
        mSmvShareMicroBlog.setText(R.string.smv_share_micro_blog);
        mSmvShareMicroBlog.setShareType(SMVShareItemView.ShareType.MICRO_BLOG);

        mSmvShareQq = (SMVShareItemView) findViewById(R.id.smv_share_qq);
        mSmvShareQq.setImage(R.drawable.smv_share_qq);
        mSmvShareQq.setText(R.string.smv_share_qq);
        mSmvShareQq.setShareType(SMVShareItemView.ShareType.QQ);

        mSmvShareQZone = (SMVShareItemView) findViewById(R.id.smv_share_qq_zone);
        mSmvShareQZone.setImage(R.drawable.smv_share_qq_zone);
        mSmvShareQZone.setText(R.string.smv_share_qq_zone);
        mSmvShareQZone.setShareType(SMVShareItemView.ShareType.QQ_ZONE);

        mSmvDividerLine = findViewById(R.id.smv_divider_line);
        mSmvLlReport = (LinearLayout) findViewById(R.id.ll_smv_report);
        mSmvReportUser = (SMVShareItemView) findViewById(R.id.smv_report_user);
        mSmvReportUser.setImage(R.drawable.smv_report_user);
        mSmvReportUser.setText(R.string.smv_share_report_user);
        mSmvReportUser.setShareType(SMVShareItemView.ShareType.REPORT_USER);

        mSmvReportVideo = (SMVShareItemView) findViewById(R.id.smv_report_video);
        mSmvReportVideo.setImage(R.drawable.smv_report_video);
        mSmvReportVideo.setText(R.string.smv_share_report_video);
        mSmvReportVideo.setShareType(SMVShareItemView.ShareType.REPORT_VIDEO);

        mSmvReportDelete = (SMVShareItemView) findViewById(R.id.smv_report_delete);
        mSmvReportDelete.setImage(R.drawable.smv_report_delete);
        mSmvReportDelete.setText(R.string.smv_share_report_delete);
        mSmvReportDelete.setShareType(SMVShareItemView.ShareType.REPORT_DELETE);

        mSmvItemDownload = (SMVShareItemView) findViewById(R.id.smv_item_download);
        mSmvItemDownload.setImage(R.drawable.smv_ic_download);
        mSmvItemDownload.setText(R.string.smv_operation_item_download);
        mSmvItemDownload.setShareType(SMVShareItemView.ShareType.OPERATION_DOWLOAD);

        mSmvItemUnlike = (SMVShareItemView) findViewById(R.id.smv_item_unlike);
        mSmvItemUnlike.setImage(R.drawable.smv_ic_unlike);
        mSmvItemUnlike.setText(R.string.smv_operation_item_unlike);
        mSmvItemUnlike.setShareType(SMVShareItemView.ShareType.OPERATION_UNLIKE);

        mSmvItemFollow = (SMVShareItemView) findViewById(R.id.smv_item_follow);
        mSmvItemFollow.setImage(R.drawable.smv_play_follow);
        mSmvItemFollow.setText(R.string.smv_operation_item_follow);
        mSmvItemFollow.setShareType(SMVShareItemView.ShareType.OPERATION_FOLLOW);

        mSmvItemCopyUrl = (SMVShareItemView) findViewById(R.id.smv_item_copy_url);
        mSmvItemCopyUrl.setText(R.string.smv_operation_item_copy_url);
        mSmvItemCopyUrl.setShareType(SMVShareItemView.ShareType.OPERATION_COPY_URL);
    }

    /**
     * Listeners are attached to the direct children of the two rows by position. An item is
     * therefore clickable only if it sits directly inside one of these rows, and the view passed
     * to onClick is that child.
     */
    private void initListener()
    {
        for (int i = 0; i < mSmvLlShare.getChildCount(); i++)
        {
            mSmvLlShare.getChildAt(i).setOnClickListener(this);
        }

        for (int i = 0; i < mSmvLlReport.getChildCount(); i++)
        {
            mSmvLlReport.getChildAt(i).setOnClickListener(this);
        }
    }

    /**
     * Runs from show, after the layout exists, so it can set visibility before the dialog appears.
     */
    private void initShowItem()
    {
        //分享
        FViewUtil.setVisibleOrGone(mSmvShareWechatFriend, true);
        FViewUtil.setVisibleOrGone(mSmvShareWechat, true);
        FViewUtil.setVisibleOrGone(mSmvShareQq, true);
        FViewUtil.setVisibleOrGone(mSmvShareQZone, true);
        FViewUtil.setVisibleOrGone(mSmvShareMicroBlog, true);

        //举报点赞
        SMVideoInfoModel model = mVideoInfo;
        // Without a model, ownership can't be checked, so the report items, the delete item and
        // the divider are hidden. All other items keep their current visibility.
        if (model == null)
        {
            FViewUtil.setVisibleOrGone(mSmvReportUser, false);
            FViewUtil.setVisibleOrGone(mSmvReportVideo, false);
            FViewUtil.setVisibleOrGone(mSmvReportDelete, false);
            FViewUtil.setVisibleOrGone(mSmvDividerLine, false);
            return;
        }

        // Ownership compares the video owner's id with the logged-in user's id. Report and unlike
        // appear only for other users' videos, and delete appears only for the user's own.
        boolean is_mine = model.getInfo().getUser_id().equals(UserModelDao.getUserId());
        boolean show_user_report = mVideoInfo.getIs_show_user_report() == 1 && !is_mine; //是否显示举报用户功能
        boolean show_video_report = mVideoInfo.getIs_show_weibo_report() == 1 && !is_mine; //是否显示举报视频功能
        // Each flag counts as on only when it equals 1. For example, on someone else's video with
        // user report 1, video report 0 and delete 1, only report user is shown, because delete
        // also needs ownership.
        boolean show_delete = mVideoInfo.getIs_show_deal_weibo() == 1 && is_mine; //是否显示删除视频

        FViewUtil.setVisibleOrGone(mSmvReportUser, show_user_report);
        FViewUtil.setVisibleOrGone(mSmvReportVideo, show_video_report);
        FViewUtil.setVisibleOrGone(mSmvReportDelete, show_delete);
        FViewUtil.setVisibleOrGone(mSmvItemUnlike, !is_mine);

        // This must run after the visibility calls above, because it reads the resulting
        // visibility of the report row's children.
        boolean isShowReportItem = isShowReportItem();
        FViewUtil.setVisibleOrGone(mSmvDividerLine, isShowReportItem);
    }

    /**
     * Returns true as soon as any direct child of the report row is VISIBLE. An empty row, or one
     * whose children are all gone or invisible, returns false and hides the divider.
     */
    private boolean isShowReportItem()
    {
        boolean isShow = false;
        for (int i = 0; i < mSmvLlReport.getChildCount(); i++)
        {
            if (mSmvLlReport.getChildAt(i).getVisibility() == View.VISIBLE)
            {
                isShow = true;
                break;
            }
        }
        return isShow;
    }

    @Override
    public void show()
    {
        // Recomputed on every show, so visibility matches the model before the dialog appears.
        initShowItem();
        super.show();
    }

    @Override
    public void onClick(View v)
    {
        // Clicks from any view other than a share item view are ignored.
        if (!(v instanceof SMVShareItemView)) return;

        getCallback().onShareItemClick(((SMVShareItemView) v).getShareType());
    }
}
