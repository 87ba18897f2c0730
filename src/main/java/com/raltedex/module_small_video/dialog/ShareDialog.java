/*
 * Shows a dialog of share targets, report and delete actions, and video operations such as
 * download, unlike, follow and copy link, and turns a tap on an item into one ShareType callback.
 * The constructor inflates the layout, gives each item its icon, text and ShareType, and then
 * makes the dialog the click listener of every child of the share row and the report row. Each
 * call to show first works out which items are visible from the video model and the current user
 * id, and then shows the dialog. Clicks go through getListener, which supplies an empty listener
 * when none was set.
 */
package com.raltedex.module_small_video.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_small_video.appview.SMVShareItemView;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.sd.lib.dialoger.impl.BaseDialoger;
import com.sd.lib.utils.ViewUtils;

public class ShareDialog extends BaseDialoger implements View.OnClickListener
{
    /**
     * Row of share targets; setClickListeners attaches this dialog to each of its direct children.
     */
    private LinearLayout layoutShare;
    private SMVShareItemView wechatFriendItem;
    private SMVShareItemView wechatItem;
    private SMVShareItemView microBlogItem;
    private SMVShareItemView qqItem;
    private SMVShareItemView qqZoneItem;

    /**
     * Row of report and delete items; its children get click handling and are also scanned by
     * hasVisibleReportItem to decide whether the divider shows.
     */
    private LinearLayout layoutReport;
    private SMVShareItemView reportUserItem;
    private SMVShareItemView reportVideoItem;
    private SMVShareItemView reportDeleteItem;
    /**
     * Separator next to the report row; it is shown only while at least one report-row child is
     * visible.
     */
    private View dividerLine;

    private SMVShareItemView downloadItem;
    private SMVShareItemView unlikeItem;
    private SMVShareItemView followItem;
    private SMVShareItemView copyUrlItem;

    /**
     * Stays null until setListener is called; onClick reaches it only through getListener, so a
     * missing listener never causes a null dereference.
     */
    private ShareListener listener;
    private SMVideoInfoModel videoInfo;

    /**
     * The order matters: the content view must be set before initViews looks up the items, and
     * initViews must run before setClickListeners walks the rows. videoInfo may be null, and
     * updateItemVisibility handles that case.
     */
    public ShareDialog(Activity activity, SMVideoInfoModel videoInfo) {
        super(activity);
        this.videoInfo = videoInfo;
        setContentView(R.layout.smv_dialog_share);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        initViews();
        setClickListeners();
    }

    public void setListener(ShareListener listener)
    {
        this.listener = listener;
    }

    /**
     * Lazily creates and caches an empty listener, so clicks made before setListener are ignored
     * quietly. Calling setListener later replaces it.
     */
    public ShareListener getListener()
    {
        if (listener == null) {
            listener = new ShareListener() {
                @Override
                public void onShare(SMVShareItemView.ShareType type)
                {

                }
            };
        }
        return listener;
    }

    /**
     * Each item gets an icon, a label and a ShareType. onClick forwards only the ShareType, so the
     * type is the one field that decides what a tap does. copyUrlItem gets no image here, so it
     * keeps whatever its layout defines.
     */
    private void initViews()
    {
        layoutShare = findViewById(R.id.ll_smv_share);

        wechatFriendItem = findViewById(R.id.smv_share_wechat_friend);
        wechatFriendItem.setImage(R.drawable.smv_share_wechat_friend);
        wechatFriendItem.setText(R.string.smv_share_wechat_friends);
        wechatFriendItem.setShareType(SMVShareItemView.ShareType.WECHAT_FRIENDS);

        wechatItem = findViewById(R.id.smv_share_wechat);
        wechatItem.setImage(R.drawable.smv_share_wechat);
        wechatItem.setText(R.string.smv_share_wechat);
        wechatItem.setShareType(SMVShareItemView.ShareType.WECHAT);

        microBlogItem = findViewById(R.id.smv_share_micro_blog);
        microBlogItem.setImage(R.drawable.smv_share_micro_blog);
        microBlogItem.setText(R.string.smv_share_micro_blog);
        microBlogItem.setShareType(SMVShareItemView.ShareType.MICRO_BLOG);

        qqItem = findViewById(R.id.smv_share_qq);
        qqItem.setImage(R.drawable.smv_share_qq);
        qqItem.setText(R.string.smv_share_qq);
        qqItem.setShareType(SMVShareItemView.ShareType.QQ);

        qqZoneItem = findViewById(R.id.smv_share_qq_zone);
        qqZoneItem.setImage(R.drawable.smv_share_qq_zone);
        qqZoneItem.setText(R.string.smv_share_qq_zone);
        qqZoneItem.setShareType(SMVShareItemView.ShareType.QQ_ZONE);

        dividerLine = findViewById(R.id.smv_divider_line);
        layoutReport = findViewById(R.id.ll_smv_report);

        reportUserItem = findViewById(R.id.smv_report_user);
        reportUserItem.setImage(R.drawable.smv_report_user);
        reportUserItem.setText(R.string.smv_share_report_user);
        reportUserItem.setShareType(SMVShareItemView.ShareType.REPORT_USER);

        reportVideoItem = findViewById(R.id.smv_report_video);
        reportVideoItem.setImage(R.drawable.smv_report_video);
        reportVideoItem.setText(R.string.smv_share_report_video);
        reportVideoItem.setShareType(SMVShareItemView.ShareType.REPORT_VIDEO);

        reportDeleteItem = findViewById(R.id.smv_report_delete);
        reportDeleteItem.setImage(R.drawable.smv_report_delete);
        reportDeleteItem.setText(R.string.smv_share_report_delete);
        reportDeleteItem.setShareType(SMVShareItemView.ShareType.REPORT_DELETE);


        downloadItem = findViewById(R.id.smv_item_download);
        downloadItem.setImage(R.drawable.smv_ic_download);
        downloadItem.setText(R.string.smv_operation_item_download);
        downloadItem.setShareType(SMVShareItemView.ShareType.OPERATION_DOWLOAD);

        unlikeItem = findViewById(R.id.smv_item_unlike);
        unlikeItem.setImage(R.drawable.smv_ic_unlike);
        unlikeItem.setText(R.string.smv_operation_item_unlike);
        unlikeItem.setShareType(SMVShareItemView.ShareType.OPERATION_UNLIKE);

        followItem = findViewById(R.id.smv_item_follow);
        followItem.setImage(R.drawable.smv_play_follow);
        followItem.setText(R.string.smv_operation_item_follow);
        followItem.setShareType(SMVShareItemView.ShareType.OPERATION_FOLLOW);

        copyUrlItem = findViewById(R.id.smv_item_copy_url);
        copyUrlItem.setText(R.string.smv_operation_item_copy_url);
        copyUrlItem.setShareType(SMVShareItemView.ShareType.OPERATION_COPY_URL);
    }

