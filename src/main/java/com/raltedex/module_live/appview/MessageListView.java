/*
 * Shows live-room chat in a RecyclerView that is fed from the LooperView queue. onMessage drops
 * non-displayable and hidden messages, may insert a run of consecutive type-5 messages directly,
 * and enqueues the rest. On each looper period, consume moves up to 20 queued messages into the
 * adapter, trims it to 200 and scrolls to the bottom. While the user is reading older messages it
 * pauses and shows the queued count instead, and tapping that counter resumes. Two activity-bound
 * listeners send a follow notice and mark opened red envelopes; looper2 counts down 10 s to end a
 * type-5 run, and loadHistory drips history messages into the queue.
 */
package com.raltedex.module_live.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.event.FollowEvent;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.model.custommsg.CustomMsgLight;
import com.raltedex.live.model.custommsg.CustomMsgLiveMsg;
import com.raltedex.live.model.custommsg.CustomMsgLiveRedEnvelope;
import com.raltedex.live.model.custommsg.CustomMsgPopMsg;
import com.raltedex.live.model.custommsg.CustomMsgText;
import com.raltedex.live.module.im.filter.ImTypeFilter;
import com.raltedex.live.module.red_envelope.event.RedEnvelopeEvent;
import com.raltedex.module_common.d.AppConfig;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_live.adapter.LiveMsgAdapter;
import com.raltedex.module_live.adapter.ScrollUtils;
import com.raltedex.module_live.api.CurrentUserManager;
import com.raltedex.module_live.utils.FadeEdgeUtils;
import com.raltedex.api.CustomMsgApi;
import com.sd.lib.event.EventListener;
import com.sd.lib.im.ImManager;
import com.sd.lib.im.callback.ImMessageCallback;
import com.sd.lib.im.msg.ImMessage;
import com.sd.lib.looper.Looper;
import com.sd.lib.looper.impl.DefaultLooper;
import com.sd.lib.utils.HandlerUtils;
import com.sd.lib.utils.ListUtils;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.utils.LogUtils;
import com.lorvelia.supreme.sdk.net.ResultStatus;
import com.lorvelia.supreme.sdk.net.callback.IndexedCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 直播间消息列表
 */
public class MessageListView extends LooperView<ImMessage>
{
    /**
     * Upper bound on adapter rows; trimOldMessages removes the oldest rows beyond it.
     */
    private static final int MAX_MSG_COUNT  = 200;
    /**
     * Most messages moved per consume call; at one call per 500 ms that is up to 40 per second.
     */
    private static final int BATCH_SIZE     = 20;
    private static final int LOOPER_PERIOD_MS = 500;
    /**
     * When the queue reaches this size, onMessage drops its oldest entry before it looks at the
     * new message.
     */
    private static final int MAX_QUEUE_SIZE = 1000;

    private LiveMsgAdapter   adapter;
    private FRecyclerView    contentList;
    private TextView msgNumText;
    private View             msgNumLayout;

    /**
     * Reflects only the latest onScrolled delta: true when it moved upward (dy < 0).
     */
    private boolean isScrollingUp;
    /**
     * Starts false, and becomes true only when scrolling settles with the last row visible or when
     * the counter is tapped.
     */
    private boolean isAtBottom;

    /** 每次从队列中取出、批量添加到列表的消息 */
    private List<ImMessage> pendingMsgs = new ArrayList<>();

    // 计时 Looper，倒计时结束后重置连续消息状态
    private final Looper looper2 = new DefaultLooper();
    /**
     * Milliseconds left in the current type-5 run; reset to 10000 on every handled message, then
     * lowered by COUNTDOWN_INTERVAL per tick, so the run ends about 11 s after the last message.
     */
    private long     countdown   = 10000L;
    private static final int COUNTDOWN_INTERVAL = 1000;
    /**
     * Serializes handleSpecialMessage; countdownTask reads and writes countdown without taking it.
     */
    private final Object lock           = new Object();
    /**
     * Set once history playback is scheduled and never cleared here, so loadHistory schedules
     * playback at most once per view.
     */
    private Runnable     pendingTask    = null;

