package com.lorvelia.im.ui.all;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvelia.im.R;
import com.lorvelia.im.base.BaseActivity;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.ui.contact.TGroupContactDetailActivity;
import com.lorvelia.im.utils.DialogHelper;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import io.rong.imkit.widget.AsyncImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员: every member of a group; a member opens its detail, or, in remove mode, is removed from
 * the group after a confirmation.
 */
public class TGroupAllMemberActivity extends BaseActivity {

    private static final String EXTRA_GROUP_ID = "groupId";
    private static final String EXTRA_REMOVE = "remove";

    private String groupId;
    private boolean removeMode;
    private final MemberAdapter adapter = new MemberAdapter();

    public static void start(Context context, String groupId) {
        start(context, groupId, false);
    }

    public static void start(Context context, String groupId, boolean removeMode) {
        context.startActivity(new Intent(context, TGroupAllMemberActivity.class)
                .putExtra(EXTRA_GROUP_ID, groupId).putExtra(EXTRA_REMOVE, removeMode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_member_list);
        groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        removeMode = getIntent().getBooleanExtra(EXTRA_REMOVE, false);
        setTitle2(removeMode ? "移除群成员" : "群成员");
        RecyclerView list = findViewById(R.id.rv_members);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> onMemberClick(adapter.getItem(position)));
        loadMembers();
    }

    private void loadMembers() {
        TGroupRepositoryImpl.getInstance().getGroupMembers(groupId).subscribe(new BaseObserver<List<TGroupMember>>() {
            @Override
            public void handleResult(List<TGroupMember> members) {
                adapter.setNewData(members);
                setTitle2((removeMode ? "移除群成员" : "群成员") + "(" + members.size() + ")");
            }
        });
    }

    private void onMemberClick(TGroupMember member) {
        if (!removeMode) {
            TGroup group = TGroupRepositoryImpl.getInstance().getGroup(groupId);
            TGroupContactDetailActivity.start(this, member.getSupplierUserId(), null, groupId, group == null ? 0 : group.getStatus());
            return;
        }
        DialogHelper.createConfirmDialog(this, "确定将" + member.getDisplayName() + "移出群聊吗？", (dialog, which) -> {
            dialog.dismiss();
            ArrayList<TGroupMember> removed = new ArrayList<>();
            removed.add(member);
            TGroupRepositoryImpl.getInstance().deleteGroupMembers(groupId, removed).subscribe(new BaseObserver<Integer>() {
                @Override
                public void handleResult(Integer result) {
                    ToastUtils.show("已移出群聊");
                    loadMembers();
                }
            });
        }).show();
    }

    /** A group member's avatar, name and role. */
    public static class MemberAdapter extends BaseQuickAdapter<TGroupMember, BaseViewHolder> {

        public MemberAdapter() {
            super(R.layout.im_item_group_member, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, TGroupMember item) {
            AsyncImageView avatar = helper.getView(R.id.iv_member_avatar);
            avatar.setAvatar(item.getAvatarUrl(), R.drawable.rc_default_portrait);
            helper.setText(R.id.tv_member_name, item.getDisplayName());
            helper.setText(R.id.tv_member_role, TextUtils.isEmpty(item.getRoleName()) ? "" : item.getRoleName());
        }
    }
}
