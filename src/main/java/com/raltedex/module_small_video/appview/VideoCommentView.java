/*
 * Displays a video's comment panel: a title with the comment count, an optional product row, a
 * paged list of top-level comments with nested replies, and a send box. setVideoData binds a video
 * and its first comments, and it has to come before any request, because the requests read the
 * weibo id from videoInfo. Footer pulls fetch the next top-level page through loadChildComments,
 * which also loads further replies for one parent. Taps on a comment open the author's page,
 * toggle a like, expand or collapse replies, or start a reply, and a long press on one's own
 * comment opens a menu that uses this view as its click listener. Sends and deletes change the
 * local lists and counts only after the server accepts them, then rebind the title and post an
 * EmptyState event.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.module.common.model.PageModel;
import com.raltedex.live.module.common.model.SMVCommentAtUserModel;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_common.b.LegacyView;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_small_video.api.SmallVideoApi;
import com.raltedex.module_small_video.comment.SMVCommentAdapter;
import com.raltedex.module_small_video.model.SMVCommentListModel;
import com.raltedex.module_small_video.model.SMVPublishCommentActModel;
import com.raltedex.module_small_video.model.SMVideoCommentModel;
import com.raltedex.module_small_video.model.SMVideoCommodityModel;
import com.raltedex.module_small_video.model.SMVideoDiggActModel;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.raltedex.module_small_video.state.EmptyState;
import com.google.gson.Gson;
import com.sd.lib.dialoger.TargetDialoger;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.views.FRecyclerView;

import java.util.Iterator;
import java.util.List;

/**
 * @function 评论View
 */
public class VideoCommentView extends LegacyView implements SMVCommentSendView.SendCallback ,PullToRefreshView.a {

    /**
     * May stay null; getCallback substitutes empty handlers so onClick never needs a null check.
     */
    private Callback callback;
    private ViewGroup commodityLayout;
    private TextView priceText;

    private TextView titleText;
    private ImageView closeIcon;

    private FStateLayout stateLayout;
    private FPullToRefreshView refreshView;
    private FRecyclerView commentList;
    private SMVCommentAdapter commentAdapter;

    /**
     * Built on the first long press on one's own comment and reused afterwards, with only its
     * comment swapped.
     */
    private SmallVideoCommentMenuDialog commentMenu;

    private SMVCommentSendView sendView;

    /**
     * Set by setVideoData. Requests and counters call getInfo() on it without a null check, so it
     * must be set first.
     */
    private SMVideoInfoModel videoInfo;

    /**
     * Last top-level comment page that returned data; setVideoData resets it to 1 together with
     * the comment list bundled in the video.
     */
    private int currentPage = 1;

    public VideoCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Installs a callback with empty methods when none was set, so close and product taps do
     * nothing instead of needing a check.
     */
    public Callback getCallback() {
        if (callback == null) {
            callback = new Callback() {

                @Override
                public void onClose() {

                }

                @Override
                public void onCommodityClick() {

                }
            };
        }
        return callback;
    }

    public void resetSendView() {
        sendView.hideKeyboard();
    }

    public void setVideoData(SMVideoInfoModel videoInfo) {
        this.videoInfo = videoInfo;
        // A null video is stored but nothing is rebound, so the panel keeps showing the previous
        // content.
        if (this.videoInfo != null) {
            currentPage = 1;
            bindCommodityInfo();
            bindCommentCount();
            setCommentData(videoInfo.getComment_list());
            setAuthorId(videoInfo.getInfo().getUser_id());
            updateReplyState();
        }
    }

    private void bindCommodityInfo() {
        SMVideoCommodityModel commodityModel = videoInfo.getInfo().getVideo_commodity();
        // With no product the row is hidden. Otherwise the price is shown after a ￥ sign, read
        // from the product's money string with 0.00 passed as the default.
        if (commodityModel == null) {
            com.sd.lib.utils.FViewUtil.setVisibleOrGone(commodityLayout, false);
        } else {
            com.sd.lib.utils.FViewUtil.setVisibleOrGone(commodityLayout, true);
            priceText.setText(new StringBuilder()
                    .append("￥")
                    .append(com.sd.lib.utils.FNumberUtil.getDouble(commodityModel.getCommodity_money(), 0.00))
            );
        }
    }

