/*
 * Customises a one-to-one chat around a TContact. When the running app and the contact's account
 * type both match TAppInfo.TO8TO, the constructor calls checkOwnerPreRule for the target. Success
 * sets followingMe, while an error inserts a notice into an empty conversation. For identification
 * types 11 and 6 it also enables reporting, may add a house-info message and shows five quick
 * questions. In every other case followingMe is set at once. trySendWithinLimit uses followingMe
 * to hold outgoing messages at three until the peer replies. The footer and plugins depend on the
 * current role.
 */
package com.lorvelia.im.ui.chat.customize;

import android.view.View;

import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.custom.message.TLocalHouseInfoMsg;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.TextFieldHolder;
import com.lorvelia.im.repository.entity.TreeNode;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.ui.IMRouter;
import com.lorvelia.im.ui.chat.ChatFragment;
import com.lorvelia.im.ui.plugin.CollectPlugin;
import com.lorvelia.im.ui.plugin.MyCardPlugin;
import com.lorvelia.im.ui.setting.TPrivateSettingActivity;
import com.lorvelia.im.utils.GroupRoleConfig;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人定制， 包括1v1用户
 */
public class PrivateContactCustomize extends BaseCustomize<TContact> {

    /**
     * Stays false until checkOwnerPreRule succeeds for a matching contact; while it is false,
     * trySendWithinLimit counts recent outgoing messages.
     */
    private boolean followingMe;

    public PrivateContactCustomize(ChatFragment conversation) {
        // Without a contact the account check fails, so followingMe becomes true straight away.
        this(null, conversation);
    }

