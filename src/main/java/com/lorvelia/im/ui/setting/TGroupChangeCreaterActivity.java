package com.lorvelia.im.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvelia.im.R;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.entity.group.SessionUser;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.ui.plugin.TMemberMentionedActivity;
import com.lorvelia.im.utils.DialogHelper;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

/**
 * 群主转让: the owner picks another member, who becomes the owner after a confirmation.
 */
public class TGroupChangeCreaterActivity extends TMemberMentionedActivity {

    public static void start(Context context, String groupId, int groupStatus) {
        context.startActivity(new Intent(context, TGroupChangeCreaterActivity.class)
                .putExtra("targetId", groupId).putExtra("groupStatus", groupStatus));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("群主转让");
        findViewById(R.id.tv_member_search).setVisibility(View.GONE);
    }

    @Override
    protected void mention(TGroupMember member) {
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