    private void bindCommentCount() {
        // Reads the count from the video detail, so callers change that count before calling this;
        // for example, 12 shows as 12条评论.
        titleText.setText(
                new StringBuilder()
                        .append(videoInfo.getInfo().getComment_count())
                        .append("条评论")
        );
    }

    private void setCommentData(List<SMVideoCommentModel> data) {
        // The first call, made from findViews with null, creates the adapter and attaches it to
        // both the list and the state layout; later calls only pass the data to the holder's
        // a(data).
        if (commentAdapter == null) {
            commentAdapter = new SMVCommentAdapter(getActivity(), data);
            commentList.setAdapter(commentAdapter);
            stateLayout.setAdapter(commentAdapter);
        } else {
            commentAdapter.getDataHolder().a(data);
        }
    }

    private void initView() {
        setContentView(R.layout.smv_view_comment);
        // findViews creates the adapter through setCommentData(null), and bindListeners needs that
        // adapter, so these two calls must stay in this order.
        findViews();
        bindListeners();
    }

    private void findViews() {
        commodityLayout = (ViewGroup) findViewById(R.id.rl_commodity_info);
        priceText = (TextView) findViewById(R.id.tv_product_price);
        titleText = (TextView) findViewById(R.id.smv_comment_title);
        closeIcon = (ImageView) findViewById(R.id.iv_close);
        sendView = (SMVCommentSendView) findViewById(R.id.smv_comment_send_view);
        stateLayout = (FStateLayout) findViewById(R.id.smv_fl_comment_state);
        refreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        commentList = (FRecyclerView) findViewById(R.id.smv_rv_comment_list);
        commentList.setLinearLayoutManager(RecyclerView.VERTICAL);
        commentList.a(
                new com.sd.lib.utils.extend.FDrawable()
                        .color(getResources().getColor(R.color.transparent))
                        .size(com.sd.lib.utils.context.FResUtil.dp2px(1)),
                getResources().getDimensionPixelSize(R.dimen.smv_comment_product_marginleft)
        );

        // Sizes the comment area to 31% of the screen height, truncated: a screen 2000 px tall
        // gives 620 px.
        int deviceWidth = com.sd.lib.utils.context.FResUtil.getScreenHeight();
        com.sd.lib.utils.FViewUtil.setHeight(stateLayout, (int) (deviceWidth * 0.31));
        refreshView.setMode(PullToRefreshView.Mode.PULL_FROM_FOOTER);
        setCommentData(null);
    }

    private void bindListeners() {
        closeIcon.setOnClickListener(this);
        commodityLayout.setOnClickListener(this);
        refreshView.setOnRefreshCallback(this);
        sendView.setSendCallback(this);

        // The same click and long-click handlers are registered twice: directly, and through the
        // forwarders passed to setListeners.
        commentAdapter.setItemClickCallback(commentClickListener);
        commentAdapter.setItemLongClickCallback(commentLongClickListener);
        commentAdapter.setListeners(clickForwarder, longClickForwarder);
    }

    private void updateReplyState() {
        // Only a flag of exactly 1 lets the send box reply; any other value turns replying off.
        boolean reply = videoInfo.getIs_reply_but() == 1;
        sendView.setCanReplay(reply);
    }

    public void setAuthorId(String userId) {
        // Sets the video author's id on the adapter, then redraws all rows so the new id takes
        // effect.
        commentAdapter.setCurrentUserId(userId);
        commentAdapter.notifyDataSetChanged();
    }

    public void hideSendView() {
        sendView.resetReplyState();
    }

    /**
     * 回复评论
     *
     * @param parent
     * @param commentModel
     */
    private void replyToComment(SMVideoCommentModel parent, SMVideoCommentModel commentModel) {
        sendView.startReply(parent, commentModel);
    }

