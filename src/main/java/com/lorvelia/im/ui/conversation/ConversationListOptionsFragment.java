/*
 * Customizes the RongIM conversation list. newInstance builds the list URI so that private, system
 * and group conversations each show on their own rather than merged. getLayoutRes swaps in a
 * custom layout under one config, and buildMultiDialog replaces the long-press menu. Every menu
 * variant puts pin or unpin at index 0; all but one kind of group also offer remove at index 1.
 * handleOptionSelected maps the chosen index back to a repository call or an IM call, and pin
 * state is written through TGroupRepositoryImpl.
 */
package com.lorvelia.im.ui.conversation;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.lorvelia.contact.common.TConstact;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.R;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.utils.GroupRoleConfig;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationListOptionsFragment extends ConversationListFragment {

    public static ConversationListOptionsFragment newInstance() {
        ConversationListOptionsFragment fragment = new ConversationListOptionsFragment();

        // The package name forms the URI authority, and each query parameter is a conversation
        // type name set to "false", so that type is listed as separate entries instead of one
        // aggregate row.
        Uri uri = Uri.parse("rong://" + TSDKIMKit.context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                .build();

        fragment.setUri(uri);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        Log.e("Conversation", String.format("IM version info -- %s", getMetaDataValue("")));
        // Under the config checked here the fragment uses its own layout; otherwise it keeps the
        // kit's default.
        if (GroupRoleConfig.isCurrentTo8to()) {
            return R.layout.im_fragment_conversation;
        }
        return super.getLayoutRes();
    }

    @Override
    protected void buildMultiDialog(UIConversation uiConversation) {
        OptionsPopupDialog dialog = null;
        // Group conversations look up the cached group and the current user's member record in it;
        // all other types get the standard two-option menu.
        if (Conversation.ConversationType.GROUP == uiConversation.getConversationType()) {
            TGroup group = TGroupRepositoryImpl.getInstance().getGroup(uiConversation.getConversationTargetId());
            TGroupMember member = GroupRoleConfig.findSelfMember(group);
            // When the user's member phone equals the OA account type and the group status is 4,
            // only pin or unpin is offered, so such a group cannot be removed from the list here.
            // group.getStatus() is reached only after a member was found.
            if (null != member && TConstact.TAppInfo.OA.accountType().equals(member.getPhone()) && 4 == group.getStatus()) {
                String str = uiConversation.isTop() ? RongContext.getInstance().getString(io.rong.imkit.R.string.rc_conversation_list_dialog_cancel_top) : RongContext.getInstance().getString(io.rong.imkit.R.string.rc_conversation_list_dialog_set_top);
                dialog = OptionsPopupDialog.newInstance(this.getActivity(), new String[]{str});
            } else {
                String str = uiConversation.isTop() ? RongContext.getInstance().getString(io.rong.imkit.R.string.rc_conversation_list_dialog_cancel_top) : RongContext.getInstance().getString(io.rong.imkit.R.string.rc_conversation_list_dialog_set_top);
                dialog = OptionsPopupDialog.newInstance(this.getActivity(), new String[]{str, RongContext.getInstance().getString(io.rong.imkit.R.string.rc_conversation_list_dialog_remove)});
            }
        } else {
            String str = uiConversation.isTop() ? RongContext.getInstance().getString(io.rong.imkit.R.string.rc_conversation_list_dialog_cancel_top) : RongContext.getInstance().getString(io.rong.imkit.R.string.rc_conversation_list_dialog_set_top);
            dialog = OptionsPopupDialog.newInstance(this.getActivity(), new String[]{str, RongContext.getInstance().getString(io.rong.imkit.R.string.rc_conversation_list_dialog_remove)});
        }

        // Computed once when the dialog is built: the requested pin state is the inverse of the
        // current one, so tapping option 0 on a pinned conversation passes false.
        final boolean top = !uiConversation.isTop();
        dialog.setOptionsPopupDialogListener(which -> handleOptionSelected(uiConversation, top, which)).show();
    }

    /**
     * Index 0 is the pin toggle in every menu variant; index 1 exists only in the two-option
     * menus, so the one-option group menu never reaches the remove branch.
     */
    private void handleOptionSelected(UIConversation uiConversation, boolean top, int which) {
        if (which == 0) {
            TGroupRepositoryImpl.getInstance().setConversationStick(uiConversation.getConversationTargetId(), top, uiConversation.getConversationType())
                    .subscribe(new BaseObserver<Integer>() {
                        @Override
                        public void handleResult(Integer integer) {
                            // The toast text follows the requested state rather than a re-read of
                            // the conversation.
                            ToastUtils.show(top ? R.string.rc_conversation_list_dialog_set_top : R.string.rc_conversation_list_popup_cancel_top);
                        }
                    });
        } else if (which == 1) {
            // Steps run in order: the list entry is removed first, and only on success are its
            // local messages deleted and its pin flag cleared, leaving no pin state behind for
            // that target. Errors are ignored without feedback.
            RongIM.getInstance().removeConversation(uiConversation.getConversationType(), uiConversation.getConversationTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean bool) {
                    RongIM.getInstance().deleteMessages(uiConversation.getConversationType(), uiConversation.getConversationTargetId(), null);
                    TGroupRepositoryImpl.getInstance().setConversationStick(uiConversation.getConversationTargetId(), false, uiConversation.getConversationType())
                            .subscribe(BaseObserver.create());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    //获取在清单文件中的 meta-data
    private String getMetaDataValue(String name) {
        // Reads the application's manifest meta-data. Any exception, including the one raised when
        // the key is absent and value is null, is swallowed and yields an empty string, as does an
        // app with no meta-data at all.
        PackageManager packageManager = TSDKIMKit.context.getPackageManager();
        Object value = null;
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    TSDKIMKit.context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                value = applicationInfo.metaData.get(name);
                return value.toString();
            }
        } catch (Exception e) {

        }

        return "";
    }
}
