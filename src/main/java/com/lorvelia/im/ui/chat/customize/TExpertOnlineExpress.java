/*
 * Conversation behaviour for an expert group. init injects the ARouter provider, makes every
 * @-mention input count as handled and, if the fragment is attached to an activity, calls
 * connectExpert. That asynchronous call stores either the expert service info or an error message
 * and toggles the input extension. The comment plugin later reads this stored state in comment, so
 * the result of a tap depends on whether connectExpert has replied yet. Owner-client checks from
 * TGroupHelper decide the title, the avatar, the menu and whether the extension shows.
 */
package com.lorvelia.im.ui.chat.customize;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.ExpertInfo;
import com.lorvelia.im.repository.provider.TExpertDataProvider;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.ui.chat.TConversationActivity;
import com.lorvelia.im.ui.chat.TConversationFragment;
import com.lorvelia.im.ui.plugin.CommentPlugin;
import com.lorvelia.im.utils.TGroupHelper;
import com.lorvelia.im.utils.TIMDialogHelper;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;

/**
 * 在线专家
 */

public class TExpertOnlineExpress extends TBaseExpress<TGroup> {

    private String mErrorInfo;
    private ExpertInfo mServiceInfo;

    /**
     * Filled only by ARouter.inject in init. connectExpert skips its request while this is null,
     * but the invite branch of comment uses it directly.
     */
    @Autowired(name = "/expert/data/provider")
    TExpertDataProvider provider;

    public TExpertOnlineExpress(TGroup targetItem, TConversationFragment fragment) {
        super(fragment);
        setTargetInfo(targetItem);
    }

    @Override
    public void init() {
        ARouter.getInstance().inject(this);

        // Set on the shared RongMentionManager singleton, so exit must clear it or the override
        // would stay in place for later conversations.
        RongMentionManager.getInstance().setMentionedInputListener(((s, b) -> true));
        if (fragment.getActivity() != null) {
            connectExpert();
        }

    }

    @Override
    public void exit() {
        RongMentionManager.getInstance().setMentionedInputListener(null);
    }


    @Override
    public void onVisibleChange(boolean show) {
        // The show flag is ignored, so for the owner client the expert connection is refreshed
        // both when the page shows and when it hides.
        if (TGroupHelper.isOwnerClient()) {
            connectExpert();
        }
    }

    @Override
    public String getPageTitle() {
        if (TGroupHelper.isOwnerClient()) {
            return StringUtils.getString(R.string.im_label_expert_online);
        } else {
            return data != null ? data.getName() : "";
        }
    }

    @Override
    public void bindExpressView(View contentView, UIMessage data, MessageListAdapter.ViewHolder holder) {
        // Hides sender names and the left avatar's long-press action on every row; only received
        // messages on the owner client get the fixed expert avatar.
        holder.nameView.setVisibility(View.GONE);
        holder.leftIconView.setOnLongClickListener(null);

        if (TGroupHelper.isOwnerClient() && data.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.leftIconView.setAvatar(null, R.drawable.im_ic_group_expert);
        }
    }

    @Override
    public View getMenus() {
        if (TGroupHelper.isOwnerClient() && fragment.getContext() != null) {
            //需要展示我的服务菜单
            View menu = createTextMenu(fragment.getContext(), "我的服务");
            menu.setOnClickListener(v -> ARouter.getInstance().build("/money/expert").withString("groupId", data.getGroupId()).navigation());
            return menu;
        }
        return null;
    }

    @Override
    public IPluginModule[] getPlugins() {
        return new IPluginModule[]{
                new CommentPlugin(TGroupHelper.isOwnerClient(), this::comment)
        };
    }

    /**
     * With hasService true, it collapses the extension and routes to the expert entrance using the
     * stored city and supplier ids. If no service info has arrived, it shows mErrorInfo instead,
     * which is still null when connectExpert has not replied. Otherwise it needs a group id and
     * asks the provider to invite a comment, showing the string resource on success and the server
     * message on failure.
     */
    public void comment(Boolean hasService) {
        if (fragment.getContext() == null) {
            return;
        }

        if (hasService) {
            if (mServiceInfo != null) {
                fragment.getmRongExtension().collapseExtension();
                ARouter.getInstance().build("/expert/entrance/common")
                        .withString("cityId", String.valueOf(mServiceInfo.cityId))
                        .withString("expertSupplierUserId", String.valueOf(mServiceInfo.expertSupplierUserId))
                        .navigation();
            } else {
                TIMDialogHelper.showErrorToast(fragment.getActivity(), mErrorInfo);
            }
        } else {
            if (TextUtils.isEmpty(data.getGroupId())) {
                TIMDialogHelper.showErrorToast(fragment.getActivity(), "获取群信息失败");
                return;
            }
            //邀请专家评论
            provider.inviteComment(data.getGroupId(), new BaseObserver<Integer>() {
                @Override
                public void handleResult(Integer integer) {
                    ToastUtils.show(StringUtils.getString(R.string.im_hint_comment_no_invite_error));
                }

                @Override
                public void handleError(String msg) {
                    ToastUtils.show(msg);
                }
            });
        }
    }

    /**
     * 检查专家建立连接
     */
    private void connectExpert() {
        if (provider != null) {
            provider.getExpertList(new BaseObserver<ExpertInfo>() {
                @Override
                public void handleResult(ExpertInfo serviceInfo) {
                    // A null result gets a fixed error text. mErrorInfo is not cleared on success,
                    // but comment tests mServiceInfo first, so an older error is not shown once
                    // service info exists.
                    if (serviceInfo == null) {
                        mErrorInfo = "专家在线连接失败！";
                    } else {
                        mServiceInfo = serviceInfo;

                        if (fragment.getmRongExtension() != null) {
                            // The input extension is shown only for the owner client when the
                            // service status is 3, and hidden in every other case.
                            fragment.getmRongExtension().setVisibility(TGroupHelper.isOwnerClient() && mServiceInfo.status == 3 ? View.VISIBLE : View.GONE);
                        }

                        // The service text goes to the info bar only when the host is a TConversationActivity.
                        if (fragment.getActivity() instanceof TConversationActivity) {
                            ((TConversationActivity) fragment.getActivity()).finishIfSameTarget(mServiceInfo.targetId);
                        }

                    }
                }

                @Override
                public void handleError(String msg) {
                    mErrorInfo = msg;
                }
            });
        }

    }

}
