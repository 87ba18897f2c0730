/*
 * Shows a paged, pull-to-refresh list of comment notifications for the user whose name was passed
 * in, with an empty-state line built around that name. onCreate reads the name, binds the views,
 * fills the title and empty text, and sets up the adapter callbacks before it requests the first
 * page. Header pulls call loadData(false) and footer pulls call loadData(true). Each successful
 * page reports status 3 as read. A long press offers a single delete entry, and the row is dropped
 * locally only after the server confirms.
 */
package com.raltedex.live.module.msg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.adapter.CommentAdapter;
import com.raltedex.live.module.msg.api.MessageApi;
import com.raltedex.live.module.msg.action.MessageActions;
import com.raltedex.live.module.msg.model.MessageListBean;
import com.raltedex.live.module.msg.model.MsgUserMessageModel;
import com.sd.lib.dialogview.DialogMenuView;
import com.sd.lib.dialogview.impl.TipoffDialog;
import com.sd.lib.holder.page.PageHolder;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.title.FTitle;
import com.sd.lib.views.FRecyclerView;

import java.util.List;

/**
 * 消息-评论提醒
 */
public class MsgCommentActivity extends CommonActivity
{

    /**
     * Intent key that start writes the name under and initIntent reads it back from.
     */
    public static final String EXTRA_NAME = "name";

    private FPullToRefreshView refreshView;
    private FRecyclerView recyclerView;
    private FAutoEmptyStateLayout stateLayout;
    private FTitle title;

    private CommentAdapter adapter;

    private String name;   //提示的名字
    /**
     * Holds paging state shared by refresh and load-more: it supplies the page number for each
     * request and is updated after each ok response.
     */
    private PageHolder pageHolder = new PageHolder();

    /**
     * 跳转
     *
     * @param activity
     */
    public static void start(Activity activity, String name)
    {
        // An empty or null name aborts the launch silently, so an activity opened through this
        // method always has a non-empty name for its title and empty-state text.
        if (TextUtils.isEmpty(name))
        {
            return;
        }
        Intent intent = new Intent(activity, MsgCommentActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_base_view_pull_recycler);

        initIntent();
        initView();
        initHeader();
        initList();
        // Runs last so the adapter and callbacks exist before the first page is handed over; false
        // asks for a first-page load rather than the next page.
        loadData(false);
    }

    @Override
    protected View onCreateTitleView()
    {
        title = new FTitle(this);
        return title;
    }

    private void initIntent()
    {
        name = getIntent().getStringExtra(EXTRA_NAME);
    }