    /** 关注后发送关注提示消息 */
    private final com.sd.lib.eventbus.FEventObserver<FollowEvent> followEventListener = new EventListener<FollowEvent>()
    {
        @Override
        public void onEvent(FollowEvent event)
        {
            // Only follow events whose userId equals the current user produce a room message.
            if (!event.userId.equals(CurrentUserManager.getInstance().getUserId()))
            {
                return;
            }
            // has_focus values 1 and 2 both send the follow text; any other value sends nothing.
            switch (event.user.getHas_focus())
            {
                case 1:
                case 2:
                    String msg = event.user.getFollow_msg();
                    if (!TextUtils.isEmpty(msg))
                    {
                        String groupId = CurrentUserManager.getInstance().getGroupId();
                        CustomMsgLiveMsg msgLiveMsg = new CustomMsgLiveMsg();
                        msgLiveMsg.setDesc(msg);

                        // Sent to the current room group; a successful send is marked sent, and
                        // errors are ignored.
                        ImManager.getInstance().sendMessage(groupId, msgLiveMsg, new ImMessageCallback<ImMessage>()
                        {
                            @Override
                            public void onSuccess(ImMessage message)
                            {
                                message.markSent();
                            }

                            @Override
                            public void onError(int code, String desc)
                            {

                            }
                        });
                    }
                    break;
            }
        }
    }.register(getActivity());


