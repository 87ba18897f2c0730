package com.lorvelia.im.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.R;
import com.lorvelia.im.base.BaseActivity;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.entity.group.SessionUser;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.ui.all.TGroupAllMemberActivity;
import com.lorvelia.im.utils.DialogHelper;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 群主转让: the owner picks another member, who becomes the owner after a confirmation.
 */
public class TGroupChangeCreaterActivity extends BaseActivity {

    private String groupId;
    private final TGroupAllMemberActivity.MemberAdapter adapter = new TGroupAllMemberActivity.MemberAdapter();

    public static void start(Context context, String groupId, int groupStatus) {
        context.startActivity(new Intent(context, TGroupChangeCreaterActivity.class)
                .putExtra("groupId", groupId).putExtra("groupStatus", groupStatus));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_member_list);
        setTitle2("群主转让");
        groupId = getIntent().getStringExtra("groupId");
        RecyclerView list = findViewById(R.id.rv_members);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> confirm(adapter.getItem(position)));
        TGroupRepositoryImpl.getInstance().getGroupMembers(groupId).subscribe(new BaseObserver<List<TGroupMember>>() {
            @Override
            public void handleResult(List<TGroupMember> members) {
                List<TGroupMember> others = new ArrayList<>();
                for (TGroupMember member : members) {
                    if (!ImRepositoryImpl.getInstance().isCurrentUser(member.getSupplierUserId())) {
                        others.add(member);
                    }
                }
                adapter.setNewData(others);
            }
        });
    }

    private void confirm(TGroupMember member) {
        DialogHelper.createConfirmDialog(this, "确定将群主转让给" + member.getDisplayName() + "吗？", (dialog, which) -> {
            dialog.dismiss();
            TGroupRepositoryImpl.getInstance().replaceMember(groupId, new SessionUser(String.valueOf(member.getMemberId()), member.getPhone()))
                    .subscribe(new BaseObserver<Integer>() {
                        @Override
                        public void handleResult(Integer result) {
                            ToastUtils.show("群主转让成功");
                            finish();
                        }
                    });
        }).show();
    }
}
