/*
 * Shows a row of quick-send buttons in a conversation screen and, under it, the messages that
 * belong to the tapped button. On view creation it finds the TConversationFragment in the same
 * fragment manager and hides both itself and that fragment's extend_view2. It then asks
 * TCommonRepository for the list for targetId and cvsType: a non-empty reply shows both views and
 * builds the two adapters, while an empty or failed reply keeps them hidden. A button tap either
 * acts directly or fills the message list, and a message tap sends that message and then clears
 * the list. A QuickSendUpdateEvent on the EventBus reloads the list, and listListener clears the
 * selection from outside.
 */
package com.lorvelia.im.ui.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.QuickSendInfo;
import com.lorvelia.im.repository.impl.TCommonRepository;
import com.lorvelia.im.repository.remote.TSubscriber;
import com.lorvelia.im.utils.TBroadcastHelper;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;

import io.rong.callkit.RongCallKit;
import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.tools.RongWebviewActivity;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class TQuickSendFragment extends Fragment implements TQuickSendBtnAdapter.Click, TQuickSendMsgAdapter.Click {

    private View view;
    private View parentView;
    private TConversationFragment parentFragment;
    private RecyclerView quickSendBtn;
    private RecyclerView quickSendMsg;
    private TQuickSendBtnAdapter quickSendBtnAdapter;
    private TQuickSendMsgAdapter quickSendMsgAdapter;
    private String targetId;
    private int cvsType;

    /**
     * Stores targetId and cvsType in the arguments bundle that onViewCreated reads back, so a
     * fragment created any other way has no arguments to read.
     */
    public static TQuickSendFragment getInstance(String targetId, int cvsType) {
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putInt("cvsType", cvsType);
        TQuickSendFragment chatFragment = new TQuickSendFragment();
        chatFragment.setArguments(args);
        return chatFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.im_view_quick_send, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.view = view;
        targetId = getArguments().getString("targetId");
        cvsType = getArguments().getInt("cvsType");
        // Scans every fragment of the same manager, and if several are TConversationFragment the
        // last one wins. When none is found, parentView stays null, nothing is loaded and update
        // events are ignored.
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof TConversationFragment) {
                parentView = f.getView();
                parentFragment = (TConversationFragment) f;
            }
        }
        // Both views are hidden before the asynchronous load, so nothing shows while the request
        // is pending or if it fails.
        if (parentView != null) {
            view.setVisibility(View.GONE);
            parentView.findViewById(R.id.extend_view2).setVisibility(View.GONE);
            refreshQuickSend(parentView, view);
        }
        // The handler below uses the EventBus onEventMainThread naming, so updates arrive on the
        // main thread, where view changes are allowed.
        EventBus.getDefault().register(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(TBroadcastHelper.QuickSendUpdateEvent event) {
        if (parentView != null) {
            refreshQuickSend(parentView, view);
        }
    }

    /**
     * The parent's extend_view2 is toggled together with the quick-send view in every branch here,
     * so the two are shown or hidden as a pair.
     */
    private void refreshQuickSend(View parentView, View vQuickSend) {
        TCommonRepository.getInstance().getQuickSendList(targetId, cvsType).subscribe(new TSubscriber<List<QuickSendInfo>>() {
            @Override
            public void onSuccess(List<QuickSendInfo> quickSendInfoList) {
                if (quickSendInfoList.size() > 0) {
                    vQuickSend.setVisibility(View.VISIBLE);
                    parentView.findViewById(R.id.extend_view2).setVisibility(View.VISIBLE);

                    initQuickSend(vQuickSend, quickSendInfoList);
                } else {
                    vQuickSend.setVisibility(View.GONE);
                    parentView.findViewById(R.id.extend_view2).setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                Log.e("测试测试",message);
                vQuickSend.setVisibility(View.GONE);
                parentView.findViewById(R.id.extend_view2).setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rebuilds both RecyclerViews and adapters on each successful load, with buttons in a
     * horizontal row and messages in a vertical list. Every item's check flag is reset to false
     * before the button adapter gets the list, and the message list starts empty until a button is
     * tapped.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initQuickSend(View view, List<QuickSendInfo> quickSendList) {
        quickSendBtn = (RecyclerView) view.findViewById(R.id.rv_quick_send_btn);
        quickSendMsg = (RecyclerView) view.findViewById(R.id.rv_quick_send_msg);
        quickSendBtn.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        quickSendMsg.setLayoutManager(new LinearLayoutManager(getContext()));
        for (int i = 0; i < quickSendList.size(); i++) {
            quickSendList.get(i).setCheck(false);
        }
        quickSendBtnAdapter = new TQuickSendBtnAdapter(getContext(), quickSendList);
        quickSendBtnAdapter.setOnClick(this);
        List<QuickSendInfo> quickSendMsgList = new ArrayList<>();
        quickSendMsgAdapter = new TQuickSendMsgAdapter(getContext(), quickSendMsgList);
        quickSendMsgAdapter.setOnClick(this);
        quickSendBtn.setAdapter(quickSendBtnAdapter);
        quickSendMsg.setAdapter(quickSendMsgAdapter);
    }

    /**
     * Send type 1 builds a TextMessage from the item's content and sends it through RongIM to
     * targetId, using the parent fragment's conversation type; no callback is passed, so the
     * result is not observed. Any other type goes to autoQuickSendSystem, whose result is ignored.
     * In both cases the message list is then emptied and refreshCheck is called on the button
     * adapter.
     */
    @Override
    public void onMsgItemClick(int position, View v, QuickSendInfo quickSendInfo) {
        if (quickSendInfo.getSendType() == 1) {
            TextMessage content = TextMessage.obtain(quickSendInfo.getContent());
            Message message = Message.obtain(targetId, parentFragment.getConversationType(), content);
            RongIM.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMessageCallback) null);
        } else {
            //发送消息
            TCommonRepository.getInstance().autoQuickSendSystem(quickSendInfo).subscribe(new TSubscriber<Integer>() {
                @Override
                public void onSuccess(Integer integer) {

                }
            });
        }
        List<QuickSendInfo> quickSendMsgList = new ArrayList<>();
        quickSendMsgAdapter.setData(quickSendMsgList);
        quickSendBtnAdapter.refreshCheck();
    }

    /**
     * The list starts empty, so types 5, 4 and 3, which act directly, also clear the message
     * panel; only other types show the button's quickSendVOList. Type 5 starts a group audio call
     * with a copy of contentAnswers as the user list, type 4 opens RongWebviewActivity with the
     * first contentAnswers entry as its url, and type 3 goes to autoQuickSendSystem.
     */
    @Override
    public void onItemClick(int position, View v, QuickSendInfo quickSendInfo) {
        List<QuickSendInfo> quickSendMsgList = new ArrayList<>();
        if (quickSendInfo.getSendType() == 5) {
            RongCallKit.startMultiCall(getContext(), Conversation.ConversationType.GROUP, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO, new ArrayList(quickSendInfo.getContentAnswers()));
        } else if (quickSendInfo.getSendType() == 4) {
            Intent intent = new Intent(getContext(), RongWebviewActivity.class);
            intent.setPackage(getContext().getPackageName());
            // Needs at least one entry in contentAnswers, because get(0) on an empty list throws.
            intent.putExtra("url", quickSendInfo.getContentAnswers().get(0));
            getContext().startActivity(intent);
        } else if (quickSendInfo.getSendType() == 3) {
            //发送消息
            TCommonRepository.getInstance().autoQuickSendSystem(quickSendInfo).subscribe(new TSubscriber<Integer>() {
                @Override
                public void onSuccess(Integer integer) {

                }
            });
        } else {
            if (quickSendInfo.getQuickSendVOList() != null) {
                quickSendMsgList = quickSendInfo.getQuickSendVOList();
            }
        }
        // Only a tap that opens a non-empty sub-list is reported, and the widget id uses the
        // 1-based position, so position 0 gives chat_menu1_btn.
        if (quickSendMsgList.size() > 0) {
            AppWidgetClickEvent.build().setPageUid(getClass()).setWidgetUid("chat_menu" + (position + 1) + "_btn")
                    .setWidgetTitle(quickSendInfo.getContent())
                    .report();
        }
        quickSendMsgAdapter.setData(quickSendMsgList);
    }

    /**
     * Checking extend_view2's visibility also guards the adapters: the view becomes visible only
     * on a non-empty load, and that same step builds both adapters.
     */
    public void listListener() {
        if (parentView != null && parentView.findViewById(R.id.extend_view2).getVisibility() == View.VISIBLE){
            List<QuickSendInfo> quickSendMsgList = new ArrayList<>();
            quickSendMsgAdapter.setData(quickSendMsgList);
            quickSendBtnAdapter.refreshCheck();
        }
    }
}
