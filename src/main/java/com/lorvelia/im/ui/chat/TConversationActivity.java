/*
 * Hosts a ChatFragment for the one conversation named by the launching Intent's data URI, and
 * chooses the customizer that supplies its title, subtitle, footer and plugins. initConversation
 * reads the chat type from the URI's last path segment and the target from its targetId query,
 * then installs a new fragment. Depending on the type, it loads a group, loads a report status
 * plus a contact, or falls back to PrivateSettingItem; each result sets a customizer and redraws.
 * Tracking values gather in trackParams across onResume and onStop and are reported once in
 * onDestroy. In private chats, a typing listener drives the subtitle through a main-looper
 * Handler.
 */
package com.lorvelia.im.ui.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.contact.request.BaseRequest;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.R;
import com.lorvelia.im.base.EventBusActivity;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.impl.TCacheDataSource;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.repository.provider.TIMProvider;
import com.lorvelia.im.ui.chat.customize.BaseCustomize;
import com.lorvelia.im.ui.chat.customize.GroupCustomize;
import com.lorvelia.im.ui.chat.customize.GroupExpertCustomize;
import com.lorvelia.im.ui.chat.customize.GroupManagerCustomize;
import com.lorvelia.im.ui.chat.customize.PrivateContactCustomize;
import com.lorvelia.im.ui.chat.customize.PrivateSettingItem;
import com.lorvelia.im.utils.DialogHelper;
import com.lorvelia.im.utils.GroupRoleConfig;
import com.lorvelia.supreme.sdk.utils.DimenUtils;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;
import com.lorvelia.tianeye.event.AppWidgetEvent;
import com.lorvelia.tianeye.internal.SimplePageHandler;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

public class TConversationActivity extends EventBusActivity
{
    /**
     * Intent extra key for a parcelable list of messages that is handed to the new ChatFragment.
     */
    public static final String RICH_MSGS_FLAG = "flag_rich_msgs";

