/*
 * Customises an expert group chat. onAttach injects the expert data provider through ARouter,
 * installs a mention listener and requests expert info; onDetach removes the listener. Loaded
 * ExpertInfo controls the extension panel's visibility and where the expert entrance leads. A
 * failed or empty load leaves pendingError for connectExpert to show. Much of the behaviour
 * branches on GroupRoleConfig.isCurrentTo8to(): only that role gets the fixed label, the expert
 * avatar on received messages, a footer and a reload on each visibility change.
 */
package com.lorvelia.im.ui.chat.customize;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvelia.im.R;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.ExpertInfo;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.provider.TExpertDataProvider;
import com.lorvelia.im.ui.chat.ChatFragment;
import com.lorvelia.im.ui.chat.TConversationActivity;
import com.lorvelia.im.ui.plugin.CommentPlugin;
import com.lorvelia.im.utils.DialogHelper;
import com.lorvelia.im.utils.GroupRoleConfig;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class GroupExpertCustomize extends BaseCustomize<TGroup> {
    /**
     * Filled by ARouter's inject in onAttach; until then it is null, and loadExpertInfo skips its
     * request while it is null.
     */
    @Autowired(name = "/expert/data/provider")
    TExpertDataProvider expertProvider;

    /**
     * Set from the latest non-null result of getExpertList; connectExpert needs it before it can
     * open the expert entrance.
     */
    private ExpertInfo expertInfo;
    /**
     * Holds the last load error message, or a fixed failure text when the load returned no info;
     * connectExpert shows it when expertInfo is still missing.
     */
    private String pendingError;

    public GroupExpertCustomize(TGroup tGroup, ChatFragment conversation) {
        super(conversation);
        setData(tGroup);
    }

    @Override
    public String getLabel() {
        if (GroupRoleConfig.isCurrentTo8to()) {
            return StringUtils.getString(R.string.im_label_expert_online);
        } else {
            return data != null ? data.getGroupName() : "";
        }
    }

    @Override
    public void onAttach() {
        // Injection has to happen before loadExpertInfo, which uses expertProvider.
        ARouter.getInstance().inject(this);
        // Stays installed until onDetach clears it; the listener answers true for every
        // conversation type and target.
        RongMentionManager.getInstance().setMentionedInputListener(GroupExpertCustomize::onMentionInput);
        // Without an activity the first load is skipped, though onVisibilityChanged can still load
        // later for the isCurrentTo8to() role.
        if (conversation.getActivity() != null) {
            loadExpertInfo();
        }
    }

    @Override
    public void onBindMessage(View viewHolder, UIMessage message, MessageListAdapter.ViewHolder holder) {
        // The sender name and the avatar's long-click are removed for every message, whatever the
        // role.
        holder.nameView.setVisibility(View.GONE);
        holder.leftIconView.setOnLongClickListener(null);
        if (GroupRoleConfig.isCurrentTo8to() && message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.leftIconView.setAvatar(null, R.drawable.im_ic_group_expert);
        }
    }

    @Override
    public void onDetach() {
        RongMentionManager.getInstance().setMentionedInputListener(null);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (GroupRoleConfig.isCurrentTo8to()) {
            // Reloads whether the view became visible or hidden.
            loadExpertInfo();
        }
    }

    @Override
    public IPluginModule[] getPluginModules() {
        // connectExpert is handed to the plugin as its callback, which receives a Boolean.
        return new IPluginModule[]{new CommentPlugin(GroupRoleConfig.isCurrentTo8to(), this::connectExpert)};
    }

    @Override
    public View createFooterView() {
        if (GroupRoleConfig.isCurrentTo8to() && conversation.getContext() != null) {
            View textView = createTextView(conversation.getContext(), "");
            // Opens the expert money screen for this group.
            textView.setOnClickListener(this::onFooterClicked);
            return textView;
        }
        return null;
    }

    private void onFooterClicked(View v) {
        // Reads data without a check, so the group must be set by the time the footer is clicked.
        ARouter.getInstance().build("/money/expert")
                .withString("groupId", data.getGroupId())
                .navigation();
    }

    public void connectExpert(Boolean isExpert) {
        if (conversation.getContext() == null) {
            return;
        }
        // A true value opens the expert entrance and false asks the provider to invite a comment;
        // a null Boolean would throw on unboxing.
        if (isExpert) {
            if (expertInfo != null) {
                conversation.getExtension().collapseExtension();
                // The expert entrance gets the city id and supplier user id converted to strings.
                ARouter.getInstance().build("/expert/entrance/common")
                        .withString("cityId", String.valueOf(expertInfo.cityId))
                        .withString("expertSupplierUserId", String.valueOf(expertInfo.expertSupplierUserId))
                        .navigation();
            } else {
                // Without loaded info the stored error is shown; it is still null if no load has
                // reported yet.
                DialogHelper.showSuccessToast(conversation.getActivity(), pendingError);
            }
        } else {
            if (TextUtils.isEmpty(data.getGroupId())) {
                DialogHelper.showSuccessToast(conversation.getActivity(), "");
                return;
            }
            // Needs expertProvider to have been injected by onAttach.
            expertProvider.inviteComment(data.getGroupId(), new BaseObserver<Integer>() {
                @Override
                public void handleResult(Integer domain) {
                    // A successful call shows a fixed hint string and does not read the returned
                    // Integer.
                    ToastUtils.show(StringUtils.getString(R.string.im_hint_comment_no_invite_error));
                }

                @Override
                public void handleError(String message) {
                    ToastUtils.show(message);
                }
            });
        }
    }

    private void loadExpertInfo() {
        if (expertProvider != null) {
            expertProvider.getExpertList(new BaseObserver<ExpertInfo>() {
                @Override
                public void handleResult(ExpertInfo expertInfo) {
                    // A null result keeps any earlier expertInfo and only records the failure
                    // message.
                    if (expertInfo == null) {
                        pendingError = "专家在线连接失败！";
                    } else {
                        GroupExpertCustomize.this.expertInfo = expertInfo;
                        if (conversation.getExtension() != null) {
                            // The extension panel is visible only for the isCurrentTo8to() role
                            // when the expert's status is 3; otherwise it is hidden.
                            conversation.getExtension().setVisibility(GroupRoleConfig.isCurrentTo8to()
                                    && GroupExpertCustomize.this.expertInfo.status == 3 ? View.VISIBLE : View.GONE);
                        }
                        // Only a TConversationActivity host is given the expert's targetId through
                        // finishIfSameTarget.
                        if (conversation.getActivity() instanceof TConversationActivity) {
                            ((TConversationActivity) conversation.getActivity()).finishIfSameTarget(GroupExpertCustomize.this.expertInfo.targetId);
                        }
                    }
                }

                @Override
                public void handleError(String message) {
                    // Keeps the error for connectExpert and leaves expertInfo as it was.
                    pendingError = message;
                }
            });
        }
    }

    private static boolean onMentionInput(Conversation.ConversationType type, String targetId) {
        return true;
    }
}
