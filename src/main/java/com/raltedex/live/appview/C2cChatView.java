/*
 * Shows two conversation lists, friends and strangers, behind a pair of underlined tabs, with a
 * back button and a mark-all-read button. The constructor builds the layout, wires the clicks,
 * adds both lists to the message container and then sets up the tabs. The tab selection callback
 * swaps the container's content to the list of the chosen tab. Both lists are created lazily by
 * their getters and cached in fields, so every caller shares one instance of each. Each list
 * reports its total unread count to a lazily inflated badge, which onAttachedToWindow places next
 * to the matching tab, and item clicks from either list go to one external listener.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.LiveConversationListModel;
import com.raltedex.live.module.im.appview.unread.UnreadView;
import com.raltedex.live.module.im.utils.ImUnreadHelper;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.FViewUtil;

public class C2cChatView extends LegacyView
{

    /**
     * Null until setClickListener is called; a back click is ignored while it is null.
     */
    private BackListener backListener;

    private View backView;
    private FTabUnderline friendTab;
    private FTabUnderline unknownTab;
    private ViewGroup msgContainer;
    private View readView;         //一键已读
    /**
     * Created on the first call to getViewFriendMsg and null-checked by markAllRead before use.
     */
    private ConversationListView friendMsgView;
    private ConversationListView unknownMsgView;

    private UnreadView friendUnreadView; // 好友消息未读
    private UnreadView unknownUnreadView; // 陌生人消息未读


    /**
     * Holds the two tabs; the listener registered on it in initTabs swaps the message container to
     * the list of whichever tab reports itself selected.
     */
    private com.sd.lib.selectmanager.SimpleSelectManager<FTabUnderline> tabSelectManager = new com.sd.lib.selectmanager.SimpleSelectManager<>();
    /**
     * Handed to the tab manager at the end of initTabs; 0 is the position of friendTab in the
     * array passed just before it.
     */
    private int selectedIndex = 0;

    public C2cChatView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    /**
     * INVISIBLE rather than GONE keeps the space the back area occupies in the layout.
     */
    public void hideBackView()
    {
        FViewUtil.setVisibility(backView, View.INVISIBLE);
    }

    /**
     * The order matters: the views must be found before bindClickListeners and addMsgViews use
     * them, and both lists are created and added before the tabs are set up.
     */
    protected void initView()
    {
        // Opaque white in ARGB form.
        setBackgroundColor(0xffffffff);
        setContentView(R.layout.view_live_chat_new_c2c);
        backView = findViewById(R.id.rl_back);

        friendTab = (FTabUnderline) findViewById(R.id.tab_friend);
        unknownTab = (FTabUnderline) findViewById(R.id.tab_unknown);
        readView = findViewById(R.id.ll_read);
        msgContainer = (ViewGroup) findViewById(R.id.fl_msg);
        bindClickListeners();
        addMsgViews();
        initTabs();

    }

    private void bindClickListeners()
    {
        backView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (backListener != null)
                {
                    backListener.onBackClick();
                }
            }
        });

        readView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onReadClick();
            }
        });
    }

    /**
     * Calling the getters here creates both lists, so friendMsgView and unknownMsgView are
     * non-null from construction onward.
     */
    private void addMsgViews()
    {
        msgContainer.addView(getViewFriendMsg());
        msgContainer.addView(getViewUnknownMsg());
    }

    /**
     * Refreshes both lists, creating them first if they do not exist yet.
     */
    public void refreshUnread()
    {
        getViewFriendMsg().refresh();
        getViewUnknownMsg().refresh();
    }

    /**
     * Only a logged-in user, meaning a non-null cached user, may mark everything read; otherwise a
     * toast is shown and no unread state changes.
     */
    private void onReadClick()
    {
        if (UserCache.getUser() == null)
        {
            com.obtenor.tmui.common.toast.InteractionToast.showMessage("");
        } else
        {
            markAllRead();
        }
    }

    /**
     * Clears the unread state through ImUnreadHelper first, then calls notifyUnreadCount and
     * refreshAdapter on each list that exists, so the rows and badges are updated before the
     * confirmation toast appears.
     */
    private void markAllRead()
    {
        ImUnreadHelper.markAllRead();
        if (friendMsgView != null)
        {
            friendMsgView.notifyUnreadCount();
            friendMsgView.refreshAdapter();
        }
        if (unknownMsgView != null)
        {
            unknownMsgView.notifyUnreadCount();
            unknownMsgView.refreshAdapter();
        }
        com.obtenor.tmui.common.toast.InteractionToast.showMessage("");
    }


    /**
     * Two shared listeners style both tabs. The text listener passes the title-bar color for the
     * normal state and the main color for the selected state. The state listener passes
     * transparent for normal, the main color for selected, and an 18dp width in both.
     */
    private void initTabs()
    {
        com.sd.lib.selection.selector.SelectionListener<com.sd.lib.selection.c.FTextState> textSelectionListener = new com.sd.lib.selection.selector.SelectionListener<com.sd.lib.selection.c.FTextState>()
        {
            @Override
            public void onSelectionChanged(com.sd.lib.selection.c.FTextState normalState, com.sd.lib.selection.c.FTextState selectedState)
            {
                normalState.a(getResources().getColor(R.color.lib_title_text_title_bar));
                selectedState.a(getResources().getColor(R.color.res_main_color));
            }
        };

        com.sd.lib.selection.selector.SelectionListener<com.sd.lib.selection.c.FViewState> stateSelectionListener = new com.sd.lib.selection.selector.SelectionListener<com.sd.lib.selection.c.FViewState>()
        {
            @Override
            public void onSelectionChanged(com.sd.lib.selection.c.FViewState normalState, com.sd.lib.selection.c.FViewState selectedState)
            {
                normalState.a(Color.TRANSPARENT).setWidth(com.sd.lib.utils.context.FResUtil.dp2px(18.0F));
                selectedState.a(getResources().getColor(R.color.res_main_color)).setWidth(com.sd.lib.utils.context.FResUtil.dp2px(18.0F));
            }
        };

        // The friend tab gets text size 15 and bold; the stranger tab below is only made bold, so
        // its size stays at its default.
        friendTab.a.setText("");
        friendTab.a.setTextSize(15);
        friendTab.a.setTypeface(Typeface.DEFAULT_BOLD);
        com.sd.lib.selection.selector.FSelector.of(friendTab.a).setup(textSelectionListener).select(false);
        com.sd.lib.selection.selector.FSelector.of(friendTab.b).setup(stateSelectionListener).select(false);

        unknownTab.a.setText("");
        unknownTab.a.setTypeface(Typeface.DEFAULT_BOLD);
        com.sd.lib.selection.selector.FSelector.of(unknownTab.a).setup(textSelectionListener).select(false);
        com.sd.lib.selection.selector.FSelector.of(unknownTab.b).setup(stateSelectionListener).select(false);
        // Acts only when an item becomes selected, not when it is deselected; the item is matched
        // by reference and the container content is replaced with that tab's list.
        tabSelectManager.a(new SelectManager.a<FTabUnderline>()
        {
            @Override
            public void a(boolean selected, FTabUnderline item)
            {
                if (selected)
                {
                    if (item == friendTab)
                    {
                        FViewUtil.replaceView(msgContainer, getViewFriendMsg());
                    } else if (item == unknownTab)
                    {
                        FViewUtil.replaceView(msgContainer, getViewUnknownMsg());
                    }
                }
            }
        });
        // The array order fixes the indices: friendTab is 0 and unknownTab is 1.
        tabSelectManager.a(new FTabUnderline[]{friendTab, unknownTab});
        tabSelectManager.a(selectedIndex);
    }

    /**
     * 好友消息
     */
    private ConversationListView getViewFriendMsg()
    {
        // Only this list gets setFollowList(true); apart from that, both lists share the
        // item-click forwarding but feed different badges.
        if (friendMsgView == null)
        {
            friendMsgView = new ConversationListView(getActivity(), null);
            friendMsgView.setFollowList(true);
            friendMsgView.setOnItemClickListener(new ConversationListView.ItemClickListener()
            {
                @Override
                public void onItemClick(LiveConversationListModel model)
                {
                    if (chatItemClickListener != null)
                    {
                        chatItemClickListener.onChatItemClick(model);
                    }
                }
            });
            friendMsgView.setTotalUnreadNumListener(new ConversationListView.TotalUnreadListener()
            {
                @Override
                public void onTotalUnreadChanged(long number)
                {
                    // Forwards the list's total to the friend badge, creating the badge on first
                    // use.
                    getTvUnreadFriend().setUnreadCount(number);
                }
            });
        }
        return friendMsgView;
    }

    /**
     * 陌生人消息
     */
    private ConversationListView getViewUnknownMsg()
    {
        // Built like the friend list but without setFollowList, and its total goes to the stranger
        // badge.
        if (unknownMsgView == null)
        {
            unknownMsgView = new ConversationListView(getActivity(), null);
            unknownMsgView.setOnItemClickListener(new ConversationListView.ItemClickListener()
            {
                @Override
                public void onItemClick(LiveConversationListModel model)
                {
                    if (chatItemClickListener != null)
                    {
                        chatItemClickListener.onChatItemClick(model);
                    }
                }
            });
            unknownMsgView.setTotalUnreadNumListener(new ConversationListView.TotalUnreadListener()
            {
                @Override
                public void onTotalUnreadChanged(long number)
                {
                    getTvUnreadUnknown().setUnreadCount(number);
                }
            });
        }
        return unknownMsgView;
    }

    /**
     * The inflated layout gets no parent here; the badge is placed on screen only through the
     * poper configured in onAttachedToWindow.
     */
    private UnreadView getTvUnreadFriend()
    {
        if (friendUnreadView == null)
        {
            View view = LayoutInflater.from(getContext()).inflate(
                    R.layout.im_include_tv_unread, null);
            friendUnreadView = (UnreadView) view.findViewById(R.id.tv_unread);
        }
        return friendUnreadView;
    }

    private UnreadView getTvUnreadUnknown()
    {
        if (unknownUnreadView == null)
        {
            View view = LayoutInflater.from(getContext()).inflate(
                    R.layout.im_include_tv_unread, null);
            unknownUnreadView = (UnreadView) view.findViewById(R.id.tv_unread);
        }
        return unknownUnreadView;
    }

    /**
     * Runs on every attach and targets each badge at its tab with the same offsets, 9dp on X and
     * -7dp on Y, creating the badges if the lists have not yet reported a count.
     */
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        getTvUnreadFriend()
                .getPoper()
                .setContainer(this)
                .setTarget(friendTab.a)
                .setMarginX(com.sd.lib.utils.context.FResUtil.dp2px(9.0F))
                .setMarginY(com.sd.lib.utils.context.FResUtil.dp2px(-7.0F))
                .attach(true);

        getTvUnreadUnknown()
                .getPoper()
                .setContainer(this)
                .setTarget(unknownTab.a)
                .setMarginX(com.sd.lib.utils.context.FResUtil.dp2px(9.0F))
                .setMarginY(com.sd.lib.utils.context.FResUtil.dp2px(-7.0F))
                .attach(true);
    }

    public interface BackListener
    {
        void onBackClick();
    }

    public void setClickListener(BackListener backListener)
    {
        this.backListener = backListener;
    }

    /**
     * Shared by the item listeners of both lists; clicks are dropped while it is null.
     */
    private ChatItemClickListener chatItemClickListener;

    public interface ChatItemClickListener
    {
        void onChatItemClick(LiveConversationListModel model);
    }

    public void setOnChatItemClickListener(ChatItemClickListener chatItemClickListener)
    {
        this.chatItemClickListener = chatItemClickListener;
    }
}
