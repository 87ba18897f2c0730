/*
 * A comment panel for one small video. setVideoData fills in the commodity bar, the count title,
 * the first page of comments, the author marker and the reply permission from an SMVideoInfoModel.
 * Pulling from the footer loads more top-level pages, and the load-more label on a comment loads
 * that comment's child pages. Liking, publishing and deleting go through SMVCommonInterface and
 * then update the local models and adapter in place instead of reloading. mVideoInfo must be set
 * before any request runs, because every request reads its weibo id. A successful publish or
 * delete also posts SMVVideoResetEvent.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.module.common.model.PageModel;
import com.raltedex.live.module.common.model.SMVCommentAtUserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.module_common.appview.BaseAppView;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_small_video.adapter.SMVideoCommentAdapter;
import com.raltedex.module_small_video.common.SMVCommonInterface;
import com.raltedex.module_small_video.event.SMVVideoResetEvent;
import com.raltedex.module_small_video.model.SMVCommentListModel;
import com.raltedex.module_small_video.model.SMVPublishCommentActModel;
import com.raltedex.module_small_video.model.SMVideoCommentModel;
import com.raltedex.module_small_video.model.SMVideoCommodityModel;
import com.raltedex.module_small_video.model.SMVideoDiggActModel;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.google.gson.Gson;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.adapter.callback.ItemLongClickCallback;
import com.sd.lib.dialoger.TargetDialoger;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FNumberUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.extend.FDrawable;
import com.sd.lib.utils.json.FJson;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.utils.LogUtil;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.util.List;

public class SMVideoCommentView extends BaseAppView implements SMVCommentSendView.CommentSendCallback, PullToRefreshView.OnRefreshCallback
{
    private ViewGroup mRlCommodityInfo;
    private TextView mTvProductPrice;
    private TextView mCommentTitle;
    private ImageView mIvClose;
    private SMVCommentSendView mSmvCommentSendView;
    private FStateLayout mFlCommentState;
    private FPullToRefreshView mPullToRefreshView;
    private FRecyclerView mSmvRvCommentList;

    private OnClickCallback mCallback;

    public void setCallback(OnClickCallback callback)
    {
        mCallback = callback;
    }

    /**
     * Installs a do-nothing callback lazily, so onClick can call getCallback() without null checks
     * when no callback was set.
     */
    public OnClickCallback getCallback()
    {
        if (mCallback == null)
        {
            mCallback = new OnClickCallback()
            {
                @Override
                public void onCloseClick()
                {

                }

                @Override
                public void onCommodityClick()
                {

                }
            };
        }
        return mCallback;
    }

    public interface OnClickCallback
    {
        void onCloseClick();

        void onCommodityClick();
    }

    public SMVideoCommentView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public void hideInputMethod()
    {
        mSmvCommentSendView.hideInputMethod();
    }

    /**
     * A null video clears the field and returns, leaving the previous list on screen. Otherwise
     * mPage resets to 1 because the video's embedded comment_list counts as the first page.
     */
    public void setVideoData(SMVideoInfoModel videoData)
    {
        mVideoInfo = videoData;
        if (mVideoInfo == null)
        {
            return;
        }

        mPage = 1;
        setCommodityInfo();
        setCommentCount();
        setCommentData(mVideoInfo.getComment_list());
        setAuthorId(mVideoInfo.getInfo().getUser_id());
        setCanReplay();
    }

    private void setCommodityInfo()
    {
        SMVideoCommodityModel videoCommodity = mVideoInfo.getInfo().getVideo_commodity();
        if (videoCommodity == null)
        {
            FViewUtil.setVisibleOrGone(mRlCommodityInfo, false);
        } else
        {
            FViewUtil.setVisibleOrGone(mRlCommodityInfo, true);
            // The price is "￥" joined to a double, so a commodity money of "10" displays as
            // "￥10.0".
            mTvProductPrice.setText("￥" + FNumberUtil.getDouble(videoCommodity.getCommodity_money(), 0));
        }
    }

    private void setCommentCount()
    {
        mCommentTitle.setText(mVideoInfo.getInfo().getComment_count() + "条评论");
    }

    private void setCommentData(List<SMVideoCommentModel> commentList)
    {
        // The first call creates the adapter and binds it to both the recycler and the state
        // layout. Later calls only swap the adapter's data.
        if (mCommentAdapter == null)
        {
            mCommentAdapter = new SMVideoCommentAdapter(getActivity(), commentList);
            mSmvRvCommentList.setAdapter(mCommentAdapter);
            mFlCommentState.setAdapter(mCommentAdapter);
        } else
        {
            mCommentAdapter.getDataHolder().setData(commentList);
        }
    }

    private SMVideoInfoModel mVideoInfo;
    private SMVideoCommentAdapter mCommentAdapter;
    private SMVideoCommentMenu mDeletePopup;
    private int mPage = 1;

    private void init()
    {
        setContentView(R.layout.smv_view_comment);
        initView();
        initListener();
    }

    private void initView()
    {
        mRlCommodityInfo = findViewById(R.id.rl_commodity_info);
        mTvProductPrice = (TextView) findViewById(R.id.tv_product_price);
        mCommentTitle = (TextView) findViewById(R.id.smv_comment_title);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mSmvCommentSendView = (SMVCommentSendView) findViewById(R.id.smv_comment_send_view);
        mFlCommentState = (FStateLayout) findViewById(R.id.smv_fl_comment_state);
        mPullToRefreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        mSmvRvCommentList = (FRecyclerView) findViewById(R.id.smv_rv_comment_list);
        mSmvRvCommentList.setLinearLayoutManager(LinearLayout.VERTICAL);
        mSmvRvCommentList.addDividerHorizontal(new FDrawable().color(getResources().getColor(R.color.transparent)).size(FResUtil.dp2px(1)),
                getResources().getDimensionPixelSize(R.dimen.smv_comment_product_marginleft));
        // 获取屏幕的高度
        int screenHeight = FResUtil.getScreenHeight();
        // 计算约31%的高度
        int desiredHeight = (int) (screenHeight * 0.31);
        // The comment area is 31% of the screen height, truncated to an int. For example, a 2340
        // px screen gives (int) 725.4 = 725 px.
        FViewUtil.setHeight(mFlCommentState, desiredHeight);
        // Only footer pulls are enabled, so a pull always means loading the next top-level page.
        mPullToRefreshView.setMode(PullToRefreshView.Mode.PULL_FROM_FOOTER);

        // Creates the adapter with null data here, because initListener runs next and registers
        // its callbacks on mCommentAdapter.
        setCommentData(null);
    }

    private void initListener()
    {
        mIvClose.setOnClickListener(this);
        mRlCommodityInfo.setOnClickListener(this);
        mPullToRefreshView.setOnRefreshCallback(this);
        mSmvCommentSendView.setSendCallback(this);
        mCommentAdapter.setItemClickCallback(mCommentItemClickCallback);
        mCommentAdapter.setItemLongClickCallback(mCommentLongClickCallbcak);
        mCommentAdapter.setChildCommentCallback(mChildCommentClickCallback, mChildLongClickCallback);
    }

    private void setCanReplay()
    {
        // Replying to the video is enabled only when is_reply_but equals exactly 1.
        mSmvCommentSendView.setCanReplay(mVideoInfo.getIs_reply_but() == 1);
    }

    public void setAuthorId(String id)
    {
        mCommentAdapter.setAuthorId(id);
        mCommentAdapter.notifyDataSetChanged();
    }

    public void clearCommentTarget()
    {
        mSmvCommentSendView.clearCommentTarget();
    }

    private void setCommentTarget(SMVideoCommentModel parentComment, SMVideoCommentModel childComment)
    {
        mSmvCommentSendView.setCommentTarget(parentComment,childComment);
    }

    /**
     * 请求评论列表
     *
     * @param page
     */
    private void requestCommentList(String commentId, int page, final int nextPage, final SMVideoCommentModel parentComment)
    {
        // A null commentId and null parentComment load top-level comments. Otherwise the results
        // become child comments of parentComment, and page and nextPage are passed to the server
        // unchanged.
        SMVCommonInterface.requestCommentList(mVideoInfo.getInfo().getWeibo_id(), commentId, page, nextPage, new AppRequestCallback<SMVCommentListModel>()
        {
            @Override
            public void onSuccess()
            {
                SMVCommentListModel actModel = getActModel();
                if (actModel.isOk())
                {
                    List<SMVideoCommentModel> list = actModel.getList();
                    // An empty result changes nothing and leaves mPage as it was, so the next
                    // footer pull asks for the same page again.
                    if (FCollectionUtil.isEmpty(list))
                    {
                        return;
                    }
                    if (parentComment == null)
                    {
                        mCommentAdapter.getDataHolder().addData(list);
                        // mPage advances only on success. From mPage 1, a pull requests page 2 and
                        // mPage becomes 2 only once that page returns items.
                        mPage = page;
                    } else
                    {
                        // The parent's page info is replaced so that the next load-more computes
                        // its next page from the latest response.
                        parentComment.setPage_info(actModel.getPage_info());
                        List<SMVideoCommentModel> childComments = parentComment.getChild_comment_list();
                        childComments.addAll(list);
                        int index = mCommentAdapter.getDataHolder().indexOf(parentComment);
                        // 局部刷新改回展开
                        mCommentAdapter.notifyItemChanged(index);
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Stops the footer refreshing indicator once the request finishes, whatever branch
                // onSuccess took.
                mPullToRefreshView.stopRefreshing();
            }
        });
    }

    private void onLikeComment(final int position, final SMVideoCommentModel item)
    {
        SMVCommonInterface.requestLikeComment(mVideoInfo.getInfo().getWeibo_id(), item.getComment_id(), new AppRequestCallback<SMVideoDiggActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (!getActModel().isOk())
                {
                    return;
                }
                // The count is adjusted from the like state before the toggle. A liked comment
                // showing "7" becomes "6" and then unliked, so toggleDigg must come after the
                // count update.
                long count = FNumberUtil.getLong(item.getDigg_count());
                if (item.isDigg())
                {
                    item.setDigg_count(String.valueOf(count - 1));
                } else
                {
                    item.setDigg_count(String.valueOf(count + 1));
                }
                item.toggleDigg();

                mCommentAdapter.notifyDataSetChanged();
            }
        });
    }

    private void onCommentClick(SMVideoCommentModel item, SMVideoCommentModel childItem)
    {
        try
        {
            // Replying to a comment is allowed only when is_reply_comment_but is 1. Any exception
            // while setting the target is logged and swallowed.
            if (mVideoInfo != null && mVideoInfo.getIs_reply_comment_but() == 1)
            {
                setCommentTarget(item, childItem);
            }
        } catch (Exception e)
        {
            LogUtil.e(e.getMessage());
            e.printStackTrace();
        }
    }

    private ItemClickCallback<SMVideoCommentModel> mCommentItemClickCallback = new ItemClickCallback<SMVideoCommentModel>()
    {
        @Override
        public void onItemClick(int index, final SMVideoCommentModel item, View v)
        {
            int id = v.getId();
            if (id == R.id.smv_iv_user_icon)
            {
                AppRuntimeWorker.openUserHomeActivity(getActivity(), item.getUser_id());
            } else if (id == R.id.smv_rl_like)
            {
                // 点赞评论
                onLikeComment(index, item);
            } else if (id == R.id.smv_tv_load_more)
            {

                // 评论列表加载更多回调
                TextView tvLoadMore = (TextView) v;
                // The label's current text picks the action. If it reads as the collapse string,
                // the comment collapses. Otherwise it expands and either fetches the next child
                // page or simply redraws the row.
                if (tvLoadMore.getText().equals(getResources().getString(R.string.smv_comment_child_comment_collapse)))
                {
                    item.setCollapse(true);
                    int index2 = mCommentAdapter.getDataHolder().indexOf(item);
                    // 局部刷新改回展开
                    mCommentAdapter.notifyItemChanged(index2);
                } else
                {
                    item.setCollapse(false);
                    PageModel pageInfo = item.getPage_info();
                    if (pageInfo.hasNextPage())
                    {
                        int nextPage = pageInfo.getPage() + 1;
                        // With page info at page 1 and more pages available, this requests
                        // nextPage 2 with page 1. The parentComment branch of requestCommentList
                        // leaves mPage untouched.
                        requestCommentList(item.getComment_id(), 1, nextPage, item);
                    } else
                    {
                        int index2 = mCommentAdapter.getDataHolder().indexOf(item);
                        // 局部刷新展开
                        mCommentAdapter.notifyItemChanged(index2);
                    }
                }
            } else
            {
                // 评论内容点击回调
                SMVideoCommentModel parentComment = null;
                // A tag on the clicked view, when present, is a comment model and is passed as the
                // second argument to onCommentClick.
                if (v.getTag() != null)
                {
                    parentComment = (SMVideoCommentModel) v.getTag();
                }
                onCommentClick(item, parentComment);
            }
        }
    };

    private ItemLongClickCallback<SMVideoCommentModel> mCommentLongClickCallbcak = new ItemLongClickCallback<SMVideoCommentModel>()
    {
        @Override
        public boolean onItemLongClick(int index, SMVideoCommentModel item, View v)
        {
            // Only comments whose user id matches the logged-in user open the delete menu.
            // Returning true consumes the long press, and false lets other handling proceed.
            if (item.getUser_id().equals(UserModelDao.query().getUser_id()))
            {
                // The menu is created once and reused. Its delete tap comes back to this view's
                // onClick with the comment attached as the view tag.
                if (mDeletePopup == null)
                {
                    mDeletePopup = new SMVideoCommentMenu(getActivity());
                    mDeletePopup.setOnClickListener(SMVideoCommentView.this);
                }
                mDeletePopup.setData(item);
                // The menu is shown at the top-outside-center of the pressed view, with a vertical
                // margin of minus 5 dp.
                mDeletePopup.target().setMarginY(-FResUtil.dp2px(5)).show(v, TargetDialoger.Position.TopOutsideCenter);

                return true;
            }
            return false;
        }
    };

    private ItemClickCallback<SMVideoCommentModel> mChildCommentClickCallback = new ItemClickCallback<SMVideoCommentModel>()
    {
        @Override
        public void onItemClick(int index, SMVideoCommentModel item, View v)
        {
            // Child rows delegate to the top-level callbacks, so they get the same click and
            // long-press handling.
            mCommentItemClickCallback.onItemClick(index, item, v);
        }
    };

    private ItemLongClickCallback<SMVideoCommentModel> mChildLongClickCallback = new ItemLongClickCallback<SMVideoCommentModel>()
    {
        @Override
        public boolean onItemLongClick(int index, SMVideoCommentModel item, View v)
        {
            return mCommentLongClickCallbcak.onItemLongClick(index, item, v);
        }
    };

    /**
     * 发送评论的回调
     *
     * @param parentComment 父级评论
     * @param childComment  当前评论
     * @param content       当前发表的内容
     */
    @Override
    public void onSendClick(final SMVideoCommentModel parentComment, final SMVideoCommentModel childComment, String content, final List<SMVCommentAtUserModel> list)
    {
        // A non-null parentComment marks the post as a reply and supplies its comment id. The
        // mentioned users are sent as JSON.
        SMVCommonInterface.requestPublishComment(mVideoInfo.getInfo().getWeibo_id(), content,
                parentComment != null, parentComment != null ? parentComment.getComment_id() : null, FJson.objectToJson(list),
                new AppRequestCallback<SMVPublishCommentActModel>()
                {
                    @Override
                    public void onSuccess()
                    {
                        SMVPublishCommentActModel actModel = getActModel();

                        if (actModel.isOk())
                        {
                            LogUtil.d("评论发表成功>>>" + new Gson().toJson(actModel));
                            // A JSON round-trip converts the returned comment into an
                            // SMVideoCommentModel so it can go straight into the adapter's lists.
                            SMVideoCommentModel publishComment = FJson.jsonToObject(FJson.objectToJson(actModel.getComment()), SMVideoCommentModel.class);
                            publishComment.setAt_user_list(list);
                            // 当子评论请求成功后, 添加到子评论里, 主评论直接添加到最上方
                            if (parentComment != null && TextUtils.isEmpty(publishComment.getTo_comment_id()))
                            {
                                publishComment.setTo_comment_id(parentComment.getComment_id());
                                if (childComment != null)
                                {
                                    childComment.getChild_comment_list().add(publishComment);
                                    childComment.increaseChildCommentCount();
                                } else
                                {
                                    parentComment.getChild_comment_list().add(publishComment);
                                    parentComment.increaseChildCommentCount();
                                }
                            } else
                            {
                                // 主评论
                                mCommentAdapter.getDataHolder().getData().add(0, publishComment);
                            }
                            // The video's total count goes up for both top-level posts and
                            // replies, and setCommentCount then redraws the title from it.
                            mVideoInfo.getInfo().increaseCommentCount();
                            mCommentAdapter.notifyDataSetChanged();
                            setCommentCount();
                            // 直播视频列表页更新
                            FEventBus.getDefault().post(new SMVVideoResetEvent());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.iv_close)
        {
            getCallback().onCloseClick();
        } else if (id == R.id.rl_commodity_info)
        {
            getCallback().onCommodityClick();
        } else if (id == R.id.smv_tv_delete_comment)
        {
            // The tag is the comment that SMVideoCommentMenu stored through setData. A null tag
            // means there is no comment to delete.
            if (v.getTag() == null)
            {
                return;
            }

            InteractionToast.show("删除评论");
            final SMVideoCommentModel deleteComment = (SMVideoCommentModel) v.getTag();
            SMVCommonInterface.requestDeleteComment(deleteComment.getComment_id(), new AppRequestCallback<BaseResponse>()
            {
                @Override
                public void onSuccess()
                {
                    if (getActModel().isOk())
                    {
                        InteractionToast.show("评论删除成功！");
                        deleteCommentData(deleteComment);
                        mCommentAdapter.notifyDataSetChanged();
                        setCommentCount();
                        // 直播视频列表页更新
                        FEventBus.getDefault().post(new SMVVideoResetEvent());
                    }
                }
            });
        }
    }

    /**
     * Searches the top-level comments first and then each comment's children, removing the first
     * match. For a child match it also lowers the parent's child count.
     */
    private void deleteCommentData(SMVideoCommentModel deleteComment)
    {
        List<SMVideoCommentModel> all = mCommentAdapter.getDataHolder().getData();
        if (all == null)
        {
            return;
        }

        outer:
        for (SMVideoCommentModel item : all)
        {
            // 主评论
            if (item.equals(deleteComment))
            {
                all.remove(item);
                // Breaking immediately after the removal stops the for-each iterator before its
                // next step, which would otherwise throw ConcurrentModificationException. The
                // labelled break for children exists for the same reason.
                break;
            }
            // 子评论
            List<SMVideoCommentModel> childData = item.getChild_comment_list();
            if (FCollectionUtil.isEmpty(childData))
            {
                continue;
            }
            for (SMVideoCommentModel child : childData)
            {
                if (child.equals(deleteComment))
                {
                    childData.remove(child);
                    item.decreaseChildCommentCount();
                    break outer;
                }
            }
        }
        // The video's total count is decremented once per call, after the search finishes.
        mVideoInfo.getInfo().decreaseCommentCount();
    }

    @Override
    public void onRefreshingFromHeader(PullToRefreshView pullToRefreshView)
    {

    }

    @Override
    public void onRefreshingFromFooter(PullToRefreshView pullToRefreshView)
    {
        // 主评论加载更多列表
        requestCommentList(null, mPage + 1, 1, null);
    }
}