    /**
     * Bound to the activity, as the follow listener is.
     */
    private com.sd.lib.eventbus.FEventObserver<RedEnvelopeEvent> redEnvelopeListener = new EventListener<RedEnvelopeEvent>() {
        @Override
        public void onEvent(RedEnvelopeEvent event) {
            // Only rows already in the adapter are updated; envelopes still waiting in the queue
            // keep their old state. Red ids are compared case-insensitively.
            if (event.type == RedEnvelopeEvent.EventType.OPEN_SUCCESS) {
                CityListApi.clearCache(null);
                List<ImMessage> list = adapter.getDataHolder().getList();
                for (ImMessage message:list) {
                    if (message.getContent() instanceof CustomMsgLiveRedEnvelope) {
                        // An exception from one envelope is printed and the loop continues with
                        // the next message.
                        try {
                                CustomMsgLiveRedEnvelope temp = (CustomMsgLiveRedEnvelope)message.getContent();
                                if (temp.getRed_id().equalsIgnoreCase(event.model.getRed_id())) {
                                    temp.setOnclicked(true);
                                    temp.setTipOfRedEnvelope(event.model.getTipOfRedEnvelope());
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }.register(getActivity());

    public MessageListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.view_room_msg);

        contentList = (FRecyclerView) findViewById(R.id.lv_content);
        msgNumLayout = findViewById(R.id.ll_msg_num);
        msgNumText = (TextView) findViewById(R.id.tv_msg_num);

        // No item animator, so batch inserts and trims of the oldest rows are not animated.
        contentList.setItemAnimator(null);
        adapter = new LiveMsgAdapter(getActivity());
        contentList.setAdapter(adapter);

        contentList.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // A negative dy is an upward scroll, which consume uses to decide whether to show
                // the counter.
                if (dy < 0)
                {
                    isScrollingUp = true;
                } else
                {
                    isScrollingUp = false;
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager != null)
                {
                    // At rest, being at the bottom means the last visible position is the last
                    // index, and hiding the counter lets consume add messages again.
                    if (manager.findLastVisibleItemPosition() == manager.getItemCount() - 1)
                    {
                        isAtBottom = true;
                        msgNumLayout.setVisibility(View.GONE);
                    } else
                    {
                        isAtBottom = false;
                    }
                }
            }
        });

        msgNumLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Hides the counter and marks the view as at the bottom, so the next consume adds
                // messages; the scroll follows 300 ms later.
                msgNumLayout.setVisibility(View.GONE);
                isAtBottom = true;
                msgNumLayout.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        scrollToBottom();
                    }
                }, 300);
            }
        });
        init();
        FadeEdgeUtils.addTopFadeEdge(contentList);
    }

    private void init()
    {
        InitActStorage.queryInitAct();
    }

    /**
     * 加载历史消息，接口返回后按固定间隔逐条加入消息队列
     */
    private void loadHistory()
    {
        // Playback was already scheduled, so the history is not loaded again.
        if (pendingTask != null)
        {
            return;
        }
        // Delay between history messages: 1000 ms for VIP users, otherwise 800 ms.
        final int interval = CurrentUserManager.getInstance().isVip() ? 1000 : 800;
        CustomMsgApi.api.loadCustomMsgs(
                CurrentUserManager.getInstance().getRoomId(),
                new IndexedCallback<List<CustomMsgText>>()
                {
                    @Override
                    public void onSuccess(List<CustomMsgText> models, int index)
                    {
                        if (ListUtils.isEmpty(models))
                        {
                            return;
                        }
                        // A private copy that the runnable drains one item per run.
                        final LinkedList<CustomMsgText> q = new LinkedList<>(models);

                        if (pendingTask == null)
                        {
                            pendingTask = new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // The runnable reposts itself after each parsed message, and
                                    // it stops when the copy is empty or a message parses to null,
                                    // which leaves the remaining items unplayed.
                                    CustomMsgText model = q.poll();
                                    if (model != null)
                                    {
                                        ImMessage msg = model.parseToMsg();
                                        if (msg != null)
                                        {
                                            enqueue(msg);
                                            HandlerUtils.getHandler().postDelayed(this, interval);
                                        }
                                    }
                                }
                            };
                            // The first history message is enqueued only after one interval.
                            HandlerUtils.getHandler().postDelayed(pendingTask, interval);
                        }
                    }

                    @Override
                    public void onError(ResultStatus status)
                    {

                    }
                });
    }

    // ================================ Looper ================================

    @Override
    protected long getLooperPeriod()
    {
        // Period in milliseconds handed to LooperView for calling consume.
        return LOOPER_PERIOD_MS;
    }

    @Override
    protected void checkIdle()
    {
    }

    @Override
    protected void consume(LinkedList<ImMessage> queue)
    {
        int size = queue.size();
        if (AppConfig.debug){
            LogUtils.log("queue size:" + size);
        }
        // The count is refreshed on every call, even while the counter is hidden.
        msgNumText.setText(String.valueOf(size));
        // The counter appears only when the user is away from the bottom, last scrolled upward and
        // messages are waiting. While it is visible, consume returns early and messages stay
        // queued.
        if (!isAtBottom && isScrollingUp && size > 0)
        {
            msgNumLayout.setVisibility(VISIBLE);
        }
        if (msgNumLayout.getVisibility() == VISIBLE)
        {
            return;
        }

        if (size > 0)
        {
            // For example, 45 queued messages are moved as 20, 20 and then 5 over three calls.
            int takeCount = Math.min(BATCH_SIZE, size);
            // The same list is reused, so it is cleared before each batch.
            pendingMsgs.clear();
            for (int i = 0; i < takeCount; i++)
            {
                pendingMsgs.add(queue.poll());
            }
            if (AppConfig.debug){
                LogUtils.log("-------------take:"+pendingMsgs.size());
            }
            adapter.getDataHolder().addAll(pendingMsgs);
            // Trimming right after adding keeps the adapter at no more than 200 rows; 195 rows
            // plus 20 new ones removes the 15 oldest.
            trimOldMessages();
            scrollToBottom();
        }
    }

    // ================================ 公共方法 ================================

    @Override
    public void onMessage(ImMessage message)
    {
        super.onMessage(message);
        // This runs before the filters, so with a full queue the oldest entry is dropped even if
        // the new message is then filtered out.
        if (getQueue().size() >= MAX_QUEUE_SIZE)
        {
            getQueue().removeFirst();
        }
        int type = message.getType();

        if (!ImTypeFilter.isDisplayable(type))
        {
            return;
        }

        //过滤不显示的点亮消息
        if (type == 12 && ((CustomMsgLight) message.getContent()).getShowMsg() == 0)
        {
            return;
        }
        //过滤隐藏的弹出消息
        if (type == 2 && ((CustomMsgPopMsg) message.getContent()).getIs_hide_meg() == 1) {
            return;
        }

        //过滤隐身礼物
        if (type == 1 && ((CustomMsgGift) message.getContent()).getIs_hide_meg() == 1) {
            return;
        }

        // Gift messages with is_plus equal to 1 are also left out of the list.
        if (message.getType() == 1 && ((CustomMsgGift) message.getContent()).getIs_plus() == 1) {
            return;
        }

        // A true result means the message was already placed in the adapter, so it must not be
        // queued as well.
        if (handleSpecialMessage(message))
        {
            return;
        }
        enqueue(message);
    }

    private void scrollToBottom()
    {
        // Scrolls only when the list is idle, so a drag or fling in progress is not interrupted.
        if (contentList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
        {
            int toBottom = adapter.getItemCount();
            if (toBottom > 0) {
                ScrollUtils.smoothScrollToPosition(contentList, toBottom - 1, 1);
            }
        }
    }

    private void trimOldMessages()
    {
        // For example, 230 rows give an overflow of 30.
        int overflow = adapter.getDataHolder().size() - MAX_MSG_COUNT;
        if (overflow > 0)
        {
            for (int i = 0; i < overflow; i++)
            {
                // Removing index 0 repeatedly takes the oldest rows first.
                adapter.getDataHolder().remove(0);
            }
        }
    }

    // ---- 连续的类型 5 消息 ----

    /**
     * 连续收到类型 5 的消息时，后续消息直接插入到列表最后一项之前，返回 true 表示已消费该消息
     */
    private boolean handleSpecialMessage(ImMessage message)
    {
        synchronized (lock)
        {
            // Any other type ends the current run, so the next type-5 message starts a new one.
            if (message.getType() != 5)
            {
                lastMsgType = -1;
                countdown = 10000;
                startLooper();
                return false;
            }

            // The first type-5 message of a run, or one that arrives while older messages are
            // still queued, goes through the queue to keep ordering, and it marks the run as
            // started.
            if (lastMsgType == -1 || !getQueue().isEmpty())
            {
                lastMsgType = message.getType();
                countdown = 10000;
                startLooper();
                return false;
            }

            // Later messages of the run are inserted just before the last row, so the last row
            // stays last; with 10 rows the insert goes to index 9.
            adapter.getDataHolder().add(adapter.getItemCount() - 1, message);
            countdown = 10000;
            startLooper();
            return true;
        }
    }

    /**
     * -1 means no type-5 run is active; otherwise it holds 5.
     */
    private int lastMsgType = -1;
    private final Runnable countdownTask = new Runnable()
    {
        @Override
        public void run()
        {
            // From 10000 it takes ten ticks to reach 0, and the eleventh tick stops looper2 and
            // ends the run.
            if (countdown <= 0)
            {
                looper2.stop();
                lastMsgType = -1;
            } else
            {
                countdown -= COUNTDOWN_INTERVAL;
            }
        }
    };

    private void startLooper()
    {
        // looper2 is only started when idle; while it runs, callers extend the run by resetting
        // countdown instead.
        if (!looper2.isStarted())
        {
            looper2.setInterval(COUNTDOWN_INTERVAL);
            looper2.start(countdownTask);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stops the countdown and removes any scheduled history playback once the view leaves the
        // window.
        looper2.stop();
        if (pendingTask != null)
        {
            HandlerUtils.getHandler().removeCallbacks(pendingTask);
        }
    }
}