    public PrivateContactCustomize(TContact contact, ChatFragment conversation) {
        super(conversation);
        setData(contact);
        // Both the running app and the contact's account type must match TAppInfo.TO8TO; a null
        // contact goes to the else branch.
        if (TConstact.TAppInfo.TO8TO == TSDKIMKit.appInfo && contact != null
                && TConstact.TAppInfo.TO8TO.equalsAccount(contact.getAccountType())) {
            ImRepositoryImpl
                    .getInstance()
                    .checkOwnerPreRule(conversation.getTargetId())
                    .subscribe(new BaseObserver<Integer>() {
                        @Override
                        public void handleResult(Integer domain) {
                            // Any successful result lifts the limit, whatever the Integer's value.
                            setFollowingMe(true);
                        }

                        @Override
                        public void handleError(String s) {
                            // Only the single latest message is fetched, to test whether the
                            // conversation is still empty.
                            List<Message> latest = RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), 1);
                            if (CollectionUtils.isEmpty(latest)) {
                                // Inserted locally as an outgoing message marked SENT, telling the
                                // user that only 3 messages can be sent before a reply.
                                RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE,
                                        conversation.getTargetId(), Message.SentStatus.SENT,
                                        InformationNotificationMessage.obtain("由于对方没有关注你，在收到回复前你只能发送3条消息"), null);
                            }
                        }
                    });

            // These two identification types add reporting, house info and the quick questions on
            // top of the follow check.
            if (contact.getIdentificationType() == 11 || contact.getIdentificationType() == 6) {
                conversation.reportEnabled = true;
                // House info is requested only when a provider exists and checkConversationBlocked
                // returns true for the target.
                if (conversation.timProvider != null
                        && ImRepositoryImpl.getInstance().checkConversationBlocked(conversation.getTargetId())) {
                    conversation.timProvider.requestHouseInfo(houseInfo -> sendHouseInfo(conversation, houseInfo));
                }
                // Fixed question texts that are handed to the chat's quick menu.
                List<TreeNode> quick = new ArrayList<>();
                quick.add(new TreeNode(1, "想请您设计房子"));
                quick.add(new TreeNode(1, "设计费怎么收呀？"));
                quick.add(new TreeNode(1, "设计和施工一起吗？"));
                quick.add(new TreeNode(1, "可以异地设计吗？"));
                quick.add(new TreeNode(1, "可以做旧房改造吗？"));
                conversation.showQuickMenu(quick);
            }
        } else {
            setFollowingMe(true);
        }
    }

    private static void sendHouseInfo(ChatFragment conversation, TextFieldHolder houseInfo) {
        // Wraps the house info as a private UIMessage for the current target and adds it through
        // the chat's addMessage.
        conversation.addMessage(UIMessage.obtain(Message.obtain(conversation.getTargetId(),
                Conversation.ConversationType.PRIVATE, new TLocalHouseInfoMsg(houseInfo))));
    }

    public void setFollowingMe(boolean followingMe) {
        this.followingMe = followingMe;
    }

    /**
     * Returns true when the send should be held back, which also inserts a wait notice. For
     * example, with [sent text, notice, sent text, sent text], count goes 1, 1, 2, 3 and the loop
     * breaks, giving true. With [sent text, received] the method returns false at the second
     * entry.
     */
    public boolean trySendWithinLimit(String targetId) {
        if (!followingMe) {
            // Looks at up to 100 recent messages of this conversation, although the notice goes to
            // the targetId passed in.
            List<Message> latestMessages = RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), 100);
            if (!CollectionUtils.isEmpty(latestMessages)) {
                int count = 0;
                for (Message msg : latestMessages) {
                    if (msg.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                        // A received message met before the count reaches 3 ends the check with
                        // false.
                        return false;
                    }
                    // Inserted notices, including the ones this class adds itself, are not
                    // counted.
                    if (!(msg.getContent() instanceof InformationNotificationMessage)) {
                        count++;
                    }
                    if (count >= 3) {
                        break;
                    }
                }
                // Also true after the break; fewer than 3 counted messages falls through to false.
                if (count >= 3) {
                    RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE,
                            targetId, Message.SentStatus.SENT,
                            InformationNotificationMessage.obtain("你已经发送了3条消息，请耐心等待回复"), null);
                    return true;
                }
            }
        }
        // followingMe, an empty history and fewer than 3 counted sends all allow the message.
        return false;
    }

    @Override
    public String getLabel() {
        return GroupRoleConfig.contactName(data);
    }

    @Override
    public String getSubtitle() {
        // The company name is used as the subtitle only for the isCurrentTo8to() role with a
        // contact set.
        return GroupRoleConfig.isCurrentTo8to() && data != null ? data.getCompanyName() : "";
    }

    @Override
    public IPluginModule[] getPluginModules() {
        // Plugins are added only when the role check passes and the contact's account type matches
        // TAppInfo.TO8TO.
        return GroupRoleConfig.isCurrentTo8to() && data != null && TConstact.TAppInfo.TO8TO.equalsAccount(data.getAccountType())
                ? new IPluginModule[]{
                new CollectPlugin(),
                new MyCardPlugin()
        } : null;
    }

    @Override
    public View createFooterView() {
        if (conversation.getContext() == null) {
            return null;
        }
        View view;
        // Role checks run in order and the first match wins: a settings icon, then a 15sp text
        // footer that calls reportUser, then an icon that opens the contact detail. The last two
        // also require isTo8toContact(data).
        if (GroupRoleConfig.isCurrentTo8to()) {
            view = createDefaultIcon(conversation.getContext());
            view.setOnClickListener(this::onSettingsClick);
        } else if (GroupRoleConfig.isCurrentBusiness() && GroupRoleConfig.isTo8toContact(data)) {
            view = createStyledTextView(conversation.getContext(), "", "", 15);
            view.setOnClickListener(this::onCloseClick);
        } else if (GroupRoleConfig.isCurrentOa() && GroupRoleConfig.isTo8toContact(data)) {
            view = createDefaultIcon(conversation.getContext());
            view.setOnClickListener(this::onRouteClick);
        } else {
            return null;
        }
        return view;
    }

    private void onSettingsClick(View v) {
        TPrivateSettingActivity.start(conversation.getContext(), conversation.getTargetId(), Conversation.ConversationType.PRIVATE);
    }

    private void onCloseClick(View v) {
        conversation.reportUser();
    }

    private void onRouteClick(View v) {
        // Opens the contact detail for the contact's supplier user id, passing true.
        IMRouter.openContactDetail(data.getSupplierUserId(), true);
    }
}
