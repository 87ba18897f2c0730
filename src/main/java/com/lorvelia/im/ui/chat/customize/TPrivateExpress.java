/*
 * Builds the chat page for a one-to-one conversation: it supplies the title, the subtitle, the
 * input plugins and a top-right menu view, chosen by which client is running and by the contact's
 * account type. The constructor sets the send permission, either at once or only after a remote
 * rule check reports success. isDisableSend later combines that flag with the number of recent
 * private messages. getMenus returns a different clickable view per client type, or null when none
 * applies.
 */
package com.lorvelia.im.ui.chat.customize;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.repository.entity.ReportStatus;
import com.lorvelia.im.repository.impl.TCommonRepository;
import com.lorvelia.im.repository.remote.TSubscriber;
import com.lorvelia.im.ui.IMRouter;
import com.lorvelia.im.ui.all.report.TReportActivity;
import com.lorvelia.im.ui.chat.TConversationFragment;
import com.lorvelia.im.ui.plugin.MyCardPlugin;
import com.lorvelia.im.ui.plugin.CollectPlugin;
import com.lorvelia.im.ui.setting.TPrivateSettingActivity;
import com.lorvelia.im.utils.TGroupHelper;
import com.lorvelia.supreme.sdk.utils.DimenUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class TPrivateExpress extends TBaseExpress<TContact> {

    /**
     * Defaults to false. It stays false when no contact data is given, and in the checked branch
     * until the repository callback succeeds.
     */
    private boolean allowSend;

    public TPrivateExpress(TConversationFragment fragment) {
        // With null data the constructor skips every permission branch, so allowSend can only
        // become true through setAllowSend.
        this(null,fragment);
    }

    public TPrivateExpress(TContact data, TConversationFragment fragment) {
        super(fragment);
        setTargetInfo(data);
        if (data != null) {
            // Only when the running app and the contact's account type both match TO8TO does
            // sending wait on the asynchronous check. Until its onSuccess runs, allowSend stays
            // false. Any other pairing allows sending immediately.
            if (TConstact.TAppInfo.TO8TO == TSDKIMKit.appInfo
                    && TConstact.TAppInfo.TO8TO.equalsAccount(data.getAccountType())) {
                //先调用是否超过三次，实时修改标记
                 TCommonRepository.getInstance().checkOwnerSinglePreRule(fragment.getTargetId())
                        .subscribe(new TSubscriber<Integer>() {

                            @Override
                            public void onSuccess(Integer integer) {
                                allowSend = true;
                            }

                        });
            } else {
                allowSend = true;
            }
        }
    }


    public void setAllowSend(boolean disableSend) {
        // The argument is stored unchanged as allowSend, so passing true allows sending.
        allowSend = disableSend;
    }

    public boolean isDisableSend() {
        // This queries the SDK synchronously for at most three latest private messages with the
        // current target on every call.
        List<Message> list = RongIM.getInstance()
                .getLatestMessages(Conversation.ConversationType.PRIVATE, fragment.getTargetId(), 3);
        // Sending is blocked only when allowSend is false and there are at least three recent
        // messages. For example, false with two messages gives false, and false with three gives
        // true. A null list gives false.
        return !allowSend && list != null && list.size() >= 3;
    }

    @Override
    public String getPageTitle() {
        return TGroupHelper.getAccountName(data);
    }

    @Override
    public String getPageSubTitle() {
        // The company name shows only on the owner client when contact data exists; otherwise the
        // subtitle is empty.
        return TGroupHelper.isOwnerClient() && data != null ? data.getCompanyName() : "";
    }

    @Override
    public IPluginModule[] getPlugins() {
        // The collect and card plugins are offered only on the owner client for a TO8TO contact;
        // every other case returns null.
        if(TGroupHelper.isOwnerClient()&&data!=null&&TConstact.TAppInfo.TO8TO.equalsAccount(data.getAccountType()))
            return new IPluginModule[]{new CollectPlugin(),new MyCardPlugin()};

        return null;
    }

    @Override
    public View getMenus() {

        Context context = fragment.getContext();
        // Returns null when the fragment has no context or when no client branch matches.
        if (context != null ) {
            View view;
            if (TGroupHelper.isOwnerClient()) {

                view = createImageMenu(context);

                view.setOnClickListener((v)-> {

                        // Opens private settings for the fragment's current target id, read at
                        // click time.
                        TPrivateSettingActivity.start(TPrivateExpress.this.fragment.getContext(), TPrivateExpress.this.fragment.getTargetId());
                });
                return view;

            } else if (TGroupHelper.isBusinessClient()&&TGroupHelper.isOwnerMember(data)) {

                // On the business client, when the contact is an owner member, the menu is a green
                // text label that starts the report flow.
                TextView textView = new TextView(fragment.getContext());
                view = textView;

                textView.setText("举报");
                textView.setTextColor(Color.parseColor("#25C67E"));
                textView.setTextSize(15);
                textView.setPadding(DimenUtils.dp2px(15),DimenUtils.dp2px(20),0,0);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // Each tap fetches the report status for the fragment's clientId and forbidId
                // before deciding what to open.
                view.setOnClickListener((v) ->
                        TCommonRepository.getInstance()
                                .getReportStatus(fragment.clientId, fragment.forbidId)
                                .subscribe(new TSubscriber<ReportStatus>() {
                                    @Override
                                    public void onSuccess(ReportStatus reportStatus) {
                                        // Status is compared as text, so a numeric 0 becomes "0"
                                        // and opens the report screen. Any other value shows the
                                        // forbid dialog with that status.
                                        String status = reportStatus.getStatus().toString();
                                        if (!"0".equals(status)) {
                                            fragment.showForbidDialog(status, "该用户已被举报，无需重复举报，感谢您的理解和支持。");
                                        } else {
                                            Intent intent = new Intent(fragment.getContext(), TReportActivity.class);
                                            // On success the report target is the supplier user id
                                            // returned by the status call.
                                            intent.putExtra("targetId", reportStatus.getSupplierUserId());
                                            fragment.getContext().startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        super.onFail(msg);
                                        Intent intent = new Intent(fragment.getContext(), TReportActivity.class);
                                        // If the status request fails, the report screen still
                                        // opens, using the contact's own supplier user id instead.
                                        intent.putExtra("targetId", data.getSupplierUserId());
                                        fragment.getContext().startActivity(intent);
                                    }
                                })
                );
                return view;
            } else if (TGroupHelper.isOAClient()&&TGroupHelper.isOwnerMember(data)) {

                view=  createImageMenu(context);

                view.setOnClickListener((v) ->
                       IMRouter.openContactDetail(data.getSupplierUserId(),true));
                return view;
            }
        }
        return null;
    }

}
