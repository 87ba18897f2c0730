/*
 * Shows a paged, pull-to-refresh list of new-follower notifications for the named user, with a
 * two-line empty state built around that name. onCreate reads the name, binds the views, fills the
 * title and empty texts, and wires the adapter before it loads the first page. Header pulls reload
 * and footer pulls append, and each successful page reports status 2 as read. A follow button
 * sends a follow request and copies the returned focus state into its row. A row tap opens a
 * conversation with the sender. A long press offers a single delete entry.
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
import com.raltedex.live.module.msg.adapter.FanAdapter;
import com.raltedex.live.module.msg.api.MessageApi;
import com.raltedex.live.module.msg.action.MessageActions;
import com.raltedex.live.module.msg.model.MessageListBean;
import com.raltedex.live.module.msg.model.MsgUserMessageModel;
import com.raltedex.live.module.msg.model.MsgfollowResponse;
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
 * 消息-粉丝提醒
 */
public class MsgFanActivity extends CommonActivity
{
    /**
     * Intent key shared by start, which writes the name, and initIntent, which reads it.
     */
    public static final String EXTRA_NAME = "name";
    private FPullToRefreshView refreshView;
    private FRecyclerView recyclerView;
    private FAutoEmptyStateLayout stateLayout;
    private FTitle title;

    private FanAdapter adapter;

    private String name;
    /**
     * Paging state shared by header and footer loads; it supplies each request's page number and
     * is updated only after an ok response.
     */
    private PageHolder pageHolder = new PageHolder();

    /**
     * 跳转
     *
     * @param activity
     */
    public static void start(Activity activity, String name)
    {
        // A null or empty name stops the launch without feedback, so screens opened here always
        // carry a non-empty name.
        if (TextUtils.isEmpty(name))
        {
            return;
        }
        Intent intent = new Intent(activity, MsgFanActivity.class);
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
        // Called after initList so the adapter exists when the first page arrives; false requests
        // a first-page load.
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
        // A header pull replaces the list from the first page, and a footer pull appends the next
        // page.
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
        // The empty layout must be installed here because initHeader then finds tv_fan_name_1 and
        // tv_fan_name_2 inside it.
        stateLayout.getEmptyView().setContentView(R.layout.msg_view_state_fan_empty_content);
    }

    @SuppressLint("SetTextI18n")
    private void initHeader()
    {
        // Needs title from onCreateTitleView and name from initIntent, both set before initHeader
        // runs.
        title.getItemMiddle().getTextTop().setText(name);

        TextView tv_fan_name_1 = stateLayout.findViewById(R.id.tv_fan_name_1);
        TextView tv_fan_name_2 = stateLayout.findViewById(R.id.tv_fan_name_2);

        tv_fan_name_1.setText(getString(R.string.msg_fan_text_1) + name);
        // The first line is fan_text_1 followed by name. The second is fan_text_2, then name, then
        // msg_like_text_4.
        tv_fan_name_2.setText(getString(R.string.msg_fan_text_2) + name + getString(R.string.msg_like_text_4));
    }

    private void initList()
    {
        adapter = new FanAdapter(this);
        recyclerView.setAdapter(adapter);

        // Long press is the only gesture taken from the item callbacks here; returning true marks
        // it handled.
        adapter.getItemCallbacks().setOnItemLongClickCallback(new com.sd.lib.adapter.callback.OnItemLongClickCallback<MessageListBean>()
        {
            @Override
            public boolean onItemLongClick(MessageListBean model, View item)
            {
                confirmDelete(model);
                return true;
            }
        });

        // Follow-button and row taps both come through the adapter's own listener with the row
        // position, though only the follow path uses the position.
        adapter.setListener(new FanAdapter.OnFanActionListener()
        {
            @Override
            public void onFollowClick(MessageListBean model, int position)
            {
                updateFollow(model, position);
            }

            @Override
            public void onItemClick(MessageListBean model, int position)
            {
                // A row tap opens a conversation keyed by the sender's user_id.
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
        // Only one entry is offered, so the click callback deletes without checking position.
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
     * 上报浏览状态
     */
    private void reportRead()
    {
        // Passes 2 as this screen's status code, and the response is not examined.
        MessageApi.updateMessageStatus(2, new EncryptedResponseCallback<BaseResponse>()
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
        // isLoadMore is passed to getPageForRequest so pageHolder picks the first page or the one
        // after the last success.
        MessageApi.requestUserMessageType2(pageHolder.getPageForRequest(isLoadMore), new EncryptedResponseCallback<MsgUserMessageModel>()
        {
            @Override
            public void onFinish()
            {
                // Ending the refresh in onFinish keeps it independent of the isOk check in
                // onSuccess.
                super.onFinish();
                refreshView.stopRefreshing();
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    List<MessageListBean> items = getActModel().getList();
                    // Another page is allowed only when has_next is exactly 1; pageHolder is
                    // touched only on an ok response.
                    pageHolder.onSuccess(isLoadMore).setHasNextPage(getActModel().getHas_next() == 1).setHasData(items).update();
                    if (isLoadMore)
                    {
                        adapter.getDataHolder().appendData(items);
                    } else
                    {
                        adapter.getDataHolder().setData(items);
                    }
                    // Refreshed after the adapter data changes so the state layout reflects the
                    // new list.
                    stateLayout.updateState();
                    // Read status is reported after every successful page, load-more pages
                    // included.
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
                    // The exact bean from the long press is removed, and only when the server says
                    // ok.
                    adapter.getDataHolder().removeData(model);
                }
            }

        });
    }

    /***
     * 更新关注状态
     */
    private void updateFollow(final MessageListBean bean,final int position)
    {
        // The follow request goes out with the sender's user_id, and the response decides the new
        // state rather than a local toggle.
        MessageApi.requestFollow(bean.getUser_id(), new EncryptedResponseCallback<MsgfollowResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // Writes has_focus from the response into the bean the adapter holds, then
                    // notifyItemChanged rebinds only the row at the position captured when the
                    // button was tapped.
                    bean.setHas_focus(getActModel().getHas_focus());
                    adapter.notifyItemChanged(position);
                }
            }

        });
    }
}
