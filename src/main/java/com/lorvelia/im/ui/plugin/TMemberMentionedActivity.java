package com.lorvelia.im.ui.plugin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvelia.im.R;
import com.lorvelia.im.base.BaseActivity;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.ui.all.TGroupAllMemberActivity;

import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择提醒的人 (route /Member/Mentioned/activity): the group's other members; the one picked is
 * mentioned in the chat's input. The search bar opens the member search, which mentions too.
 */
public class TMemberMentionedActivity extends BaseActivity {

    protected String groupId;
    protected final TGroupAllMemberActivity.MemberAdapter adapter = new TGroupAllMemberActivity.MemberAdapter();
    protected final List<TGroupMember> members = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_member_list);
        setTitle2("选择提醒的人");
        groupId = getIntent().getStringExtra("targetId");
        RecyclerView list = findViewById(R.id.rv_members);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> mention(adapter.getItem(position)));
        findViewById(R.id.tv_member_search).setOnClickListener(v -> openSearch());
        TGroupRepositoryImpl.getInstance().getGroupMembers(groupId).subscribe(new BaseObserver<List<TGroupMember>>() {
            @Override
            public void handleResult(List<TGroupMember> result) {
                members.clear();
                for (TGroupMember member : result) {
                    if (!ImRepositoryImpl.getInstance().isCurrentUser(member.getSupplierUserId())) {
                        members.add(member);
                    }
                }
                showMembers(members);
            }
        });
    }

    protected void showMembers(List<TGroupMember> shown) {
        adapter.setNewData(new ArrayList<>(shown));
    }

    protected void openSearch() {
        ARouter.getInstance().build("/Member/Search/activity")
                .withString("targetId", groupId)
                .navigation(this, 1);
    }

    protected void mention(TGroupMember member) {
        RongMentionManager.getInstance().mentionMember(new UserInfo(member.getSupplierUserId(), member.getDisplayName(),
                member.getAvatarUrl() == null ? null : Uri.parse(member.getAvatarUrl())));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
