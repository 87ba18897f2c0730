package com.lorvelia.im;

import static com.lorvelia.im.ImTestSupport.settle;
import static com.lorvelia.im.ImTestSupport.signIn;
import static com.lorvelia.im.ImTestSupport.started;
import static com.lorvelia.im.ImTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.ui.all.TGroupAllMemberActivity;
import com.lorvelia.im.ui.chat.ChatFragment;
import com.lorvelia.im.ui.chat.TConversationActivity;
import com.lorvelia.im.ui.chat.TReadReceiptStateActivity;
import com.lorvelia.im.ui.notice.TGroupNoticeActivity;
import com.lorvelia.im.ui.plugin.TMemberMentionedActivity;
import com.lorvelia.im.ui.setting.TGroupSettingActivity;
import com.lorvelia.im.utils.GroupRoleConfig;
import com.lorvelia.im.utils.TGroupHelper;
import com.lorvelia.supreme.sdk.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** A group's settings, members, notice and mentions; its read receipts. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest extends ImTestSupport {
    /** The group's server: the signed-in account (7) owns it, two others are members. */
    private void serveGroup(String groupId, String self) {
        api.answer("/cgi/imd/query/group/data/by/group/id", "{\"status\":0,\"result\":{\"groupId\":\"" + groupId
                + "\",\"groupType\":0,\"name\":\"装修群\",\"status\":0,\"headImgUrl\":\"\",\"notice\":\"\",\"memberNum\":50}}")
                .answer("/cgi/imd/group/member/queryMemberBySupplierIdsAndGroupId", "{\"status\":0,\"result\":["
                        + "{\"accountId\":7,\"rongId\":\"" + self + "\",\"accountName\":\"我\",\"accountType\":\"DECO_COMPANY_MEMBER\",\"groupRole\":1,\"deleted\":0},"
                        + "{\"accountId\":8,\"rongId\":\"b_" + groupId + "\",\"accountName\":\"王工\",\"accountType\":\"DECO_COMPANY_MEMBER\",\"groupRole\":0,\"deleted\":0},"
                        + "{\"accountId\":9,\"rongId\":\"c_" + groupId + "\",\"accountName\":\"李工\",\"accountType\":\"OWNER\",\"groupRole\":0,\"deleted\":0}]}");
    }

    private TConversationActivity openGroupChat(String groupId) throws InterruptedException {
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.GROUP, groupId, "装修群");
        return started(TConversationActivity.class);
    }

    @Test
    public void settingsOpenFromTheGroupChatAndPublishTheNotice() throws Exception {
        serveGroup("g62", "a62");
        signIn("a62");
        TConversationActivity chat = openGroupChat("g62");
        ((ViewGroup) chat.findViewById(R.id.toolbar_expand)).getChildAt(0).performClick();
        TGroupSettingActivity settings = started(TGroupSettingActivity.class);
        ViewGroup screen = settings.findViewById(R.id.im_base_root_view);
        assertTrue(texts(screen).toString(), texts(screen).contains("装修群"));
        assertEquals("3", texts(settings.findViewById(R.id.group_all_number)).get(0));

        api.answer("/cgi/imd/new/group/update", "{\"status\":0,\"result\":1}");
        settings.findViewById(R.id.group_setting_notice).performClick();
        TGroupNoticeActivity notice = started(TGroupNoticeActivity.class);
        ((EditText) notice.findViewById(R.id.et_notice)).setText("周六停工");
        notice.findViewById(R.id.btn_publish).performClick();
        settle();
        assertTrue(notice.isFinishing());
        assertEquals("周六停工", shadowOf(notice).getResultIntent().getStringExtra("notice"));
        assertEquals("周六停工", TGroupRepositoryImpl.getInstance().getGroup("g62").getNotice());
    }

    @Test
    public void settingsShowAGroupThatHasNoPicture() throws Exception {
        serveGroup("g620", "a620");
        api.answer("/cgi/imd/query/group/data/by/group/id", "{\"status\":0,\"result\":{\"groupId\":\"g620\",\"groupType\":0,\"name\":\"装修群\",\"status\":0,\"memberNum\":50}}");
        signIn("a620");
        TGroupSettingActivity settings = openSettings("g620");
        assertTrue(texts(settings.findViewById(R.id.im_base_root_view)).contains("装修群"));
        assertEquals("3", texts(settings.findViewById(R.id.group_all_number)).get(0));
    }

    @Test
    public void theOwnerRemovesAMemberAfterConfirming() throws Exception {
        serveGroup("g621", "a621");
        signIn("a621");
        TGroupSettingActivity settings = openSettings("g621");
        api.answer("/cgi/imd/new/group/removeMembers", "{\"status\":0,\"result\":1}");
        settings.findViewById(R.id.iv_photo_selector_remove).performClick();
        TGroupAllMemberActivity members = started(TGroupAllMemberActivity.class);
        RecyclerView list = members.findViewById(R.id.rv_members);
        list.layout(0, 0, 480, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        list.layout(0, 0, 480, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(!texts(list).contains("王工"));
    }

    @Test
    public void tappingTheFirstMemberPhotoOpensTheMemberList() throws Exception {
        serveGroup("g624", "a624");
        signIn("a624");
        TGroupSettingActivity settings = openSettings("g624");
        settings.findViewById(R.id.iv_photo_selector_image).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TGroupAllMemberActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
    }

    @Test
    public void typingAtInAGroupPicksTheMemberToMention() throws Exception {
        serveGroup("g622", "a622");
        signIn("a622");
        TConversationActivity chat = openGroupChat("g622");
        EditText input = chat.findViewById(io.rong.imkit.R.id.rc_edit_text);
        input.setText("@");
        input.setSelection(1);
        TMemberMentionedActivity picker = started(TMemberMentionedActivity.class);
        RecyclerView list = picker.findViewById(R.id.rv_members);
        list.layout(0, 0, 480, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("@王工 ", input.getText().toString());
    }

    @Test
    public void readReceiptsListWhoReadTheGroupMessage() throws Exception {
        serveGroup("g63", "a63");
        signIn("a63");
        TConversationActivity chat = openGroupChat("g63");
        Message[] sent = new Message[1];
        RongIM.getInstance().sendMessage(Message.obtain("g63", Conversation.ConversationType.GROUP, TextMessage.obtain("开工了")), null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        sent[0] = message;
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
        settle();
        RongIMClient.getInstance().sendReadReceiptRequest(sent[0], new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        RongIMClient.connect("b_g63", null);
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, "g63");
        RongIMClient.connect("a63", null);

        ChatFragment fragment = (ChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.conversation_content);
        fragment.onReadReceiptStateClick(sent[0]);
        TReadReceiptStateActivity receipts = started(TReadReceiptStateActivity.class);
        assertEquals("1人已读", ((RadioButton) receipts.findViewById(R.id.rbtn_read)).getText().toString());
        assertEquals("1人未读", ((RadioButton) receipts.findViewById(R.id.rbtn_unread)).getText().toString());
        RecyclerView readers = receipts.findViewById(R.id.rv_member);
        readers.layout(0, 0, 480, 2000);
        assertEquals("王工", texts(readers).get(0));
    }

    /** Opens the group's settings page from another screen. */
    private TGroupSettingActivity openSettings(String groupId) throws Exception {
        TGroupSettingActivity.start(Robolectric.buildActivity(FragmentActivity.class).setup().get(), groupId);
        return started(TGroupSettingActivity.class);
    }

    /** Opens the chat's group settings and confirms leaving the group. */
    private TGroupSettingActivity confirmLeave(TConversationActivity chat) throws Exception {
        ((ViewGroup) chat.findViewById(R.id.toolbar_expand)).getChildAt(0).performClick();
        TGroupSettingActivity settings = started(TGroupSettingActivity.class);
        settings.findViewById(R.id.group_setting_exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return settings;
    }

    @Test
    public void leavingTheGroupClosesItsChatAndSettings() throws Exception {
        serveGroup("g623", "a623");
        api.answer("/cgi/imd/new/group/leave", "{\"status\":0,\"result\":1}");
        signIn("a623");
        TConversationActivity chat = openGroupChat("g623");
        TGroupSettingActivity settings = confirmLeave(chat);
        assertTrue(settings.isFinishing());
        assertTrue(chat.isFinishing());
        assertTrue(!TGroupRepositoryImpl.getInstance().isGroupMember("g623"));
    }

    @Test
    public void aLeaveThatTheServerRefusesKeepsTheUserInTheGroup() throws Exception {
        serveGroup("g624", "a624");
        api.answer("/cgi/imd/new/group/leave", "{\"status\":1,\"message\":\"退群失败\"}");
        signIn("a624");
        TConversationActivity chat = openGroupChat("g624");
        TGroupSettingActivity settings = confirmLeave(chat);
        assertTrue(!settings.isFinishing());
        assertTrue(!chat.isFinishing());
        assertTrue(TGroupRepositoryImpl.getInstance().isGroupMember("g624"));
    }

    @Test
    public void aDisbandThatTheServerRefusesKeepsTheSettingsOpen() throws Exception {
        serveGroup("g625", "a625");
        api.answer("/cgi/imd/new/group/diss", "{\"status\":1,\"message\":\"解散失败\"}");
        signIn("a625");
        TGroupSettingActivity settings = openSettings("g625");
        settings.findViewById(R.id.group_setting_disband).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(!settings.isFinishing());
    }

    @Test
    public void aPinThatTheServerRefusesTurnsTheSwitchBackOff() throws Exception {
        serveGroup("g626", "a626");
        api.answer("/setSessionStick", "{\"status\":1,\"message\":\"置顶失败\"}");
        signIn("a626");
        TGroupSettingActivity settings = openSettings("g626");
        CompoundButton pin = settings.findViewById(R.id.group_setting_topping).findViewById(R.id.tmui_super_switch);
        pin.setPressed(true);
        pin.performClick();
        pin.setPressed(false);
        settle();
        assertTrue(!pin.isChecked());
    }

    @Test
    public void aRoleConfigWithoutAllItsSectionsIsNeitherAppliedNorKept() {
        GroupRoleConfig.applyConfig("{\"groupRoles\":{}}");
        TGroupHelper.updateGroupRole("{\"roleGroup\":{}}");
        String kept = PreferenceUtils.getInstance().getString("IM_PERMISSION_CONFIG", "");
        assertNotEquals("{\"groupRoles\":{}}", kept);
        assertNotEquals("{\"roleGroup\":{}}", kept);
    }
}