    private String targetId;
    private String chatType;
    private ChatFragment chatFragment;
    private TextView infoView;
    private Bundle trackParams;
    private long startTime;
    private String pageId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_conversation);
        infoView = findViewById(R.id.expert_service_info);
        initConversation();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page id and referring page are read again on every resume; trackParams must already
        // exist, which onCreate ensures by calling initConversation first.
        pageId=SimplePageHandler.getLastPageNode().pageId;
        trackParams.putString("page_refer_uid",SimplePageHandler.getLastPageNode().previousPage);
        // The resume time is both recorded for tracking and kept in startTime, from which onStop
        // computes the duration.
        trackParams.putLong("chat_start_time",startTime=System.currentTimeMillis());
        // Passing false redraws the title, subtitle and footer without refreshing plugins.
        updateView(false);
        if (Conversation.ConversationType.PRIVATE.getName().equalsIgnoreCase(chatType))
        {
            // Only private chats register the typing listener; onStop clears it again.
            RongIMClient.setTypingStatusListener((type, userId, members) -> {
                onTypingStatus(type, userId, members);
            });
        }
    }

    private void onTypingStatus(Conversation.ConversationType type, String userId, Collection members)
    {
        if (userId.equals(targetId))
        {
            // The member count becomes the message code: any count above zero shows the typing
            // notice, and zero restores the customizer's subtitle.
            messageHandler.sendEmptyMessage(members.size());
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent must come first, so that initConversation reads the new URI rather than the
        // one that started the activity.
        setIntent(intent);
        initConversation();
    }

    @Override
    public String getTargetId()
    {
        return targetId;
    }

    public void onGroupLoaded(TGroup group)
    {
        // Results for a group other than the one now shown are dropped, which matters when
        // onNewIntent has switched targets while a fetch was still running.
        if (GroupRoleConfig.isSameGroupId(getTargetId(),group))
        {
            // Status 7 gets the manager customizer, status 3 gets the expert one, and every other
            // status gets the plain group customizer; placing the default label first does not
            // change this.
            switch (group.getStatus())
            {
                default:
                    chatFragment.setCustomizer(new GroupCustomize(group,chatFragment));
                    break;
                case 7:
                    chatFragment.setCustomizer(new GroupManagerCustomize(group,chatFragment));
                    break;
                case 3:
                    chatFragment.setCustomizer(new GroupExpertCustomize(group,chatFragment));
                    break;
            }
            refreshView();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        RongIMClient.setTypingStatusListener(null);
        // Milliseconds are integer-divided by 10 and then divided by 100F, giving seconds to two
        // decimals: 12,345 ms becomes 1,234 and then 12.34. Each stop overwrites the earlier
        // value.
        trackParams.putFloat("chat_duration",(System.currentTimeMillis()-startTime)/10/100F);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All collected tracking values are sent in a single event when the activity is destroyed.
        AppWidgetEvent.build().setPageUid(pageId).putAll(trackParams).report();
    }

    private void initConversation()
    {
        // getData() must be non-null. The last path segment is upper-cased and later compared,
        // ignoring case, with RongIM's conversation type names.
        chatType =  getIntent().getData().getLastPathSegment().toUpperCase(Locale.US);
        // A fresh Bundle is made per conversation, so values stored for an earlier target do not
        // carry over to the new one.
        trackParams =new Bundle();
        targetId = getIntent().getData().getQueryParameter("targetId");
        ArrayList msg = getIntent().getParcelableArrayListExtra(RICH_MSGS_FLAG);
        chatFragment = ChatFragment.newInstance(targetId,
                chatType,
                getApplication().getPackageName(),
                getIntent().getData().getQueryParameter("isShowPlugin"),
                getIntent().getData().getQueryParameter("extras"),
                msg
        );
        // replace drops any fragment left from a previous intent; the commit is asynchronous, so
        // the fragment may not be attached yet when the code below runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.conversation_content,chatFragment).commit();
        if (chatFragment.timProvider!=null) {
            chatFragment.timProvider.disconnect();
        }
        trackParams.putString("widget_subtitle",targetId);
        trackParams.putString("page_uid",TConversationActivity.class.getName());
        // Default tracking type; the group branch overwrites it.
        trackParams.putString("chat_type","single_message");
        if (Conversation.ConversationType.GROUP.getName().equalsIgnoreCase(chatType))
        {
            trackParams.putString("chat_type","group_message");
            TGroupRepositoryImpl.getInstance().fetchGroup(targetId, true, 3).subscribe(new BaseObserver<TGroup>() {
                @Override
                public void handleResult(TGroup tGroup) {
                    onGroupLoaded(tGroup);
                }
            });
        }
        else if (Conversation.ConversationType.PRIVATE.getName().equalsIgnoreCase(chatType))
        {

            // In the BUSINESS app the target's id is queried; in any other app, the user's own
            // cached RONG_UID is queried.
            ImRepositoryImpl.getInstance().getReportStatus(TSDKIMKit.appInfo==TConstact.TAppInfo.BUSINESS ? targetId : ImRepositoryImpl.getInstance().getCache(TCacheDataSource.TSharedPreType.RONG_UID)).subscribe(new BaseObserver<Map<String, String>>() {
                @Override
                public void handleResult(Map<String, String> stringStringMap) {
                    chatFragment.setReportReason(stringStringMap.get("status"));
                    // The dialog is shown only while the activity is alive, because the result can
                    // arrive after the activity has started finishing.
                    if (!isFinishing() && !isDestroyed()) {
                        DialogHelper.showReportDialog(TConversationActivity.this, stringStringMap.get("status"), stringStringMap.get("content"));
                    }
                }
            });
            TContactHelper.getRepository().loadContactByAccount(targetId,3).subscribe(new BaseObserver<TContact>() {
                @Override
                public void handleResult(TContact tContact) {
                    // Each loaded contact replaces the customizer, and refreshView redraws the
                    // screen including its plugins.
                    chatFragment.setCustomizer(new PrivateContactCustomize(tContact,chatFragment));
                    refreshView();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });

        }
        else
        {
            // Types that are neither group nor private get a customizer at once, built from the
            // target id alone.
            chatFragment.setCustomizer(new PrivateSettingItem(targetId,chatFragment));
            refreshView();
        }
    }

    public TIMProvider getImProvider()
    {
        // Returns null before any fragment exists, or when the fragment has no provider.
        return chatFragment !=null ? chatFragment.timProvider : null;
    }

    public void refreshView()
    {
        updateView(true);
    }

    public void updateView(boolean refreshPluginView)
    {
        // Nothing is drawn until a customizer is set, so a resume that comes before the async
        // loads finish changes nothing.
        BaseCustomize customize= chatFragment.getCustomizer();
        if (customize !=null)
        {
            // Only a manager customizer in the TO8TO app gets the phone button. It is placed by
            // replaceExpandView before the footer is added, which keeps the button first.
            if (customize  instanceof GroupManagerCustomize && BaseRequest.getAppInfo()== TConstact.TAppInfo.TO8TO)
            {
                ImageView hintView=new ImageView(this);
                hintView.setImageResource(R.drawable.phone);
                hintView.setScaleType(ImageView.ScaleType.CENTER);
                hintView.setPadding(DimenUtils.dpToPx(15),0,0,0);
                hintView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
                hintView.setOnClickListener(view -> onHintClick(view));
                replaceExpandView(hintView);
                addExpandView(customize.createFooterView());
            }
            else
            {
                replaceExpandView(customize.createFooterView());
            }
            setTitleAndLabel(customize.getLabel(),customize.getTitle());
            setSubTitle(customize.getSubtitle());
            if (refreshPluginView)
            {
                chatFragment.refreshPlugins();
            }
        }
    }

    private void onHintClick(View view)
    {
        // The click is reported before the dialer opens.
        AppWidgetClickEvent.build().setPageUid(TConversationActivity.class).setWidgetUid("tel_consultation_btn").report();
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
    }

    public void finishIfSameTarget(String message)
    {
        // The info bar is hidden when the message is null or empty, and shown otherwise.
        infoView.setText(message);
        infoView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed()
    {
        // The fragment handles back first; the activity closes only when the fragment returns
        // false.
        if (!chatFragment.onBackPressed())
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only while the fragment is visible.
        if(chatFragment!=null&&chatFragment.isVisible()){
            chatFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * Bound to the main looper, so the typing callback can change the title whichever thread it is
     * called on.
     */
    Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what > 0) {
                setSubTitle("对方正在输入...");
            } else {
                if (chatFragment != null) {
                    // Restores the customizer's subtitle, so chatFragment must have a customizer
                    // set by the time typing stops.
                    setSubTitle(chatFragment.getCustomizer().getSubtitle());
                } else {
                    setSubTitle("");
                }
            }
        }
    };
}