    /**
     * With parent null, requestId is null and parentPage is the top-level page to fetch, and the
     * result goes to the holder's b(list). With a parent, parentPage is 1 and childPage is the
     * reply page; the replies are appended to that parent, its page info is replaced and its row
     * is redrawn.
     */
    private void loadChildComments(String requestId, int parentPage, int childPage, final SMVideoCommentModel parent) {
        SmallVideoApi.getCommentList(
                videoInfo.getInfo().getWeibo_id(),
                requestId,
                parentPage,
                childPage,
                new EncryptedResponseCallback<SMVCommentListModel>() {
                    @Override
                    public void onSuccess() {
                        SMVCommentListModel model = getActModel();
                        if (model.isOk()) {
                            List<SMVideoCommentModel> parentList = model.getList();
                            // An empty or missing list returns here, so no rows change and
                            // currentPage keeps its value.
                            if (com.sd.lib.utils.FCollectionUtil.isEmpty(parentList)) {
                                return;
                            }
                            if (parent == null) {
                                commentAdapter.getDataHolder().b(parentList);
                                // currentPage advances only here, after a successful page. A failed
                                // request leaves it unchanged, so the next pull asks for the same
                                // page again.
                                currentPage = parentPage;
                            } else {
                                parent.setPage_info(model.getPage_info());
                                // The parent's child list must be non-null; new replies go after
                                // the ones already shown.
                                parent.getChild_comment_list().addAll(parentList);
                                int index = commentAdapter.getDataHolder().c(parent);
                                commentAdapter.notifyItemChanged(index);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshView.d();
                    }
                }
        );
    }

    /**
     * 对评论点赞
     *
     * @param position
     * @param commentModel
     */
    private void diggComment(final int position, final SMVideoCommentModel commentModel) {
        SmallVideoApi.publishReplyComment(
                videoInfo.getInfo().getWeibo_id(),
                commentModel.getComment_id(),
                new EncryptedResponseCallback<SMVideoDiggActModel>() {
                    @Override
                    public void onSuccess() {
                        if (!getActModel().isOk()) {
                            return;
                        }
                        // The new count depends on the state before toggleDigg: a liked comment
                        // with count 5 becomes 4 and unliked, and an unliked one with 5 becomes 6
                        // and liked.
                        long count = com.sd.lib.utils.FNumberUtil.getLong(commentModel.getDigg_count());

                        if (commentModel.isDigg()) {
                            commentModel.setDigg_count(String.valueOf(count - 1));
                        } else {
                            commentModel.setDigg_count(String.valueOf(count + 1));
                        }
                        commentModel.toggleDigg();
                        commentAdapter.notifyDataSetChanged();
                    }
                }
        );
    }

    /* 评论点击事件 */
    private com.sd.lib.adapter.callback.ItemClickCallback<SMVideoCommentModel> commentClickListener = new com.sd.lib.adapter.callback.ItemClickCallback<SMVideoCommentModel>() {
        @Override
        public void onItemClick(int position, SMVideoCommentModel model, View v) {
            // v is the tapped child view, and its id picks the action; any id not listed below
            // starts a reply.
            switch (v.getId()) {
                case R.id.smv_iv_user_icon: // 头像
                    LiveModuleHelper.openHomePage(getActivity(), model.getUser_id());
                    break;
                case R.id.smv_rl_like: // 点赞
                    diggComment(position, model);
                    break;
                case R.id.smv_tv_load_more: // 二级评论---展开，收起
                    TextView loadMoreTextView = (TextView) v;
                    CharSequence loadMoreText = loadMoreTextView.getText();
                    // Expanded or collapsed is read from the button text. A tap counts as collapse
                    // only when the text equals the collapse string resource exactly, so the
                    // adapter must show that string while replies are expanded.
                    if (loadMoreText.equals(getResources().getString(R.string.smv_comment_child_comment_collapse))) {

                        // 设置收起状态
                        model.setCollapse(true);
                        int index = commentAdapter.getDataHolder().c(model);
                        commentAdapter.notifyItemChanged(index);
                    } else {
                        //设置展开状态
                        model.setCollapse(false);
                        PageModel pageInfo = model.getPage_info();
                        // The page info must be non-null. When there is no further reply page,
                        // expanding only redraws the row with collapse off, and no request is
                        // sent.
                        if (!pageInfo.hasNextPage()) {
                            int index = commentAdapter.getDataHolder().c(model);
                            commentAdapter.notifyItemChanged(index);
                            break;
                        }

                        // Requests the next reply page with the top-level page fixed at 1; page
                        // info at 1 asks for reply page 2.
                        int pageIndex = pageInfo.getPage() + 1;
                        loadChildComments(model.getComment_id(), 1, pageIndex, model);
                    }
                    break;
                default://回复
                    SMVideoCommentModel commentModel = null;
                    // When the tapped view has a tag, the tag must be an SMVideoCommentModel; it
                    // is the reply being answered, while model is passed on as the parent.
                    if (v.getTag() == null) {
                        commentModel = null;
                    } else {
                        commentModel = (SMVideoCommentModel) v.getTag();
                    }
                    replyComment(model, commentModel);
                    break;
            }
        }
    };

    /**
     * 评论长点击事件
     */
    private com.sd.lib.adapter.callback.ItemLongClickCallback<SMVideoCommentModel> commentLongClickListener = new com.sd.lib.adapter.callback.ItemLongClickCallback<SMVideoCommentModel>() {
        @Override
        public boolean onItemLongClick(int position, final SMVideoCommentModel model, View view) {
            // Only comments by the user held in UserCache open the menu; for anyone else, false is
            // returned and the long press is not consumed.
            if (model.getUser_id().equals(UserCache.getUser().getUser_id())) {
                if (commentMenu == null) {
                    commentMenu = new SmallVideoCommentMenuDialog(getActivity());
                    commentMenu.setClickListener(VideoCommentView.this);
                }
                // The dialog is reused, so the comment must be set before each show.
                commentMenu.setComment(model);
                commentMenu
                        .target().b((-com.sd.lib.utils.context.FResUtil.dp2px(5)))
                        .a(view, TargetDialoger.Position.TopOutsideCenter);

            } else {
                return false;
            }
            return true;
        }
    };

    /**
     * Delegates to commentClickListener so both registration paths behave the same way.
     */
    private com.sd.lib.adapter.callback.ItemClickCallback<SMVideoCommentModel> clickForwarder = new com.sd.lib.adapter.callback.ItemClickCallback<SMVideoCommentModel>() {
        @Override
        public void onItemClick(int position, SMVideoCommentModel bean, View v) {
            commentClickListener.onItemClick(position, bean, v);
        }
    };

    private com.sd.lib.adapter.callback.ItemLongClickCallback<SMVideoCommentModel> longClickForwarder = new com.sd.lib.adapter.callback.ItemLongClickCallback<SMVideoCommentModel>() {
        @Override
        public boolean onItemLongClick(int position, SMVideoCommentModel bean, View v) {
            // Returns the long-click result unchanged, so consumption follows the same rule.
            return commentLongClickListener.onItemLongClick(position, bean, v);
        }
    };

    /**
     * 处理回复评论事件
     *
     * @param model
     * @param replyModel
     */
    private void replyComment(SMVideoCommentModel model, SMVideoCommentModel replyModel) {
        try {
            // Replies are allowed only when a video is bound and its comment-reply flag is 1;
            // otherwise the tap does nothing. Any exception is logged and not rethrown.
            boolean canReplyComment = videoInfo != null && videoInfo.getIs_reply_comment_but() == 1;
            if (canReplyComment) {
                replyToComment(model, replyModel);
            }
        } catch (Exception e) {
            com.sd.libcore.utils.LogUtil.e(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                getCallback().onClose();
                break;
            case R.id.rl_commodity_info:
                getCallback().onCommodityClick();
                break;
            case R.id.smv_tv_delete_comment: {
                // The tag carries the comment to delete, and without it the click is ignored. The
                // toast appears before the request is sent.
                if (v.getTag() == null) {
                    return;
                }
                com.obtenor.tmui.common.toast.InteractionToast.showMessage("删除评论");
                final SMVideoCommentModel model = (SMVideoCommentModel) v.getTag();
                SmallVideoApi.deleteComment(
                        model.getComment_id(),
                        new EncryptedResponseCallback<BaseResponse>() {
                            @Override
                            public void onSuccess() {
                                // Local state changes only after the server reports OK: the
                                // comment is removed, all rows are redrawn, the title is recounted
                                // and an EmptyState event is posted.
                                if (getActModel().isOk()) {
                                    com.obtenor.tmui.common.toast.InteractionToast.showMessage("评论删除成功！");
                                    removeComment(model);
                                    commentAdapter.notifyDataSetChanged();
                                    bindCommentCount();
                                    com.sd.lib.eventbus.FEventBus.getDefault().post(new EmptyState());
                                }
                            }
                        }
                );
            }
            break;
            default:
                break;
        }
    }

    /**
     * Looks for the comment among the top-level items first and then inside each item's replies,
     * using equals; the first match is removed and the search stops. A removed reply also lowers
     * its parent's reply count, and the video's total is lowered once per call.
     */
    private void removeComment(SMVideoCommentModel model) {
        List<SMVideoCommentModel> allData = commentAdapter.getDataHolder().b();
        // With no list there is nothing to search, and no counts change.
        if (allData == null) {
            return;
        }

        SMVideoCommentModel targetParentModel = null;
        Iterator<SMVideoCommentModel> iterator = allData.iterator();
        while (iterator.hasNext()) {
            SMVideoCommentModel parentModel = iterator.next();
            if (parentModel.equals(model)) {
                iterator.remove();
                break;
            } else {
                List<SMVideoCommentModel> childList = parentModel.getChild_comment_list();
                if (com.sd.lib.utils.FCollectionUtil.isEmpty(childList)) {
                    continue;
                }

                Iterator<SMVideoCommentModel> iterator1 = childList.iterator();
                while (iterator1.hasNext()) {
                    SMVideoCommentModel childModel = iterator1.next();
                    if (childModel.equals(model)) {
                        targetParentModel = parentModel;
                        iterator1.remove();
                        break;
                    }
                }
                // Leaves the outer loop once a reply has been removed.
                if (targetParentModel != null) {
                    break;
                }
            }
        }

        if (targetParentModel != null) {
            targetParentModel.decreaseChildCommentCount();
        }

        videoInfo.getInfo().decreaseCommentCount();
    }

    @Override
    public void onSend(SMVideoCommentModel parent, SMVideoCommentModel currentModel, String content, final List<SMVCommentAtUserModel> atUserModels) {
        // A non-null parent makes this a reply, and its comment id is sent as the parent id;
        // otherwise parentId is null. The mentioned users are sent as one JSON string.
        String weiboId = videoInfo.getInfo().getWeibo_id();
        boolean isChild = parent != null;
        String parentId = isChild ? parent.getComment_id() : null;
        String atUserList = com.sd.lib.utils.json.FJson.objectToJson(atUserModels);
        SmallVideoApi.publishComment(weiboId, content, isChild, parentId, atUserList, new EncryptedResponseCallback<SMVPublishCommentActModel>() {
            @Override
            public void onSuccess() {
                SMVPublishCommentActModel model = getActModel();
                if (model.isOk()) {
                    com.sd.libcore.utils.LogUtil.d("评论发表成功>>>"+new Gson().toJson(model));
                    // Converts the returned comment through JSON into an SMVideoCommentModel for
                    // the list.
                    String comment = com.sd.lib.utils.json.FJson.objectToJson(model.getComment());
                    SMVideoCommentModel addModel = com.sd.lib.utils.json.FJson.jsonToObject(comment, SMVideoCommentModel.class);

                    // 为ui界面添加@好友
                    addModel.setAt_user_list(atUserModels);

                    // The comment counts as a reply only when a parent was given and the server
                    // left to_comment_id empty. It then takes the parent's id and joins
                    // currentModel's replies if currentModel is set, or else the parent's, and
                    // that item's reply count goes up. In every other case it is inserted at the
                    // top of the top-level list.
                    if (parent != null && TextUtils.isEmpty(addModel.getTo_comment_id())) {
                        // 添加二级评论
                        addModel.setTo_comment_id(parent.getComment_id());
                        if (currentModel != null) {
                            currentModel.getChild_comment_list().add(addModel);
                            currentModel.increaseChildCommentCount();
                        } else {
                            parent.getChild_comment_list().add(addModel);
                            parent.increaseChildCommentCount();
                        }
                    } else {
                        // 添加一级评论
                        commentAdapter.getDataHolder().b().add(0, addModel);
                    }

                    // Each accepted comment, top-level or reply, raises the video total by one
                    // before the title is rebound.
                    videoInfo.getInfo().increaseCommentCount();
                    commentAdapter.notifyDataSetChanged();
                    bindCommentCount();

                    com.sd.lib.eventbus.FEventBus.getDefault().post(new EmptyState());
                }
            }
        });
    }

    /**
     * Hooks for the host, fired by the close icon and the product row.
     */
    public interface Callback {
        void onClose();

        void onCommodityClick();
    }

    @Override
    public void a(PullToRefreshView view) {
        // 不需要做任何处理
    }

    @Override
    public void b(PullToRefreshView view) {
        // Asks for the page after the last one loaded: with currentPage 1 this requests top-level
        // page 2 and reply page 1.
        loadChildComments(null, currentPage + 1, 1, null);
    }
}
