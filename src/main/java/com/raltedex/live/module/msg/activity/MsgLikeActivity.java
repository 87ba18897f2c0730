/*
 * Shows a paged, pull-to-refresh list of like notifications for the named user, with a two-line
 * empty state built around that name. onCreate reads the name, binds the views, fills the title
 * and empty texts, and wires the adapter before it loads the first page. Header pulls reload and
 * footer pulls append, and each successful page reports status 1 as read. Head taps open a
 * conversation with the sender and row taps open a profile. A long press offers a single delete
 * entry that removes the row once the server confirms.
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
import com.raltedex.live.module.msg.adapter.LikeAdapter;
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
 * 消息-点赞
 */
public class MsgLikeActivity extends CommonActivity
{

    /**
     * Intent key used by start to store the name and by initIntent to read it.
     */
    public static final String EXTRA_NAME = "name";
    private FAutoEmptyStateLayout stateLayout;
    private FRecyclerView recyclerView;
    private FPullToRefreshView refreshView;
    private FTitle title;

    private LikeAdapter adapter;

    private String name;   //提示的名字

    /**
     * Paging state shared by refresh and load-more; it supplies the page to request and is updated
     * after each ok response.
     */
    private PageHolder pageHolder = new PageHolder();

    /**
     * 跳转
     *
     * @param activity
     */
    public static void start(Activity activity, String name)
    {
        // A null or empty name cancels the launch, so this screen always starts with a non-empty
        // name when opened here.
        if (TextUtils.isEmpty(name))
        {
            return;
        }
        Intent intent = new Intent(activity, MsgLikeActivity.class);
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
        // Runs after initList so the adapter is ready for the first page; false requests a
        // first-page load.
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
        // The mode is set explicitly to PULL_BOTH so both header and footer pulls reach the
        // refresh callback below.
        refreshView.setMode(PullToRefreshView.Mode.PULL_BOTH);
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
        // The empty layout goes in before initHeader, which finds tv_like_name_1 and
        // tv_like_name_2 inside it.
        stateLayout.getEmptyView().setContentView(R.layout.msg_view_state_like_empty_content);
    }

    @SuppressLint("SetTextI18n")
    private void initHeader()
    {
        // Needs title from onCreateTitleView and name from initIntent, both set before initHeader
        // runs.
        title.getItemMiddle().getTextTop().setText(name);

        TextView tv_like_name_1 = stateLayout.findViewById(R.id.tv_like_name_1);
        TextView tv_like_name_2 = stateLayout.findViewById(R.id.tv_like_name_2);

        // Each empty-state line wraps name between two strings: text_1 and text_3 for the first
        // line, text_2 and text_4 for the second.
        tv_like_name_1.setText(getString(R.string.msg_like_text_1) + name + getString(R.string.msg_like_text_3));
        tv_like_name_2.setText(getString(R.string.msg_like_text_2) + name + getString(R.string.msg_like_text_4));
    }

    private void initList()
    {
        adapter = new LikeAdapter(this);
        recyclerView.setAdapter(adapter);

        // A head tap opens a conversation keyed by the liker's user_id.
        adapter.setListener(new LikeAdapter.OnLikeClickListener()
        {
            @Override
            public void onHeadClick(MessageListBean model)
            {
                MessageActions.DEFAULT.openConversation(getActivity(), model.getUser_id());
            }
        });

        adapter.getItemCallbacks().setOnItemClickCallback(new com.sd.lib.adapter.callback.OnItemClickCallback<MessageListBean>()
        {
            @Override
            public void onItemClick(MessageListBean model, View item)
            {
                // Every row tap opens a profile by weibo_id; unlike the comment list there is no
                // at_type branch.
                MessageActions.DEFAULT.openProfile(getActivity(), model.getWeibo_id());
            }
        });

        // Returning true marks the long press handled, so it leads only to the delete menu.
        adapter.getItemCallbacks().setOnItemLongClickCallback(new com.sd.lib.adapter.callback.OnItemLongClickCallback<MessageListBean>()
        {
            @Override
            public boolean onItemLongClick(MessageListBean model, View item)
            {
                confirmDelete(model);
                return true;
            }
        });
    }

    /*
     删除
    */
    private void confirmDelete(final MessageListBean bean)
    {
        TipoffDialog dialog = new TipoffDialog(getActivity());
        // A single delete entry means any item click in the menu deletes, without checking
        // position.
        dialog.setItems(new Object[]{getString(R.string.msg_del)});
        dialog.setCallback(new DialogMenuView.SimpleCallback()
        {
            @Override
            public void onClickItem(View v, int position, DialogMenuView dialogView)
            {
                super.onClickItem(v, position, dialogView);
                deleteMessage(bean);
            }
        });
        dialog.getDialoger().show();
    }


    /**
     * 加载数据
     *
     */
    private void loadData(final boolean isLoadMore)
    {
        // isLoadMore is passed to getPageForRequest so the first or next page is requested.
        MessageApi.requestUserMessage(pageHolder.getPageForRequest(isLoadMore), new EncryptedResponseCallback<MsgUserMessageModel>()
        {
            @Override
            public void onFinish()
            {
                super.onFinish();
                // Ending the refresh in onFinish keeps it independent of whether the response was
                // ok.
                refreshView.stopRefreshing();
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    List<MessageListBean> items = getActModel().getList();
                    // Another page is allowed only when has_next equals 1, and pageHolder is
                    // updated only on ok responses.
                    pageHolder.onSuccess(isLoadMore).setHasNextPage(getActModel().getHas_next() == 1).setHasData(items).update();
                    if (isLoadMore)
                    {
                        adapter.getDataHolder().appendData(items);
                    } else
                    {
                        adapter.getDataHolder().setData(items);
                    }
                    stateLayout.updateState();
                    // Read status is reported after every successful page, including load-more
                    // pages.
                    reportRead();
                }
            }
        });
    }

    /***
     * 上报浏览状态
     */
    private void reportRead()
    {
        // Passes 1 as this screen's status code, and the response is not examined.
        MessageApi.updateMessageStatus(1, new EncryptedResponseCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {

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
                    // The exact bean from the long press is removed, and only when the server
                    // reports ok.
                    adapter.getDataHolder().removeData(model);
                }
            }

        });
    }
}
