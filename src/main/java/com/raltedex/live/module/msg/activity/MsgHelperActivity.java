/*
 * Shows the message-helper hub, a short list whose rows lead to the system and transaction message
 * screens. onCreate binds the list and reports status 4 as read. Only when that report succeeds
 * does it fetch the home summary and build the rows. The system row always comes first, and the
 * transaction row appears only when the unread count is exactly 1. Row taps route by the row's
 * type constant.
 */
package com.raltedex.live.module.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.adapter.HelperAdapter;
import com.raltedex.live.module.msg.api.MessageApi;
import com.raltedex.live.module.msg.action.MessageActions;
import com.raltedex.live.module.msg.model.MsgHelperModel;
import com.raltedex.live.module.msg.model.SystemMessageBean;
import com.raltedex.live.module.msg.model.UserMessageHomeResponse;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.TimeUtils;
import com.sd.lib.views.FRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息助手
 */
public class MsgHelperActivity extends CommonActivity
{

    /**
     * Row type codes set in loadHomeMessages and switched on in the click callback; the two values
     * must stay distinct.
     */
    public static final int TYPE_SYSTEM = 1;
    public static final int TYPE_TRANSACTION = 2;

    private FRecyclerView recyclerView;
    private HelperAdapter adapter;

    public static void start(Activity activity)
    {
        Intent intent = new Intent(activity, MsgHelperActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_base_view_pull_recycler);

        recyclerView = findViewById(R.id.view_recycler);

        initList();
        // Starts a chain: the read report goes out first, and the home load runs from its success
        // callback, so the list stays empty until the report succeeds.
        loadReadState();
    }

    @Override
    protected View onCreateTitleView()
    {
        FTitle title = new FTitle(this);
        // The title is a fixed string resource because this screen takes no extras.
        title.getItemMiddle().getTextTop().setText(getResources().getString(R.string.msg_helper));
        return title;
    }

    private void initList()
    {
        adapter = new HelperAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.getItemCallbacks().setOnItemClickCallback(new com.sd.lib.adapter.callback.OnItemClickCallback<MsgHelperModel>()
        {
            @Override
            public void onItemClick(MsgHelperModel model, View item)
            {
                // Types other than the two constants fall to default and do nothing.
                switch (model.getType())
                {
                    case TYPE_SYSTEM:
                        MsgSystemActivity.start(getActivity());
                        break;
                    case TYPE_TRANSACTION:
                        MsgTransactionActivity.start(getActivity());
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 上报已读
     *
     */
    private void loadReadState()
    {
        MessageApi.updateMessageStatus(4, new EncryptedResponseCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                // Triggered from onSuccess without checking isOk on the status response.
                loadHomeMessages();
            }

        });
    }

    /***
     * 加载所有助手的最新消息
     */
    private void loadHomeMessages()
    {
        MessageApi.requestHome(new EncryptedResponseCallback<UserMessageHomeResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    SystemMessageBean systemBean = getActModel().getSystem_message();
                    // Without a system message the list is left as it was, so no transaction row
                    // appears either.
                    if (systemBean == null)
                    {
                        return;
                    }

                    List<MsgHelperModel> list = new ArrayList<>();
                    //系统消息
                    MsgHelperModel systemModel = new MsgHelperModel();
                    // The system row takes its content as text and create_time, formatted through
                    // TimeUtils, as its time string.
                    systemModel.setNick_name(getResources().getString(R.string.msg_system));
                    systemModel.setType(TYPE_SYSTEM);
                    systemModel.setText(systemBean.getContent());
                    systemModel.setTime(TimeUtils.formatTime(systemBean.getCreate_time()));
                    list.add(systemModel);

                    //交易通知
                    if (MessageActions.DEFAULT.getUnreadCount() == 1){
                        // Reached only when the unread count is exactly 1; 0 or 2 leave the row
                        // out. This row carries only a name and type, no text or time.
                        MsgHelperModel transactionModel = new MsgHelperModel();
                        transactionModel.setNick_name(getResources().getString(R.string.msg_transaction));
                        transactionModel.setType(TYPE_TRANSACTION);
                        list.add(transactionModel);
                    }

                    // setData replaces the adapter contents with the one or two rows just built.
                    adapter.getDataHolder().setData(list);
                }
            }

        });
    }
}
