/*
 * Shows and edits the settings of one group chat. It reads the group id from the launch intent,
 * fetches the group through TGroupRepositoryImpl, and bindGroup hands the result to one bind
 * method per settings row; each method picks visibility and clickability from TRoleHelper or
 * GroupRoleConfig permission checks. Clicks go through onClick to dialogs, other activities or
 * repository calls, and their results come back through onActivityResult or repository observers.
 * Topping, do-not-disturb, exit and disband outcomes are passed to handleGroupEvent as integer
 * codes, which then shows toasts, reverts switches or finishes. The cached group and the limitInfo
 * builder are shared state, and the bind methods attach click listeners only after group is set.
 */
package com.lorvelia.im.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mirovo.tmui.widget.dialog.CommonDialog;
import com.mirovo.tmui.widget.round.TMUIRoundButton;
import com.mirovo.tmui.widget.textview.TMUISuperTextView;
import com.lorvelia.im.R;
import com.lorvelia.im.base.EventBusActivity;
import com.lorvelia.im.base.SimpleTextWatcher;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.Credentials;
import com.lorvelia.im.repository.entity.MemberGroups;
import com.lorvelia.im.repository.entity.MemberSlot;
import com.lorvelia.im.repository.entity.ScheduleEntry;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.entity.event.ResultEvent;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.ui.IMRouter;
import com.lorvelia.im.ui.all.TGroupAllMemberActivity;
import com.lorvelia.im.ui.notice.TGroupNoticeActivity;
import com.lorvelia.im.utils.DialogHelper;
import com.lorvelia.im.utils.GroupRoleConfig;
import com.lorvelia.im.utils.TMediaSelectorHelper;
import com.lorvelia.im.utils.TRoleHelper;
import com.lorvelia.im.utils.TRoleHelper.IMLimit;
import com.lorvelia.im.utils.ImEvents.GroupMembersEvent;
import com.lorvelia.photoselector.SinglePhotoGroupSelectedLayout;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;
import com.lorvelia.supreme.sdk.utils.DimenUtils;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.lang.ref.WeakReference;
import java.util.List;

public class TGroupSettingActivity extends EventBusActivity implements View.OnClickListener {

    /**
     * Launches this screen for one group; the id goes in the "groupId" extra, which initViews
     * reads back with the same key.
     */
    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, TGroupSettingActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * Id from the launch intent. It is available before the fetch completes, so callbacks such as
     * onNoDisturbChanged and setTopping use it rather than group.
     */
    private String groupId;
    /**
     * Latest group snapshot. It is null until bindGroup accepts a fetched group, and updateGroup
     * replaces it with the server's copy after each edit.
     */
    private TGroup group;
    private TextView memberCountView;

    private RelativeLayout avatarLayout;
    private RelativeLayout noticeLayout;
    private AsyncImageView avatarView;
    private ImageView avatarForwardView;
    private TMUISuperTextView nameItem;
    private TMUISuperTextView typeItem;
    private TMUISuperTextView cityItem;
    private TMUISuperTextView themeItem;
    private TMUISuperTextView nicknameItem;
    private TMUISuperTextView companyDetailItem;
    private TMUISuperTextView projectItem;
    private TMUISuperTextView toppingItem;
    private TMUISuperTextView noDisturbItem;
    private TMUISuperTextView changeCreatorItem;
    private TMUIRoundButton exitButton;
    private TMUIRoundButton disbandButton;
    private TMUISuperTextView quickSendItem;