    /**
     * Only direct children of the two rows get the listener. Items placed outside these rows in
     * the layout receive no click handling from this method.
     */
    private void setClickListeners()
    {
        for (int i = 0, size = layoutShare.getChildCount(); i < size; i++) {
            layoutShare.getChildAt(i).setOnClickListener(this);
        }

        for (int i = 0, size = layoutReport.getChildCount(); i < size; i++) {
            layoutReport.getChildAt(i).setOnClickListener(this);
        }
    }

    /**
     * Runs on every show, so visibility always follows the current videoInfo and the cached user
     * id. The five share targets are always made visible first.
     */
    private void updateItemVisibility()
    {
        ViewUtils.setVisible(wechatFriendItem,true);
        ViewUtils.setVisible(wechatItem,true);
        ViewUtils.setVisible(qqItem,true);
        ViewUtils.setVisible(qqZoneItem,true);
        ViewUtils.setVisible(microBlogItem,true);

        // With no video model, every report-row item and the divider are hidden. unlikeItem is
        // left in whatever state it already had.
        if (videoInfo == null) {
            ViewUtils.setVisible(reportUserItem, false);
            ViewUtils.setVisible(reportVideoItem, false);
            ViewUtils.setVisible(reportDeleteItem, false);
            ViewUtils.setVisible(dividerLine, false);
            return;
        }

        // Compares the video owner's id with the logged-in user's id. This one flag splits the
        // items: report and unlike only for other people's videos, delete only for the user's own.
        final boolean videoIsSelf = videoInfo.getInfo().getUser_id().equals(UserCache.getUserId());
        // 非本人作品展示举报用户item
        boolean isReportUser = videoInfo.getIs_show_user_report() == 1 && !videoIsSelf;
        ViewUtils.setVisible(reportUserItem, isReportUser);
        // 非本人作品展示举报作品item
        boolean isReportVideo = videoInfo.getIs_show_weibo_report() == 1 && !videoIsSelf;
        ViewUtils.setVisible(reportVideoItem, isReportVideo);
        // 有删除权限展示删除作品item
        boolean isReportDelete = videoInfo.getIs_show_deal_weibo() == 1 && videoIsSelf;
        ViewUtils.setVisible(reportDeleteItem, isReportDelete);

        // 非本人作品展示不喜欢item
        boolean isUnlike = !videoIsSelf;
        // For example, when the user owns the video, isUnlike is false, so the unlike item is
        // hidden.
        ViewUtils.setVisible(unlikeItem, isUnlike);

        // 举报分割线可见性
        boolean lineVisible = hasVisibleReportItem();
        // Must run after the report items' visibility is set, because hasVisibleReportItem reads
        // those views' current visibility.
        ViewUtils.setVisible(dividerLine, lineVisible);
    }

    /**
     * Returns true on the first VISIBLE child of the report row. It returns false when the row is
     * empty or every child is INVISIBLE or GONE.
     */
    private boolean hasVisibleReportItem()
    {
        boolean lineVisible = false;
        for (int i = 0, size = layoutReport.getChildCount(); i < size; i++) {
            if (layoutReport.getChildAt(i).getVisibility() == View.VISIBLE) {
                lineVisible = true;
                break;
            }
        }
        return lineVisible;
    }

    @Override
    public void show() {
        // Visibility is refreshed before the base class displays the dialog, so the first frame
        // already shows the right items.
        updateItemVisibility();
        super.show();
    }

    @Override
    public void onClick(View view)
    {
        // Row children that are not SMVShareItemView are ignored, because only SMVShareItemView
        // carries a ShareType.
        if (!(view instanceof SMVShareItemView)) {
            return;
        }

        SMVShareItemView itemView = (SMVShareItemView) view;
        getListener().onShare(itemView.getShareType());
    }

    /**
     * Callback receiving the ShareType of the tapped item. Acting on it is left entirely to the
     * implementer.
     */
    public interface ShareListener
    {
        void onShare(SMVShareItemView.ShareType type);
    }
}
