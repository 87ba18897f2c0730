package com.raltedex.module_main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.binding.ActLiveMainBinding;
import com.raltedex.live.binding.ChatHomeBinding;
import com.raltedex.live.dialog.CreateLiveDialog;
import com.raltedex.live.dialog.LevelUpgradeDialog;
import com.raltedex.live.dialog.LoginRewardDialog;
import com.raltedex.live.model.AppNavigationTabModel;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.msg.activity.MsgCommentActivity;
import com.raltedex.live.module.msg.activity.MsgFanActivity;
import com.raltedex.live.module.msg.activity.MsgHelperActivity;
import com.raltedex.live.module.msg.activity.MsgLikeActivity;
import com.raltedex.live.module.msg.activity.MsgSystemActivity;
import com.raltedex.live.module.msg.appview.MsgConversationView;
import com.raltedex.live.module.msg.appview.MsgHomeMenuView;
import com.raltedex.live.module.msg.model.ClassifyBean;
import com.raltedex.live.module.msg.model.ConversationListModel;
import com.raltedex.live.module.msg.model.SystemMessageBean;
import com.raltedex.live.module.msg.model.UnreadStateModel;
import com.raltedex.module_main.appview.LiveMainBottomNavigationView;
import com.raltedex.module_main.appview.LiveMainHomeView2;
import com.raltedex.module_main.appview.LiveMeTabView;
import com.raltedex.module_main.appview.LiveRankingView;
import com.raltedex.module_small_video.appview.SmallVideoListView;

import java.util.HashMap;
import java.util.Map;

/**
 * The live home: the page of the bottom tab that is selected (home lists, short videos, messages,
 * rankings, me) above the bottom navigation, whose middle button creates a live.
 */
public class LiveMainActivity extends CommonActivity
{
    private ActLiveMainBinding binding;
    /**
     * Each tab's page, made when it is first selected and kept.
     */
    private final Map<AppNavigationTabModel.TabId, View> tabViews = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActLiveMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewBottomNavigation.setCallback(new LiveMainBottomNavigationView.Callback()
        {
            @Override
            public void onTabSelected(int position)
            {
                showTab(binding.viewBottomNavigation.getSelectTabModel());
            }

            @Override
            public void onCreateLiveClick(View v)
            {
                new CreateLiveDialog(LiveMainActivity.this).showDialog();
            }

            @Override
            public void onTabReselected(int position)
            {
            }
        });
        binding.viewBottomNavigation.selectIndex(LiveMainBottomNavigationView.INDEX_FIRST);
        // the prompts that a login stored (LoginCallback.setLoginState), each shown once
        LoginRewardDialog.showFirstLoginReward(this);
        LevelUpgradeDialog.check(this);
    }

    private void showTab(AppNavigationTabModel model)
    {
        final AppNavigationTabModel.TabId tabId = model != null ? model.getTabId() : null;
        View view = tabViews.get(tabId);
        if (view == null)
        {
            view = createTabView(tabId);
            if (view == null)
            {
                return;
            }
            tabViews.put(tabId, view);
        }
        // only the shown video list plays
        if (binding.flMainContent.getChildAt(0) instanceof SmallVideoListView)
        {
            ((SmallVideoListView) binding.flMainContent.getChildAt(0)).setActive(false);
        }
        binding.flMainContent.removeAllViews();
        binding.flMainContent.addView(view);
        if (view instanceof SmallVideoListView)
        {
            ((SmallVideoListView) view).setActive(true);
        }
        // the navigation writes the video tab's name in white, as over a video: its bar is dark there
        binding.viewBottomNavigation.setBackgroundColor(view instanceof SmallVideoListView ? Color.BLACK : Color.TRANSPARENT);
        if (view instanceof LiveMeTabView)
        {
            ((LiveMeTabView) view).refreshWhenShown();
        }
    }

    private View createTabView(AppNavigationTabModel.TabId tabId)
    {
        if (tabId == null)
        {
            return null;
        }
        switch (tabId)
        {
            case HOME:
                return new LiveMainHomeView2(this, null);
            case SMV:
                return new SmallVideoListView(this, null);
            case MSG:
                final ChatHomeBinding chatHome = ChatHomeBinding.inflate(getLayoutInflater());
                chatHome.viewConversation.setMenuCallback(new MsgHomeMenuView.MenuCallback()
                {
                    @Override
                    public void onMenuClick(ClassifyBean classifyBean)
                    {
                        openMessageMenu(classifyBean);
                    }
                });
                chatHome.viewConversation.setConversationCallback(new MsgConversationView.ConversationCallback()
                {
                    @Override
                    public void onConversationClick(ConversationListModel model)
                    {
                        startActivity(new Intent(LiveMainActivity.this, PrivateChatActivity.class)
                                .putExtra(PrivateChatActivity.EXTRA_USER_ID, model.getPeer()));
                    }

                    @Override
                    public void onConversationLongClick(ConversationListModel model)
                    {
                        showDeleteDialog(chatHome.viewConversation, model);
                    }

                    @Override
                    public void onSystemMessageClick(SystemMessageBean model)
                    {
                        MsgSystemActivity.start(LiveMainActivity.this);
                    }

                    @Override
                    public void onLoadingChanged(boolean loading)
                    {
                    }

                    @Override
                    public void onUnreadChanged(UnreadStateModel model)
                    {
                    }
                });
                return chatHome.getRoot();
            case RANK:
                return new LiveRankingView(this, null);
            case ME:
                return new LiveMeTabView(this, null);
            default:
                return null;
        }
    }

    /**
     * A long-pressed chat of the message tab offers 删除, which removes the chat from the tab and
     * the IM.
     */
    private void showDeleteDialog(final MsgConversationView conversationView, final ConversationListModel model)
    {
        com.sd.lib.dialogview.FDialogMenuView dialog = new com.sd.lib.dialogview.impl.TipoffDialog(this);
        dialog.setItems(new Object[]{"删除"});
        dialog.setCallback(new com.sd.lib.dialogview.FDialogMenuView.Callback()
        {
            @Override
            public void onClickItem(View v, int position, com.sd.lib.dialogview.FDialogMenuView dialogWin)
            {
                super.onClickItem(v, position, dialogWin);
                conversationView.updateConversation(model);
            }
        });
        dialog.getDialoger().showDialog();
    }

    /**
     * A menu entry of the chat home opens its page. Its id is the kind of message that the page
     * lists (MessageApi's types: 1 likes, 2 fans, 3 comments, 4 the assistant).
     */
    private void openMessageMenu(ClassifyBean menu)
    {
        switch (menu.getId())
        {
            case 1:
                MsgLikeActivity.start(this, menu.getName());
                break;
            case 2:
                MsgFanActivity.start(this, menu.getName());
                break;
            case 3:
                MsgCommentActivity.start(this, menu.getName());
                break;
            case 4:
                MsgHelperActivity.start(this);
                break;
        }
    }
}