    private SinglePhotoGroupSelectedLayout memberSummaryLayout;
    private CommonDialog themeDialog;
    /**
     * Collects permission-check output for the current bind pass. bindGroup replaces it with a
     * fresh builder each time, and a later bindName or bindNotice call appends to that same
     * builder.
     */
    private StringBuilder limitInfo = new StringBuilder();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.im_activity_group_setting);
        initViews();

    }

    /**
     * Uses the fetched group's own id once one is bound and falls back to the intent id before
     * that, so callers get an id even while the fetch is in flight.
     */
    @Override
    public String getTargetId() {
        return group != null ? group.getGroupId() : groupId;
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.im_label_group_setting);
    }

    /**
     * Every view must be looked up before the fetch is subscribed, because bindGroup touches
     * nearly all of these fields when the result arrives.
     */
    private void initViews() {
        groupId = getIntent().getStringExtra("groupId");
        nicknameItem = findViewById(R.id.group_setting_nickname);
        quickSendItem = findViewById(R.id.group_setting_quick_send);
        memberCountView = findViewById(R.id.group_all_number);
        memberSummaryLayout = findViewById(R.id.group_member_summery);
        avatarLayout = findViewById(R.id.group_setting_avatar_layout);
        avatarView = findViewById(R.id.group_avatar);
        avatarForwardView = findViewById(R.id.group_avatar_forward);
        nameItem = findViewById(R.id.group_setting_name);
        typeItem = findViewById(R.id.group_setting_type);
        cityItem = findViewById(R.id.group_setting_city);
        themeItem = findViewById(R.id.group_setting_theme);
        companyDetailItem = findViewById(R.id.group_setting_company_detail);
        projectItem = findViewById(R.id.group_setting_project);
        noticeLayout = findViewById(R.id.group_setting_notice);
        toppingItem = findViewById(R.id.group_setting_topping);
        noDisturbItem = findViewById(R.id.group_setting_no_disturb);
        exitButton = findViewById(R.id.group_setting_exit);
        disbandButton = findViewById(R.id.group_setting_disband);
        changeCreatorItem = findViewById(R.id.group_setting_change_creater);
        // The fetch result drives the whole screen: bindGroup runs on success, and on failure the
        // rows keep their layout defaults while only a toast is shown.
        TGroupRepositoryImpl.getInstance().fetchGroup(groupId, true,3)
                .subscribe(new BaseObserver<TGroup>() {
                    @Override
                    public void handleResult(TGroup group) {
                        bindGroup(group);
                    }

                    @Override
                    public void handleError(String message) {
                        ToastUtils.show(message);
                    }
                });

    }

    /**
     * 处理群ui事件
     */
    private void handleGroupEvent(ResultEvent event) {
        if (event == null) return;
        if (!event.success && !TextUtils.isEmpty(event.data)) {
            DialogHelper.showSuccessToast(this, event.data);
        }
        switch (event.code) {
            case 1:
                // On a rename success the new name is read from event.message, and bindName then
                // redraws just that row.
                if (event.success) {
                    DialogHelper.showToast(this, getString(R.string.im_hint_group_update_name_success));
                    group.setGroupName(event.message);
                    bindName();
                }
                break;
            case 2:
                // A failed topping request flips the switch back. The user's tap had already
                // changed the switch, so inverting its current state restores the value from
                // before the tap.
                if (!event.success) {
                    boolean isChecked = !toppingItem.getSwitchIsChecked();
                    toppingItem.setSwitchIsChecked(isChecked);
                } else {
                    DialogHelper.showToast(this, toppingItem.getSwitchIsChecked() ? getString(R.string.im_hint_group_top_on_success)
                            : getString(R.string.im_hint_group_top_off_success));
                }
                break;
            case 3:
                // Same revert as for topping. The local child variable holds the same view as
                // noDisturbItem.
                if (!event.success) {
                    TMUISuperTextView child = noDisturbItem;
                    boolean isChecked = !child.getSwitchIsChecked();
                    child.setSwitchIsChecked(isChecked);
                } else {
                    DialogHelper.showToast(this, noDisturbItem.getSwitchIsChecked() ? getString(R.string.im_hint_group_no_disturb_on_success)
                            : getString(R.string.im_hint_group_no_disturb_off_success));
                }
                break;
            // Exit and disband finish the screen only on success; on failure the screen stays open
            // and the earlier failure toast has already shown the message.
            case 4:
                if (event.success) {
                    ToastUtils.show(getString(R.string.im_hint_group_exit_success));
                    finish();
                }
                break;
            case 5:
                if (event.success) {
                    ToastUtils.show(getString(R.string.im_hint_group_disband_success));
                    finish();
                }
                break;
        }

    }

    /**
     * Replaces the cached member list and refreshes the avatar strip. It dereferences group, so it
     * needs bindGroup to have run first.
     */
    public void onGroupChanged(GroupMembersEvent event) {
        group.setMembers(event.members);
        memberSummaryLayout.setPhotos(group.getMembers());
    }

    /**
     * 设置群聊信息
     */
    public void bindGroup(TGroup group) {
        if (!GroupRoleConfig.isSameGroupId(groupId, group)) {
            return;
        }
        Log.i("", "onBindGroupData");
        // Reset before any check writes to it, so output from an earlier bind pass is not mixed
        // in.
        limitInfo = new StringBuilder();
        //查找自己
        TGroupMember tGroupMember = TRoleHelper.findSelfMember(group);
        if (tGroupMember != null) {
            // Records the caller's role, phone, group id and supplier user id in the builder, but
            // only when TRoleHelper finds the caller among the members.
            limitInfo.append("" + tGroupMember.getRoleCode() + "  " + tGroupMember.getRoleName() + "\n");
            limitInfo.append("" + tGroupMember.getPhone() + "\n");
            limitInfo.append("" + group.getGroupId() + "\n");
            limitInfo.append("" + tGroupMember.getSupplierUserId() + "\n");
        }
        // Assigned before the bind calls because each of them reads this.group rather than taking
        // the group as a parameter.
        this.group = group;
        bindMemberCount();
        bindMembers();
        bindAvatar();
        bindName();
        bindType();
        bindCity();
        bindTheme();
        bindNickname();
        bindNotice();
        // Looked up once and shared by the three bindings that depend on the caller's own
        // membership.
        TGroupMember selfMember = GroupRoleConfig.findSelfMember(this.group);
        bindTopping(selfMember);
        bindNoDisturb(selfMember);
        bindChangeCreator(selfMember);
        bindDisbandExit();
        bindCompanyDetail();
        bindProject();
        bindQuickSend();
    }

    /**
     * The nickname row shows only when the caller holds TLimitNickName. Without it the row is
     * hidden and its listener is cleared, so the listener set on the first line is always
     * overwritten at the end.
     */
    private void bindNickname() {
        TGroupMember info = GroupRoleConfig.findSelfMember(group);
        boolean hasLimit = TRoleHelper.hasRoleLimit(group, IMLimit.TLimitNickName);
        nicknameItem.setOnClickListener(this);
        // A right-icon value of 0 clears the forward arrow.
        nicknameItem.setRightIcon(hasLimit ? R.drawable.im_icon_forward : 0);
        // A missing member or an empty alias uses the lighter grey 0xFF999999, while a real alias
        // uses the darker 0xFF666666.
        if (info == null || TextUtils.isEmpty(info.getAlias())) {
            nicknameItem.setRightTextColor(0xFF999999);
            nicknameItem.setRightString(hasLimit ? "" : "");
        } else {
            nicknameItem.setRightTextColor(0xFF666666);
            nicknameItem.setRightString(StringUtils.nullToEmpty(info.getAlias()));
        }
        nicknameItem.setVisibility(!hasLimit ? View.GONE : View.VISIBLE);
        nicknameItem.setOnClickListener(hasLimit ? this : null);
    }

    /**
     * Visibility comes from the logged TLimitProject check. The listener is attached
     * unconditionally, but a hidden row cannot be tapped.
     */
    private void bindProject() {
        setLimitVisibility(projectItem, group, IMLimit.TLimitProject, limitInfo);
        projectItem.setOnClickListener(this);
    }

    /**
     * Uses hasGroupLimit rather than the logged check, so this row writes nothing to limitInfo.
     */
    private void bindQuickSend() {
        if (TRoleHelper.hasGroupLimit(group, IMLimit.TLimitShowQuickSend)) {
            quickSendItem.setVisibility(View.VISIBLE);
        } else {
            quickSendItem.setVisibility(View.GONE);
        }
        quickSendItem.setOnClickListener(this);
    }

    private void bindCompanyDetail() {
        setLimitVisibility(companyDetailItem, group, IMLimit.TLimitDecorationCompany, limitInfo);
        companyDetailItem.setOnClickListener(this);
    }

    /**
     * Disband takes precedence over exit. A caller holding both limits sees only the disband
     * button, and a caller holding neither sees no button at all.
     */
    private void bindDisbandExit() {
        boolean canDisband = TRoleHelper.hasRoleLimit(group, IMLimit.TLimitDissolveGroup);
        boolean canExit = TRoleHelper.hasRoleLimit(group, IMLimit.TLimitExitGroup);
        if (canDisband) {
            disbandButton.setVisibility(View.VISIBLE);
            exitButton.setVisibility(View.GONE);
        } else if (canExit) {
            disbandButton.setVisibility(View.GONE);
            exitButton.setVisibility(View.VISIBLE);
        } else {
            disbandButton.setVisibility(View.GONE);
            exitButton.setVisibility(View.GONE);
        }
        exitButton.setOnClickListener(this);
        disbandButton.setOnClickListener(this);
    }

    /**
     * Shows the row when the logged TLimitNoDisturb check passes, then loads the current status
     * asynchronously. The switch is checked only for DO_NOT_DISTURB, and a failed load leaves the
     * switch as it was.
     */
    private void bindNoDisturb(TGroupMember info) {
        setLimitVisibility(noDisturbItem, group, IMLimit.TLimitNoDisturb, limitInfo);
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, group.getGroupId(), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {

            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus status) {
                noDisturbItem.setSwitchIsChecked(status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
        //设置免扰
        noDisturbItem.setSwitchCheckedChangeListener((CompoundButton, b) -> onNoDisturbChanged(CompoundButton, b));

    }

    /**
     * Only touch-driven changes send a request, because setSwitchIsChecked calls from
     * bindNoDisturb or from the revert in handleGroupEvent do not leave the view pressed. The
     * result, success or failure, goes to handleGroupEvent code 3.
     */
    private void onNoDisturbChanged(CompoundButton checkBox, boolean isChecked) {
        if (checkBox.isPressed()) {
            // Checked maps to DO_NOT_DISTURB and unchecked to NOTIFY, for the group conversation
            // with the intent's groupId.
            RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, isChecked ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                    : Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                @Override
                public void onSuccess(Conversation.ConversationNotificationStatus status) {
                    handleGroupEvent(ResultEvent.ok(3));
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    handleGroupEvent(ResultEvent.failWithData(3, e.getMessage()));
                }
            });
        }
    }

    /**
     * The change-creator row needs both the group-level TLimitShowGroupChangeCreator check and the
     * caller being the group owner. The check passes null, so this row writes nothing to
     * limitInfo, and the click listener is attached only when the row is shown.
     */
    private void bindChangeCreator(TGroupMember info) {
        if (TRoleHelper.checkGroupLimitLogged(group, IMLimit.TLimitShowGroupChangeCreator, null)) {
            if (GroupRoleConfig.isGroupOwner(info)) {
                changeCreatorItem.setVisibility(View.VISIBLE);
                changeCreatorItem.setOnClickListener(this);
            } else {
                changeCreatorItem.setVisibility(View.GONE);
            }
        } else {
            changeCreatorItem.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility comes from the logged TLimitGroupTop check. The switch reflects the local
     * conversation's isTop flag, and stays unchecked if that conversation does not exist yet.
     */
    private void bindTopping(TGroupMember tGroupMember) {
        //判断是否显示置顶
        setLimitVisibility(toppingItem, group, IMLimit.TLimitGroupTop, limitInfo);
        // When the caller is not found among the members, the switch keeps its earlier state and
        // is not read from the conversation.
        if (tGroupMember != null) {
            Conversation conversation = RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, getTargetId());
            toppingItem.setSwitchIsChecked(conversation != null && conversation.isTop());
        }
        toppingItem.setSwitchCheckedChangeListener((CompoundButton, b) -> onToppingChanged(CompoundButton, b));
    }

    /**
     * The same isPressed guard as for do-not-disturb, so a programmatic revert after a failed
     * request does not send a second request.
     */
    private void onToppingChanged(CompoundButton checkBox, boolean isChecked) {
        if (checkBox.isPressed()) {
            setTopping(groupId, isChecked);
        }
    }

    /**
     * Without TLimitShowGroupMember the whole member block is hidden and no listeners or photos
     * are set. With it, the avatar strip is filled and the add and remove buttons are shown
     * separately, each on its own permissions.
     */
    private void bindMembers() {
        //判断是否显示群成员
        boolean hasLimit = TRoleHelper.checkGroupLimitLogged(group, IMLimit.TLimitShowGroupMember, limitInfo);
        if (!hasLimit) {
            findViewById(R.id.rl_member_info).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.rl_member_info).setVisibility(View.VISIBLE);

        // The strip calls back for each avatar view with its member object, which is cast to
        // TGroupMember here, so the photos passed to setPhotos must be TGroupMember instances.
        memberSummaryLayout.setPhotoUpdateProvider((AsyncImageView, TGroupMemberInfo) -> loadMemberAvatar(AsyncImageView, (TGroupMember) TGroupMemberInfo));

        /**
         * 添加按钮点击监听
         */
        memberSummaryLayout.setOnAddClickedListener(layout -> onAddMember(layout));
        memberSummaryLayout.setOnRemoveClickedListener(layout -> openMemberList(layout));
        memberSummaryLayout.setOnItemClickListener((layout, view, position) -> onMemberItemClick(layout, view, position));
        // Each operation needs both the plain check and the logged check to pass. For example,
        // hasAdd true with addLimitLogged false hides the add button.
        boolean hasAdd = TRoleHelper.hasGroupLimit(group, IMLimit.TLimitAddPerson);
        boolean addLimitLogged = TRoleHelper.checkGroupLimitLogged(group, IMLimit.TLimitAddPerson, limitInfo);
        boolean hasRemove = TRoleHelper.hasGroupLimit(group, IMLimit.TLimitRemovePerson);
        boolean removeLimitLogged = TRoleHelper.checkGroupLimitLogged(group, IMLimit.TLimitRemovePerson, limitInfo);
        memberSummaryLayout.setPhotos(group.getMembers());
        //判断是否有添加和移除群成员按钮
        if ((removeLimitLogged && hasRemove) || (hasAdd && addLimitLogged)) {
            memberSummaryLayout.setRemoveButtonVisibility(removeLimitLogged && hasRemove ? View.VISIBLE : View.GONE);
            memberSummaryLayout.setAddButtonVisibility(addLimitLogged && hasAdd ? View.VISIBLE : View.GONE);
        } else {
            memberSummaryLayout.hideOperationView();
        }
    }

    /**
     * 为每个 AsyncImageView 设置头像
     *
     * @param photo  AsyncImageView 对象
     * @param member 群成员
     */
    private static void loadMemberAvatar(AsyncImageView photo, TGroupMember member) {
        // Rounds each avatar by 2dp converted to pixels, and falls back to the default portrait
        // drawable when the URL yields nothing.
        photo.setCornerRadius(DimenUtils.dp2px(2));
        photo.setAvatar(member.getAvatarUrl(), R.drawable.rc_default_portrait);
    }

    private void onAddMember(SinglePhotoGroupSelectedLayout layout) {
        IMRouter.startSelectMember(this, group);
    }

    /**
     * Opens the full member list with the extra true flag, while a tap on a single avatar opens it
     * without that flag.
     */
    private void openMemberList(SinglePhotoGroupSelectedLayout layout) {
        TGroupAllMemberActivity.start(this, group.getGroupId(), true);
    }

    /**
     * The tapped view and its index are ignored; any avatar opens the same full member list.
     */
    private void onMemberItemClick(SinglePhotoGroupSelectedLayout layout, ImageView view, int index) {
        TGroupAllMemberActivity.start(this, group.getGroupId());
    }

    /**
     * The count is written only when a member list exists; otherwise the view keeps whatever text
     * it had.
     */
    private void bindMemberCount() {
        if (group.getMembers() != null) {
            memberCountView.setText(group.getMembers().size() + "");
        }
        memberCountView.setOnClickListener(this);
    }

    /**
     * The notice row shows when the logged TLimitGroupNotice check passes. It is clickable when
     * the caller may edit the notice or when a notice exists, so readers without edit rights can
     * still open a non-empty notice.
     */
    private void bindNotice() {
        //判断是否显示群公告
        if (TRoleHelper.checkGroupLimitLogged(group, IMLimit.TLimitGroupNotice, limitInfo)) {
            noticeLayout.setVisibility(View.VISIBLE);
            // Empty or null notice text counts as no notice, which hides the preview text view
            // below.
            boolean isNoNotify = TextUtils.isEmpty(group.getNotice());
            boolean hasLimit = TRoleHelper.hasRoleLimit(group, IMLimit.TLimitGroupNotice);
            TextView textView = findViewById(R.id.tv_right);
            TextView tvNotice = findViewById(R.id.tv_notice);
            textView.setText(isNoNotify ? "" : "");
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, hasLimit ? R.drawable.im_icon_forward : 0, 0);
            noticeLayout.setOnClickListener(hasLimit || !isNoNotify ? this : null);
            if (isNoNotify) {
                tvNotice.setText("");
                tvNotice.setVisibility(View.GONE);
            } else {
                tvNotice.setText(group.getNotice());
                tvNotice.setVisibility(View.VISIBLE);
            }
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The name row is visible on the logged check, while editing depends on the plain check. An
     * empty name shows a prompt string only to callers who may edit; for others it stays blank.
     */
    private void bindName() {
        String groupName = group.getGroupName();
        Log.e("", "onBindGroupName =:" + groupName);
        boolean hasLimit = TRoleHelper.hasGroupLimit(group, IMLimit.TLimitModifyGroup);
        boolean limitLogged = TRoleHelper.checkGroupLimitLogged(group, IMLimit.TLimitModifyGroup, limitInfo);
        boolean isEmpty = TextUtils.isEmpty(groupName);
        // The colours are blank in the source (parseColor("") throws); the nickname row's are used.
        nameItem.setRightTextColor(isEmpty ? 0xFF999999 : 0xFF666666);
        nameItem.setRightString(isEmpty ? (hasLimit ? getString(R.string.im_group_setting_name) : "") : groupName);
        // INVISIBLE rather than GONE keeps the icon's space, so the right text stays aligned
        // whether or not the caller may edit.
        nameItem.getRightIconIV().setVisibility(hasLimit ? View.VISIBLE : View.INVISIBLE);
        nameItem.setOnClickListener(hasLimit ? this : null);
        nameItem.setVisibility(!limitLogged ? View.GONE : View.VISIBLE);
    }

    /**
     * The city label is looked up from the group's session id through getUser, and a failed lookup
     * leaves the row text unchanged. The row is hidden only when the session id is empty and the
     * caller cannot edit it.
     */
    private void bindCity() {
        boolean hasLimit = TRoleHelper.hasGroupLimit(group, IMLimit.TLimitModifyCity);
        boolean isEmpty = TextUtils.isEmpty(group.getSessionId());
        if (!isEmpty || hasLimit) {
            ImRepositoryImpl.getInstance().getUser(group.getSessionId())
                    .subscribe(new BaseObserver<ScheduleEntry>() {
                        @Override
                        public void handleResult(ScheduleEntry scheduleEntry) {
                            cityItem.setRightString(scheduleEntry.getLabel());
                        }

                        @Override
                        public void handleError(String message) {
                        }
                    });
        } else {
            cityItem.setVisibility(View.GONE);
        }
        // Only callers holding TLimitModifyCity can open the city picker, whose result returns
        // with request code 3.
        cityItem.setOnClickListener(hasLimit ? this : null);
    }

    /**
     * The theme row shows the userId stored in the group's parsed config, or a blank string when
     * there is no config or no userId; the same limit gates both visibility and the click.
     */
    private void bindTheme() {
        Credentials configInfo = GroupRoleConfig.parseGroupConfig(group);
        boolean isShowTheme = TRoleHelper.checkGroupLimitLogged(group, IMLimit.TLimitShowGroupTheme, limitInfo);
        boolean hasLimit = TRoleHelper.hasGroupLimit(group, IMLimit.TLimitShowGroupTheme);
        themeItem.setVisibility(isShowTheme ? View.VISIBLE : View.GONE);
        themeItem.setRightIcon(hasLimit ? R.drawable.im_icon_forward : 0);
        if (configInfo == null || TextUtils.isEmpty(configInfo.getUserId())) {
            themeItem.setRightString("");
        } else {
            themeItem.setRightString(configInfo.getUserId());
        }
        themeItem.setOnClickListener(hasLimit ? this : null);

    }

    /**
     * The avatar always loads, with a default shape drawable as fallback. The row is visible on
     * the logged check, and the forward arrow and click need the plain check.
     */
    private void bindAvatar() {
        avatarView.setAvatar(group.getHeadImgUrl(), R.drawable.rc_shape_def_image);
        boolean hasAvatar = TRoleHelper.hasGroupLimit(group, IMLimit.TLimitModifyGroupHeadIcon);
        boolean isShowHead = TRoleHelper.checkGroupLimitLogged(group, IMLimit.TLimitModifyGroupHeadIcon, limitInfo);
        avatarForwardView.setVisibility(hasAvatar ? View.VISIBLE : View.INVISIBLE);
        avatarLayout.setOnClickListener(hasAvatar ? this : null);
        avatarLayout.setVisibility(!isShowHead ? View.GONE : View.VISIBLE);
    }

    /**
     * The type label comes from GroupRoleConfig regardless of visibility, so it is already set if
     * the row becomes visible later.
     */
    private void bindType() {
        boolean isShowType = TRoleHelper.checkGroupLimitLogged(group, IMLimit.TLimitShowGroupType, limitInfo);
        typeItem.setVisibility(isShowType ? View.VISIBLE : View.GONE);
        typeItem.setRightString(GroupRoleConfig.groupTypeName(group));
    }

    /**
     * Dispatches by view id. Each branch that reads group depends on a bind method having attached
     * the listener after group was set.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.group_setting_exit) {//退出群
            DialogHelper.createConfirmDialog(this, "确定退出群聊吗？", (dialogInterface, i) -> onExitConfirmed(dialogInterface, i)).show();

        } else if (id == R.id.group_setting_city) {//修改归属地
            startActivityForResult(new Intent(this, TSelCityActivity.class), 3);

        } else if (id == R.id.group_setting_theme) {//修改群主题
            showThemeDialog();

        } else if (id == R.id.group_setting_disband) {//解散群
            // Disband also goes through a confirmation dialog, and only the confirm callback
            // starts the request.
            DialogHelper.createConfirmDialog(this, "", (dialogInterface, i) -> onDisbandConfirmed(dialogInterface, i)).show();

        } else if (id == R.id.group_setting_notice) {//群公告
            TGroupNoticeActivity.start(this, group.getGroupId());

        } else if (id == R.id.group_all_number) {//查看全部群成员
            TGroupAllMemberActivity.start(this, group.getGroupId());

        } else if (id == R.id.group_setting_nickname) {//群昵称

            showNicknameDialog();

        } else if (id == R.id.group_setting_name) {//群名称
            showNameDialog();

        } else if (id == R.id.group_setting_avatar_layout) {//群头像
            TMediaSelectorHelper.showPicDialog(this, 1);

        } else if (id == R.id.group_setting_company_detail) {//公司资料
            // The region string is parsed as a company id. A non-numeric value such as "abc"
            // throws NumberFormatException, which is swallowed, so the tap does nothing.
            try {
                ARouter.getInstance().build("/company/detail/act").withInt("companyId", Integer.parseInt(group.getRegion())).navigation();
            } catch (Exception ignored) {
            }

        } else if (id == R.id.group_setting_project) {//项目
            if (this.group != null) {
                IMRouter.startWithAction(this, -1, this.group.getCategory());
            }


        } else if (id == R.id.group_setting_change_creater) {//群主转让
            // Passes the intent's groupId together with the group's status value to the transfer
            // screen.
            TGroupChangeCreaterActivity.start(this, groupId, group.getStatus());


        } else if (id == R.id.group_setting_quick_send) {
            // Opens the quick-send settings for this conversation, identified by its target id and
            // the numeric value of the GROUP conversation type.
            Intent intent = new Intent(this, TQuickSendSettingActivity.class);
            intent.putExtra("targetId", groupId);
            intent.putExtra("conversationType", Conversation.ConversationType.GROUP.getValue());
            startActivity(intent);
        }
    }

    /**
     * Dismisses the confirmation, shows loading, then asks the repository to change the group
     * status. Both outcomes hide loading before handing code 4 to handleGroupEvent, which finishes
     * the screen only on success.
     */
    private void onExitConfirmed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        showLoading();
        TGroupRepositoryImpl.getInstance().setGroupStatus(groupId, true)
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void handleResult(Integer s) {
                        dismissLoading();
                        handleGroupEvent(ResultEvent.ok(4));
                    }

                    @Override
                    public void handleError(String message) {
                        dismissLoading();
                        handleGroupEvent(ResultEvent.failWithData(4, message));
                    }
                });
    }

    /**
     * Disband confirmation goes through finishIfSameTarget, which sends the repository request and
     * reports code 5.
     */
    private void onDisbandConfirmed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        finishIfSameTarget(groupId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 1001://修改群头像
                // Only the first selected image is used. Its local path is sent as the new head
                // image, and an empty selection does nothing.
                List<LocalMedia> selustedImageList = PictureSelector.obtainMultipleResult(data);
                if (CollectionUtils.isNotEmpty(selustedImageList)) {
                    showLoadingDialog("", false);
                    updateGroup(TGroup.ofHeadImg(group.getGroupId(), selustedImageList.get(0).getPath()), "群头像设置成功！");
                }
                break;
            case 2://公告页回来
                String notify = data.getStringExtra("notice");
                // A result without a "notice" extra returns early and leaves the cached notice
                // untouched; otherwise the notice row is rebuilt from the new text.
                if (notify == null) {
                    return;
                }
                group.setNotice(notify);
                bindNotice();
                break;

            case 3://归属地
                // A missing "cityId" extra defaults to 0, which is still sent as the group's
                // session value.
                long cityId = data.getLongExtra("cityId", 0);
                updateGroup(TGroup.ofSession(groupId, cityId), "");

                break;
        }
    }

    /**
     * Skipped while finishing so that no dialog is attached to a closing window. The current group
     * name prefills the input.
     */
    private void showNameDialog() {
        if (!isFinishing()) {
            new NameInputDialog(this, "", "", group.getGroupName())
                    .show((view, string, dialog) -> onNameConfirmed(view, string, dialog));
        }
    }

    /**
     * The dialog only calls this for input of at least 2 characters. The new name is sent via
     * TGroup.ofName with the intent's groupId.
     */
    private void onNameConfirmed(View view, String string, Dialog dialog) {
        dialog.dismiss();
        updateGroup(TGroup.ofName(groupId, string), "群名称设置成功!");

    }

    /**
     * The dialog is built once and reused on later taps. Its theme items arrive asynchronously
     * from getMemberGroups, so the first show can appear before any items are added.
     */
    private void showThemeDialog() {
        if (themeDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.im_theme_option_layout, null);
            RecyclerView recyclerView = view.findViewById(R.id.rv_themes);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            builder.setContentView(view).setGravity(Gravity.BOTTOM);
            themeDialog = builder.create();
            builder.setOnClickListener(R.id.im_themes_option_cancel, o -> onHintClick(o));
            ImRepositoryImpl.getInstance().getMemberGroups(new String[]{""})
                    .subscribe(new BaseObserver<MemberGroups>() {
                        @Override
                        public void handleResult(MemberGroups memberGroups) {
                            // Each item is inserted at index 0, so slots end up in reverse order:
                            // with slots A, B, C the list reads C, B, A, all above the layout's
                            // existing children.
                            for (final MemberSlot slot : memberGroups.getAllMembers()) {
                                View item = View.inflate(TGroupSettingActivity.this, R.layout.im_item_theme, null);
                                TextView textView = item.findViewById(R.id.tv_theme_name);
                                textView.setText(slot.name);
                                // The config is parsed from whatever group is cached when each
                                // item is built, and applyTheme later modifies that copy before
                                // sending it.
                                Credentials credentials = GroupRoleConfig.parseGroupConfig(group);
                                textView.setOnClickListener(view -> applyTheme(credentials, slot, view));
                                view.addView(item, 0);
                            }
                        }

                        // Writes the slot's name and token into the config and pushes it through
                        // updateGroupInfo. On success it closes the dialog and shows the slot
                        // name; on failure it shows a toast and leaves the dialog open.
                        private void applyTheme(Credentials credentials, MemberSlot slot, View view) {
                            credentials.setUserId(slot.name);
                            credentials.setToken(slot.token);
                            TGroupRepositoryImpl.getInstance().updateGroupInfo(TGroup.ofConfig(groupId, credentials), true)
                                    .subscribe(new BaseObserver<TGroup>() {
                                        @Override
                                        public void handleResult(TGroup group) {
                                            themeDialog.cancel();
                                            themeItem.setRightString(slot.name);
                                        }

                                        @Override
                                        public void handleError(String message) {
                                            ToastUtils.show(message);
                                        }
                                    });
                        }
                    });
        }
        themeDialog.show();
    }

    /**
     * Cancel button handler for the theme dialog; it only closes it.
     */
    private void onHintClick(View view) {
        themeDialog.cancel();
    }

    /**
     * Needs the caller's own member record, since its alias prefills the input and gets updated
     * after success; with no such record nothing opens.
     */
    private void showNicknameDialog() {
        TGroupMember userInfo = GroupRoleConfig.findSelfMember(group);
        if (isFinishing() || userInfo == null) {
            return;
        }
        String hint = TextUtils.isEmpty(userInfo.getAlias()) ? ""
                : "";
        new NameInputDialog(this, hint, "", StringUtils.nullToEmpty(userInfo.getAlias()))
                .show((view, string, dialog) -> onNicknameConfirmed(userInfo, view, string, dialog));
    }

    /**
     * The dialog already enforces at least 2 characters, and this adds a 15-character maximum. For
     * example, a 16-character entry is rejected with a toast after the dialog has closed, so the
     * user must reopen it.
     */
    private void onNicknameConfirmed(TGroupMember userInfo, View view, String string, Dialog dialog) {
        dialog.dismiss();
        if (string.length() > 15) {
            ToastUtils.show("输入的昵称过长（2-15字）");
            return;
        }
        showLoadingDialog("", false);
        TGroupRepositoryImpl.getInstance().updateMemberAlias(group.getGroupId(), string)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void handleResult(Boolean aBoolean) {
                        dismissLoading();
                        DialogHelper.showToast(TGroupSettingActivity.this, "群昵称设置成功！");
                        nicknameItem.setRightString(StringUtils.nullToEmpty(string));
                        // Updating the cached member keeps the next dialog prefilled with the new
                        // alias without a refetch.
                        userInfo.setAlias(string);
                    }

                    @Override
                    public void handleError(String message) {
                        dismissLoading();
                        DialogHelper.showSuccessToast(TGroupSettingActivity.this, message);
                    }
                });
    }

    /**
     * Null guard: when the view, group or limit is missing, visibility is left unchanged rather
     * than hidden.
     */
    private void setLimitVisibility(View view, TGroup group, IMLimit limit, StringBuilder info) {
        if (view != null && group != null && limit != null) {
            view.setVisibility(TRoleHelper.checkGroupLimitLogged(group, limit, info) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Used by NameInputDialog to grey out and disable its confirm button; enabled text is
     * 0xFF666666 and disabled text is 0xFF999999.
     */
    private void setTextEnabled(TextView textView, boolean isEnabled) {
        textView.setClickable(isEnabled);
        textView.setEnabled(isEnabled);
        textView.setTextColor(isEnabled ? 0xFF666666 : 0xFF999999);
    }

    /**
     * Sends the topping change for the given id. Success reports code 2. Failure shows the message
     * and then reports code 2 without data, so handleGroupEvent reverts the switch without a
     * second toast.
     */
    public void setTopping(String groupId, boolean isToppingGroup) {
        TGroupRepositoryImpl.getInstance().setConversationStick(groupId, isToppingGroup, Conversation.ConversationType.GROUP)
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void handleResult(Integer s) {
                        handleGroupEvent(ResultEvent.ok(2));
                    }

                    @Override
                    public void handleError(String message) {
                        ToastUtils.show(message);
                        handleGroupEvent(ResultEvent.fail(2));
                    }
                });
    }

    /**
     * Despite the name, this sends quitGroup for the id and reports code 5, so the screen finishes
     * only after the server accepts the request.
     */
    public void finishIfSameTarget(String groupId) {
        showLoading();
        TGroupRepositoryImpl.getInstance().quitGroup(groupId)
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void handleResult(Integer s) {
                        dismissLoading();
                        handleGroupEvent(ResultEvent.ok(5));
                    }

                    @Override
                    public void handleError(String message) {
                        dismissLoading();
                        handleGroupEvent(ResultEvent.failWithData(5, message));
                    }
                });
    }

    /**
     * 更新群聊
     */
    private void updateGroup(TGroup tGroup, final String msg) {
        showLoadingDialog("", false);
        TGroupRepositoryImpl.getInstance().updateGroupInfo(tGroup, true)
                .subscribe(new BaseObserver<TGroup>() {
                    @Override
                    public void handleResult(TGroup tGroup) {
                        dismissLoading();
                        DialogHelper.showToast(TGroupSettingActivity.this, msg);
                        // Only the cached snapshot is replaced; rows are not rebound here.
                        group = tGroup;


                    }

                    @Override
                    public void handleError(String message) {
                        dismissLoading();
                        DialogHelper.showSuccessToast(TGroupSettingActivity.this, message);
                    }
                });
    }

    /**
     * Text-input dialog used for both the group name and the member nickname. The confirm button
     * stays disabled below 2 characters, and the listener gets the text together with the dialog
     * so the caller decides when to dismiss it.
     */
    public static class NameInputDialog {
        /**
         * Held weakly so the dialog object does not keep the activity reachable; show checks it
         * before displaying.
         */
        WeakReference<TGroupSettingActivity> activityRef;
        EditText inputView;
        Dialog dialog;
        Window window;
        OnConfirmListener listener;

        public NameInputDialog(TGroupSettingActivity activity, String title, String desc, String text) {
            activityRef = new WeakReference<>(activity);
            dialog = new Dialog(activity);

            View inflate = activity.getLayoutInflater().inflate(R.layout.im_group_name_update_input, null);
            dialog.setContentView(inflate);
            final TextView confirmView = inflate.findViewById(R.id.name_input_confirm);
            inputView = inflate.findViewById(R.id.name_input_edt);
            inputView.setHint(desc);
            TextView titleView = inflate.findViewById(R.id.title);
            titleView.setText(title);
            confirmView.setOnClickListener(view -> onConfirm(view));
            dialog.setOnDismissListener((dialogInterface) -> onDismissed(dialogInterface));
            // The watcher is added before setText so that the prefill runs it too. A prefilled
            // one-character text, for example, starts with confirm disabled.
            inputView.addTextChangedListener(new SimpleTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    boolean isEnabled = !TextUtils.isEmpty(s) && s.length() >= 2;
                    activity.setTextEnabled(confirmView, isEnabled);
                }
            });
            inputView.setText(text);
            View cancelView = inflate.findViewById(R.id.name_input_cancel);
            cancelView.setOnClickListener((view) -> onCancel(view));
            //自动弹出键盘
            inputView.setFocusable(true);
            inputView.setFocusableInTouchMode(true);
            // Requests focus for the input; the keyboard itself is opened in show, after the
            // dialog is on screen.
            inputView.requestFocus();
        }

        private void onConfirm(View view) {
            Editable text = inputView.getText();
            // Repeats the 2-character minimum so confirm does nothing on short input, even if the
            // button is clickable. Without a listener a valid tap is also ignored.
            if (!TextUtils.isEmpty(text) && text.length() >= 2) {
                if (listener != null) {
                    listener.onClick(view, text.toString(), dialog);
                }
            }
        }

        /**
         * Clears the input on any dismissal, whether by cancel, confirm or back press; the watcher
         * then greys out confirm again.
         */
        private void onDismissed(DialogInterface dialogInterface) {
            inputView.setText("");
        }

        private void onCancel(View view) {
            dialog.dismiss();
        }

        /**
         * Stores the listener first so that confirm works on the returned dialog. If the activity
         * has been collected, the dialog is returned without being shown.
         */
        public Dialog show(OnConfirmListener listener) {
            this.listener = listener;
            TGroupSettingActivity activity = activityRef.get();
            if (activity == null) {
                return dialog;
            }
            dialog.show();
            activity.showSoftKeyboard(inputView);
            // The window is read after show, and its attributes are copied so that only width and
            // height change. Width becomes full screen and height wraps the content.
            window = dialog.getWindow();

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(window.getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            return dialog;
        }

        /**
         * Called with the tapped view, the entered text of at least 2 characters, and the
         * still-open dialog.
         */
        public interface OnConfirmListener {
            void onClick(View view, String text, Dialog dialog);
        }
    }
}
