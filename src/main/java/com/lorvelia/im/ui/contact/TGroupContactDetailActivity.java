package com.lorvelia.im.ui.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorvelia.im.R;
import com.lorvelia.im.base.BaseActivity;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.ui.IMRouter;

import io.rong.imkit.widget.AsyncImageView;

/**
 * 群成员资料: a group member's picture, name, role and label, and a button that opens a private
 * chat with the member.
 */
public class TGroupContactDetailActivity extends BaseActivity {

    private String userId;

    /**
     * @param userId      the member's IM user id
     * @param name        the name to show until the member is loaded, or null
     * @param groupId     the group
     * @param groupStatus the group's type
     */
    public static void start(Context context, String userId, String name, String groupId, int groupStatus) {
        Intent intent = new Intent(context, TGroupContactDetailActivity.class)
                .putExtra("userId", userId).putExtra("name", name)
                .putExtra("groupId", groupId).putExtra("groupStatus", groupStatus);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_group_contact_detail);
        setTitle2("详细资料");
        userId = getIntent().getStringExtra("userId");
        String groupId = getIntent().getStringExtra("groupId");
        ((TextView) findViewById(R.id.tv_member_name)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.tv_send_message).setOnClickListener(v -> IMRouter.openPrivateConversation(this, userId,
                ((TextView) findViewById(R.id.tv_member_name)).getText().toString(), null));
        TGroupMember cached = TGroupRepositoryImpl.getInstance().findMember(groupId, userId);
        if (cached != null) {
            bind(cached);
        } else {
            TGroupRepositoryImpl.getInstance().fetchGroupMember(groupId, userId).subscribe(new BaseObserver<TGroupMember>() {
                @Override
                public void handleResult(TGroupMember member) {
                    bind(member);
                }
            });
        }
    }

    private void bind(TGroupMember member) {
        ((AsyncImageView) findViewById(R.id.iv_member_avatar)).setAvatar(member.getAvatarUrl(), R.drawable.rc_default_portrait);
        ((TextView) findViewById(R.id.tv_member_name)).setText(member.getDisplayName());
        ((TextView) findViewById(R.id.tv_member_role)).setText(member.getRoleName());
    }
}
