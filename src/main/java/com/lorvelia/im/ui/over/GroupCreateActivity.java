package com.lorvelia.im.ui.over;

import android.os.Bundle;

import com.lorvelia.contact.activity.TSelContactActivity;
import com.lorvelia.im.base.BaseActivity;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.group.SessionGroup;
import com.lorvelia.im.repository.entity.group.SessionUser;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.impl.TCacheDataSource.TSharedPreType;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.ui.IMRouter;

import java.util.List;

/**
 * Route /im/group/groupCreate: makes a group of the signed-in user and the contacts picked in the
 * contact picker ("type", the group's type), opens its chat, then tells the picker that it is done.
 */
public class GroupCreateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<SessionUser> users = TGroupAddMemberActivity.pickedUsers(getIntent().getStringExtra(TSelContactActivity.FLAG_RETURN_CNTS));
        users.add(0, new SessionUser(ImRepositoryImpl.getInstance().getCache(TSharedPreType.ACCOUNT_ID)));
        SessionGroup group = new SessionGroup();
        group.members = users;
        group.count = users.size();
        showLoading();
        TGroupRepositoryImpl.getInstance().createGroup(group, getIntent().getIntExtra("type", 0)).subscribe(new BaseObserver<String>() {
            @Override
            public void handleResult(String groupId) {
                dismissLoading();
                IMRouter.openGroupConversation(GroupCreateActivity.this, groupId, "", null);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void handleError(String message) {
                super.handleError(message);
                dismissLoading();
                finish();
            }
        });
    }
}
