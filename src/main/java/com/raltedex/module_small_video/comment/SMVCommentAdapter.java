/*
 * Recycler adapter for video comments, in which each comment row can host its own nested
 * SMVCommentAdapter for replies, so the same class renders both top-level and child comments. A
 * row's nested adapter is created on the first bind that has replies and is reused on later binds.
 * It receives the parent comment, so child rows can tag clicks with it and decide whether to show
 * a reply prefix. Content text is built as spans: an optional reply target, then @-user
 * highlights, then a gray time. Below the replies, bindChildLoadMore chooses a load-more line, a
 * collapse line or nothing, based on the comment's page info.
 */
package com.raltedex.module_small_video.comment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.live.module.common.model.PageModel;
import com.raltedex.module_small_video.model.SMVideoCommentModel;
import com.raltedex.module_small_video.utils.SMVAtUserTextUtils;
import com.sd.lib.adapter.FItemRecyclerAdapter;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.extend.FDrawable;
import com.sd.lib.utils.FMathUtil;
import com.sd.lib.utils.FNumberUtil;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.views.FRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SMVCommentAdapter extends FItemRecyclerAdapter<SMVideoCommentModel> {

    /**
     * Stored only to be handed to nested child adapters in onBindData. Call setListeners before
     * rows with replies are bound, because an existing child adapter keeps the callbacks it was
     * created with.
     */
    private com.sd.lib.adapter.callback.ItemClickCallback<SMVideoCommentModel> clickListener;
    private com.sd.lib.adapter.callback.ItemLongClickCallback<SMVideoCommentModel> longClickListener;

    /**
     * Null for the top-level adapter; in a child adapter it holds the parent comment, read by
     * buildContentText and by the click handlers.
     */
    private SMVideoCommentModel replyComment;
    /**
     * Compared with each comment's user id to show the author badge, and copied into child
     * adapters when they are created.
     */
    private String currentUserId;

    public SMVCommentAdapter(Context context, List<SMVideoCommentModel> dataList) {
        super(context);
        getDataHolder().a(dataList);
    }

    public void setListeners(com.sd.lib.adapter.callback.ItemClickCallback<SMVideoCommentModel> clickListener,
                             com.sd.lib.adapter.callback.ItemLongClickCallback<SMVideoCommentModel> longClickListener) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    /**
     * 设置不为空，说明是子评论适配器
     */
    private void setReplyComment(SMVideoCommentModel replyComment) {
        this.replyComment = replyComment;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    @Override
    public com.sd.lib.adapter.e.FItemViewHolder<SMVideoCommentModel> onCreateVHolder(ViewGroup parent, int i) {
        return new CommentViewHolder(R.layout.smv_item_comment_view, parent);
    }

    @Override
    public void onBindData(final com.sd.lib.adapter.e.FItemViewHolder<SMVideoCommentModel> holder, int position, final SMVideoCommentModel model) {
        // The cast holds because onCreateVHolder only ever returns CommentViewHolder.
        final CommentViewHolder commentHolder = (CommentViewHolder) holder;

        // 作者头像
        ImageLoader.loadImage(model.getHead_image()).into(commentHolder.headIcon);
        // 作者昵称
        FViewBinder.setTextView(commentHolder.nickName, model.getNick_name(), "");
        // 评论内容
        FViewBinder.setTextView(commentHolder.contentText, buildContentText(model), model.getContent());
        // Lets any clickable spans in the built content text receive taps.
        commentHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // The time is shown inside the content text by buildContentText, so the separate time view
        // stays hidden.
        commentHolder.timeText.setVisibility(View.GONE);

        // 性别
        int sexIcon = -1;
        // -1 remains when sex matches neither the male nor the female value.
        String sex = model.getSex();
        if (SMVideoCommentModel.Sex.MALE.getSex().equals(sex)) {
            sexIcon = R.drawable.smv_comment_male;
        } else if (SMVideoCommentModel.Sex.FEMALE.getSex().equals(sex)) {
            sexIcon = R.drawable.smv_comment_female;
        }
        FViewBinder.setImageViewVisibleOrGone(commentHolder.sexIcon, sexIcon);

        // 是否显示作者标签
        FViewUtil.setVisibleOrGone(commentHolder.authorIcon, model.getUser_id().equals(currentUserId));

        int childCommentCount = model.getChild_comment_count();
        List<SMVideoCommentModel> childComments = model.getChild_comment_list();
        // Replies are shown only when the count is positive and the list is non-empty. A collapsed
        // comment keeps the layout visible but binds an empty list, so the replies vanish while
        // bindChildLoadMore can still show its line.
        if (childCommentCount > 0 && !FCollectionUtil.isEmpty(childComments)) {
            if (model.isCollapse()) {   // 折叠的处理成空list
                childComments = new ArrayList<>();
            }

            FViewUtil.setVisibleOrGone(commentHolder.childCommentLayout, true);

            // Rows are recycled, so the nested adapter is built once per holder, and later binds
            // only swap in the new parent and reply list. currentUserId and the callbacks are set
            // only at creation.
            if (commentHolder.childCommentList.getAdapter() == null) {
                SMVCommentAdapter childAdapter = new SMVCommentAdapter(getContext(), childComments);
                childAdapter.setReplyComment(model);
                childAdapter.setCurrentUserId(currentUserId);
                childAdapter.setItemClickCallback(clickListener);
                childAdapter.setItemLongClickCallback(longClickListener);
                commentHolder.childCommentList.setAdapter(childAdapter);
            } else {
                SMVCommentAdapter childAdapter = (SMVCommentAdapter) commentHolder.childCommentList.getAdapter();
                childAdapter.setReplyComment(model);
                childAdapter.getDataHolder().a(childComments);
            }
        } else {
            FViewUtil.setVisibleOrGone(commentHolder.childCommentLayout, false);
        }

        // Runs for every row, with or without replies; each branch sets the line's visibility, so
        // a recycled row never keeps a stale load-more line.
        bindChildLoadMore(commentHolder, model);

        // 喜欢图标
        if (model.isDigg()) {
            commentHolder.likeIcon.setImageResource(R.drawable.smv_ic_comment_like_selected);
        } else {
            commentHolder.likeIcon.setImageResource(R.drawable.smv_ic_comment_like);
        }
        // 点赞总数
        FViewBinder.setTextView(commentHolder.likeCountText, formatCount(model.getDigg_count()), "0");

        // Load-more, avatar and like taps all go through notifyItemClick with the tapped view, so
        // the listener tells them apart by view.
        commentHolder.loadMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClick(model, commentHolder.loadMoreText);
            }
        });

        commentHolder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClick(model, commentHolder.headIcon);
            }
        });

        commentHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClick(model, commentHolder.likeLayout);
            }
        });

        commentHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyComment != null) {//是子评论，需要把父评论传出去
                    // Child rows put the parent comment in the clicked view's tag before
                    // notifying, so the listener can read which thread the reply belongs to;
                    // top-level rows leave the tag untouched.
                    commentHolder.itemView.setTag(replyComment);
                }
                notifyItemClick(model, commentHolder.itemView);
            }
        });

        // 长按评论内容
        commentHolder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (replyComment != null) {//是子评论，需要把父评论传出去
                    // The same tag rule applies to long presses on the content text; the
                    // listener's return value decides whether the press is consumed.
                    commentHolder.contentText.setTag(replyComment);
                }
                return notifyItemLongClick(model, commentHolder.contentText);
            }
        });
    }

    private SpannableStringBuilder buildContentText(SMVideoCommentModel model) {
        String content = model.getContent();
        SpannableStringBuilder sb = new SpannableStringBuilder();

        // The prefix appears only in a child adapter, when the reply targets a comment other than
        // the parent. For example, parent id "10" with to_comment_id "25" gives 回复： plus the bold
        // nickname and a space, while to_comment_id "10" gives no prefix.
        if (replyComment != null && !replyComment.getComment_id().equals(model.getTo_comment_id())) {
            String title = "回复：";
            sb.append(title);

            String toNickName = model.getTo_nick_name();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources()
                    .getColor(R.color.smv_comment_view_title_textcolor));
            StyleSpan fontStyleSpan = new StyleSpan(Typeface.BOLD);
            SpannableString sbs = new SpannableString(toNickName);
            sbs.setSpan(colorSpan, 0, sbs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sbs.setSpan(fontStyleSpan, 0, sbs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(sbs);

            sb.append(" ");
        }

        int atColor = com.sd.lib.utils.context.FResUtil.getResources().getColor(R.color.res_main_color);
        sb.append(SMVAtUserTextUtils.processAtUserText(content, model.getAt_user_list(), atColor));

        // Two spaces separate the comment body from the time.
        sb.append("  ");

        String leftTime = model.getLeft_time();
        // left_time is preferred; create_time is used only when left_time is null or empty.
        String createTime = TextUtils.isEmpty(leftTime) ? model.getCreate_time() : leftTime;

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                getContext().getResources().getColor(R.color.res_text_gray_s));
        // The time is drawn in the small gray color at 0.92 of the surrounding text size.
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.92f);
        SpannableString styleSpan = new SpannableString(createTime);
        styleSpan.setSpan(colorSpan, 0, styleSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styleSpan.setSpan(sizeSpan, 0, styleSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(styleSpan);

        return sb;
    }

    /**
     * 格式化点赞数 (大于等于10000显示 0.0w ,小于10000显示原数字)
     */
    private CharSequence formatCount(String count) {
        // Example: "15300" parses to 15300, which divided by 10000.0 is 1.53, kept at one decimal
        // to give 1.5w; "9999" stays 9999.
        StringBuilder builder = new StringBuilder();

        long countTemp = FNumberUtil.getLong(count);
        if (countTemp >= 10000) {
            String countStr = String.valueOf(FMathUtil.divide(countTemp, 10000.0, 1));
            builder.append(countStr).append("w");
        } else {
            builder.append(countTemp);
        }
        return builder;
    }

    private void bindChildLoadMore(CommentViewHolder commentHolder, SMVideoCommentModel model) {
        PageModel pageModel = model.getPage_info();
        // Without page info there is nothing to page through, so the line is hidden.
        if (pageModel == null) {
            FViewUtil.setVisibleOrGone(commentHolder.loadMoreText, false);
            return;
        }

        // A collapsed comment also shows load-more, counting all replies as remaining. For
        // example, 12 replies with 3 loaded gives 9 remaining; the same comment collapsed gives
        // 12.
        if (pageModel.hasNextPage() || model.isCollapse()) {
            FViewUtil.setVisibleOrGone(commentHolder.loadMoreText, true);

            int allCount = model.getChild_comment_count();
            List<SMVideoCommentModel> list = model.getChild_comment_list();
            int showCount = FCollectionUtil.isEmpty(list) || model.isCollapse() ? 0 : list.size();
            int remainCount = allCount - showCount;
            String loadString = String.format(
                    getContext().getResources().getString(R.string.smv_comment_child_comment_load_more),
                    remainCount);
            FViewBinder.setTextView(commentHolder.loadMoreText, loadString, loadString);
            commentHolder.loadMoreText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.smv_ic_child_comment_load_more, 0);
        } else {
            // 如果当前页>1并且没有下一页了，显示收起
            if (pageModel.getPage() > 1) {
                FViewUtil.setVisibleOrGone(commentHolder.loadMoreText, true);
                Resources resources = getContext().getResources();
                FViewBinder.setTextView(commentHolder.loadMoreText, resources.getString(R.string.smv_comment_child_comment_collapse),
                        resources.getString(R.string.smv_comment_child_comment_collapse));
                commentHolder.loadMoreText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.smv_ic_child_comment_collapse, 0);
            } else {
                FViewUtil.setVisibleOrGone(commentHolder.loadMoreText, false);
            }
        }
    }

    /**
     * Holds the views of one comment row; onBindItem is left empty because all binding happens in
     * the adapter's onBindData.
     */
    private static class CommentViewHolder extends com.sd.lib.adapter.e.FItemViewHolder<SMVideoCommentModel> {
        // 作者头像
        private ImageView headIcon;
        // 作者昵称
        private TextView nickName;
        // 作者性别
        private ImageView sexIcon;
        // 是否是作者
        private ImageView authorIcon;
        // 评论内容
        private TextView contentText;
        // 评论时间
        private TextView timeText;

        // 喜欢布局
        private RelativeLayout likeLayout;
        // 喜欢图标
        private ImageView likeIcon;
        // 喜欢数
        private TextView likeCountText;

        // 子评论布局
        private LinearLayout childCommentLayout;
        // 子评论列表
        private FRecyclerView childCommentList;
        // 子评论加载更多
        private TextView loadMoreText;

        private CommentViewHolder(int layoutId, ViewGroup parent) {
            super(parent, layoutId);
        }

        @Override
        public void onCreated() {
            headIcon = (ImageView) findViewById(R.id.smv_iv_user_icon);
            nickName = (TextView) findViewById(R.id.smv_tv_author);
            sexIcon = (ImageView) findViewById(R.id.smv_iv_sex);
            authorIcon = (ImageView) findViewById(R.id.smv_iv_author);
            contentText = (TextView) findViewById(R.id.smv_tv_content);
            timeText = (TextView) findViewById(R.id.smv_tv_time);
            likeLayout = (RelativeLayout) findViewById(R.id.smv_rl_like);
            likeIcon = (ImageView) findViewById(R.id.smv_iv_like);
            likeCountText = (TextView) findViewById(R.id.smv_tv_like);
            childCommentLayout = (LinearLayout) findViewById(R.id.smv_ll_child_comment);
            childCommentList = (FRecyclerView) findViewById(R.id.smv_rv_child_comment);
            loadMoreText = (TextView) findViewById(R.id.smv_tv_load_more);

            // Set up once when the holder is created rather than on each bind: a vertical layout,
            // plus a transparent 1dp drawable and the left margin dimension passed to the list.
            childCommentList.setLinearLayoutManager(LinearLayout.VERTICAL);
            childCommentList.a(new FDrawable()
                            .color(itemView.getResources().getColor(R.color.transparent))
                            .size(com.sd.lib.utils.context.FResUtil.dp2px(1.0F)),
                    itemView.getResources().getDimensionPixelSize(R.dimen.smv_comment_product_marginleft));
        }

        @Override
        public void onBindItem(int position, SMVideoCommentModel model) {

        }
    }
}