    private void initView()
    {
        recyclerView = findViewById(R.id.view_recycler);

        refreshView = findViewById(R.id.view_pull_to_refresh);
        // A header pull reloads and replaces the list, while a footer pull requests the following
        // page and appends it.
        refreshView.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView pullToRefreshView)
            {
                loadData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView pullToRefreshView)
            {
                loadData(true);
            }
        });

        stateLayout = findViewById(R.id.view_state_layout);
        // The empty view's content must be set here, before initHeader looks up tv_comment_name_1
        // inside the state layout.
        stateLayout.getEmptyView().setContentView(R.layout.msg_view_comment_empty_content);
    }

    @SuppressLint("SetTextI18n")
    private void initHeader()
    {
        // Needs title from onCreateTitleView and name from initIntent; initHeader is called after
        // both.
        title.getItemMiddle().getTextTop().setText(name);

        TextView tv_comment_name_1 = stateLayout.findViewById(R.id.tv_comment_name_1);
        // Builds the empty-state text as text_1, then name, then text_3; a name of "Ann" lands
        // between the two resource strings.
        tv_comment_name_1.setText(getString(R.string.msg_comment_text_1) + name + getString(R.string.msg_comment_text_3));
    }

    private void initList()
    {
        adapter = new CommentAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.getItemCallbacks().setOnItemClickCallback(new com.sd.lib.adapter.callback.OnItemClickCallback<MessageListBean>()
        {
            @Override
            public void onItemClick(MessageListBean model, View item)
            {
                // An at_type of exactly 2 opens a profile by weibo_id, and every other value opens
                // the message, passing the whole model along with the same id.
                if (model.getAt_type() == 2)
                {
                    MessageActions.DEFAULT.openProfile(getActivity(), model.getWeibo_id());
                }else
                {
                    MessageActions.DEFAULT.openMessage(getActivity(), model.getWeibo_id(), model);
                }
            }
        });

        adapter.getItemCallbacks().setOnItemLongClickCallback(new com.sd.lib.adapter.callback.OnItemLongClickCallback<MessageListBean>()
        {
            @Override
            public boolean onItemLongClick(MessageListBean model, View item)
            {
                confirmDelete(model);
                // Returning true marks the long press as handled.
                return true;
            }
        });

        adapter.setListener(new CommentAdapter.OnAvatarClickListener()
        {
            @Override
            public void onAvatarClick(MessageListBean model)
            {
                // Avatar taps open a conversation keyed by the sender's user_id, not the weibo_id
                // used by row taps.
                MessageActions.DEFAULT.openConversation(getActivity(), model.getUser_id());
            }
        });

    }

    /*
      删除
     */
    private void confirmDelete(final MessageListBean bean)
    {
        TipoffDialog dialog = new TipoffDialog(getActivity());
        // The menu holds one delete entry, so onClickItem does not check position: any item click
        // means delete.
        dialog.setItems(new Object[]{getString(R.string.msg_del)});
        dialog.setCallback(new DialogMenuView.SimpleCallback()
        {
            @Override
            public void onClickItem(View v, int position, DialogMenuView dialogView)
            {
                // The superclass handling runs first, then the delete request goes out.
                super.onClickItem(v, position, dialogView);
                deleteMessage(bean);
            }
        });
        dialog.getDialoger().show();
    }

    /***
     * 上报浏览状态
     */
    private void reportRead()
    {
        // Passes 3 as this screen's status code; the other message screens pass 1, 2 and 4. The
        // response body is not examined.
        MessageApi.updateMessageStatus(3, new EncryptedResponseCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {

            }
        });
    }

    /**
     * 加载数据
     *
     */
    private void loadData(final boolean isLoadMore)
    {
        // isLoadMore is passed to getPageForRequest so pageHolder can choose between the first
        // page and the next one.
        MessageApi.requestUserMessageType3(pageHolder.getPageForRequest(isLoadMore), new EncryptedResponseCallback<MsgUserMessageModel>()
        {
            @Override
            public void onFinish()
            {
                // Stopping the spinner in onFinish keeps it out of the isOk branch, so a non-ok
                // response still ends the refresh.
                super.onFinish();
                refreshView.stopRefreshing();
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    List<MessageListBean> items = getActModel().getList();
                    // pageHolder changes only on an ok response; has_next must equal exactly 1 to
                    // allow another page.
                    pageHolder.onSuccess(isLoadMore).setHasNextPage(getActModel().getHas_next() == 1).setHasData(items).update();
                    if (isLoadMore)
                    {
                        adapter.getDataHolder().appendData(items);
                    } else
                    {
                        adapter.getDataHolder().setData(items);
                    }
                    // Called after the adapter data changes so the state layout is refreshed
                    // against the new contents.
                    stateLayout.updateState();
                    // Read status is reported after every successful load, including each
                    // load-more page.
                    reportRead();
                }
            }
        });
    }

    /***
     * 删除消息
     */
    private void deleteMessage(final MessageListBean model)
    {
        MessageApi.deleteMessage(model.getMsg_id(), new EncryptedResponseCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // Removal uses the same model object the long press supplied and happens only
                    // when the server reports ok.
                    adapter.getDataHolder().removeData(model);
                }
            }

        });
    }
}
