package com.lorvelia.im.ui.conversation;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.lorvelia.contact.common.TConstact;
import com.lorvelia.im.R;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.impl.TGroupRepository;
import com.lorvelia.im.repository.remote.TSubscriber;
import com.lorvelia.im.utils.TGroupHelper;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class TConversationListFragment extends ConversationListFragment {


    public static TConversationListFragment createInstance() {
        TConversationListFragment fragment = new TConversationListFragment();
        Uri uri = Uri.parse("rong://" + TSDKIMKit.context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false").build();
        fragment.setUri(uri);
        return fragment;
    }


    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        // The adapter is kept in the inherited mAdapter field so the base list works on the same
        // instance this method returns.
        mAdapter = new ConversationListAdapter(context);
        return mAdapter;
    }

    @Override
    protected int getLayoutRes() {

        // This logs on every layout lookup. Missing metadata keys print as empty strings.
        Log.e("Conversation", String.format("IM version info -- %s\n%s\n%s",getMetaDataValue("IMSDK"),getMetaDataValue("IMKIT"),getMetaDataValue("IMCONTACT")));
        if (TGroupHelper.isOwnerClient())
            return R.layout.im_fragment_conversation;

        return super.getLayoutRes();
    }


    private String getMetaDataValue(String name) {
        PackageManager pm = TSDKIMKit.context.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(TSDKIMKit.context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                // A missing key makes get return null, so toString throws. The catch below
                // swallows that, and the method falls through to "".
                return appInfo.metaData.get(name).toString();

            }
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    protected void buildMultiDialog(UIConversation uiConversation) {

        // The array starts with one slot for the pin toggle and is replaced by a two-slot array
        // only when removal is allowed.
        String[] items = new String[1];
        // isTop holds the target state, the opposite of the current pin, and is used both for the
        // request and for the toast.
        final boolean isTop = !uiConversation.isTop();

        if (Conversation.ConversationType.GROUP == uiConversation.getConversationType()) {
            TGroup group = TGroupRepository.getInstance()
                    .getGroupSync(uiConversation.getConversationTargetId());
            TGroupMember groupMember = TGroupHelper.getCurrMemberInfo(group);
            //判断是否为OA客户端的组织群，如果是则禁止删除会话
            if (groupMember == null || !TConstact.TAppInfo.OA.accountType().equals(groupMember.getAccountType()) || 4 != group.getGroupType()) {
                items = new String[2];
                items[1] = RongContext.getInstance()
                        .getString(io.rong.imkit.R.string.rc_conversation_list_dialog_remove);
            }
        } else {
            items = new String[2];
            items[1] = RongContext.getInstance()
                    .getString(io.rong.imkit.R.string.rc_conversation_list_dialog_remove);
        }

        // The label reflects the current state: "cancel top" when already pinned, "set top"
        // otherwise.
        items[0] = RongContext.getInstance().getString(uiConversation.isTop()
                ? io.rong.imkit.R.string.rc_conversation_list_dialog_cancel_top
                : io.rong.imkit.R.string.rc_conversation_list_dialog_set_top);

        OptionsPopupDialog newInstance = OptionsPopupDialog
                .newInstance(this.getActivity(), items);

        newInstance.setOptionsPopupDialogListener((which) -> {

            // which is the tapped index into items, so 1 can only occur when the remove entry was
            // added.
            if (which == 0) {

                TGroupRepository.getInstance().stickConversation(uiConversation.getConversationTargetId(), isTop,uiConversation.getConversationType())
                        .subscribe(new TSubscriber<Integer>() {
                            @Override
                            public void onSuccess(Integer integer) {
                                ToastUtils.show(isTop ? R.string.rc_conversation_list_dialog_set_top : R.string.rc_conversation_list_popup_cancel_top);
                            }
                        });

            } else if (which == 1) {
                RongIM.getInstance().removeConversation(uiConversation.getConversationType(), uiConversation.getConversationTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Messages are deleted only after the conversation is removed, with no
                        // callback for the outcome. The pin is then reset to false through the
                        // repository.
                        RongIM.getInstance().deleteMessages(uiConversation.getConversationType(), uiConversation.getConversationTargetId(), null);

                        TGroupRepository.getInstance().stickConversation(uiConversation.getConversationTargetId(), false,uiConversation.getConversationType()).subscribe(TSubscriber.creator());

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // On failure the error is logged and its message shown; messages and pin
                        // state are left untouched.
                        Log.e("Conversation", "removeConversation failed: " + errorCode);
                        ToastUtils.show(errorCode.getMessage());
                    }

                });



            }

        }).show();

    }


}
